package sts.cloud.secure.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sts.cloud.secure.view.device.settings.DeviceSettingsViewModel;

public abstract class FragmentDeviceSettingsBinding extends ViewDataBinding {
  /**
   * Only deleteButton is kept. detailName, deviceContent and groupName are accepted by the
   * constructor but not stored.
   */
  public final Button deleteButton;

  protected DeviceSettingsViewModel mViewModel;

  protected FragmentDeviceSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button deleteButton, TextView detailName, LinearLayout deviceContent, TextView groupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
  }
}
