/*
 * Base type for FragmentGroupSettingsBindingImpl. It keeps the rename and assign-routine buttons
 * as public fields and the GroupSettingsViewModel in mViewModel, which the subclass reads when
 * binding and when a button is clicked.
 */
package sts.cloud.secure.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import sts.cloud.secure.view.group.settings.GroupSettingsViewModel;

public abstract class FragmentGroupSettingsBinding extends ViewDataBinding {
  public final TextView assignRoutineButton;

  public final TextView renameGroupButton;

  protected GroupSettingsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed LiveData slots and is handed straight to
   * ViewDataBinding. The subclass passes 3.
   */
  protected FragmentGroupSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView assignRoutineButton, TextView editRoutineTitle, ConstraintLayout groupNameContent,
      TextView groupNameTitle, TextView renameGroupButton, ConstraintLayout routineAssignContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignRoutineButton = assignRoutineButton;
    this.renameGroupButton = renameGroupButton;
  }
}
