package sts.cloud.secure.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import sts.cloud.secure.view.setup.register.DeviceRegistrationViewModel;

/**
 * Exposes the submit button, scroll view and serial input. mViewModel holds the bound registration
 * view model for the subclass to read.
 */
@SuppressWarnings("unused")
public abstract class FragmentDeviceRegistrationBinding extends ViewDataBinding {
  public final Button submitButton;

  public final ScrollView scrollView;

  public final TextInputEditText serialInput;

  protected DeviceRegistrationViewModel mViewModel;

  protected FragmentDeviceRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, ScrollView scrollView,
      TextInputEditText serialInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.scrollView = scrollView;
    this.serialInput = serialInput;
  }
}
