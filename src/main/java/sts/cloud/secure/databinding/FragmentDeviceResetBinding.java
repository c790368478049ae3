/*
 * Abstract base for the device reset screen binding, holding only the view model. The constructor
 * accepts the footer, the header and five number/text view pairs but stores none of them, passing
 * only the component, root and field count upward.
 */
package sts.cloud.secure.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sts.cloud.secure.view.device.settings.DeviceResetViewModel;

public abstract class FragmentDeviceResetBinding extends ViewDataBinding {
  protected DeviceResetViewModel mViewModel;

  protected FragmentDeviceResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footer, TextView header, TextView number1, TextView number2, TextView number3,
      TextView number4, TextView number5, TextView text1, TextView text2, TextView text3,
      TextView text4, TextView text5) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
