/*
 * Base type for FragmentGroupsBindingImpl. It exposes the groups list, the swipe refresh layout,
 * the error text, the add group button and the contact support button as public fields. It also
 * holds the GroupsViewModel in mViewModel, which the subclass reads when binding and when a button
 * is clicked.
 */
package sts.cloud.secure.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sts.cloud.secure.view.group.list.GroupsViewModel;
import sts.cloud.secure.view.util.ScrollChildSwipeRefreshLayout;

public abstract class FragmentGroupsBinding extends ViewDataBinding {
  public final Button contactSupportButton;

  public final TextView errorText;

  public final RecyclerView groupsList;

  public final FloatingActionButton addGroupButton;

  public final ScrollChildSwipeRefreshLayout swipeRefreshLayout;

  protected GroupsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed LiveData slots and is handed straight to
   * ViewDataBinding. The subclass passes 2.
   */
  protected FragmentGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button contactSupportButton, TextView errorText, RecyclerView groupsList,
      FloatingActionButton addGroupButton, ScrollChildSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactSupportButton = contactSupportButton;
    this.errorText = errorText;
    this.groupsList = groupsList;
    this.addGroupButton = addGroupButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
