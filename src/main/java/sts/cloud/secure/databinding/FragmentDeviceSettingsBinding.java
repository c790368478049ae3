package sts.cloud.secure.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sts.cloud.secure.view.device.settings.DeviceSettingsViewModel;

public abstract class FragmentDeviceSettingsBinding extends ViewDataBinding {
  /**
   * Only actionButton is kept. divider2, historyDivider and settingsHeader are accepted by the
   * constructor but not stored.
   */
  public final Button actionButton;

  protected DeviceSettingsViewModel mViewModel;

  protected FragmentDeviceSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView divider2, LinearLayout historyDivider, TextView settingsHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }
}
