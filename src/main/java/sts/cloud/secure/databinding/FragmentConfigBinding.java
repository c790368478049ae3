/*
 * Holds the buttons, text views and searching container of a device configuration screen, plus the
 * ConfigViewModel that a subclass binds to them.
 */
package sts.cloud.secure.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import sts.cloud.secure.view.device.config.ConfigViewModel;

public abstract class FragmentConfigBinding extends ViewDataBinding {
  public final Button primaryButton;

  public final Button secondaryButton;

  public final TextView configText3;

  public final ConstraintLayout searchingContainer;

  public final TextView configText2;

  public final TextView configHeaderText;

  public final TextView configText1;

  protected ConfigViewModel mViewModel;

  /**
   * Subclasses must pass the local field count and then the views in exactly this parameter order.
   * Several parameters share a type, so a swapped argument still compiles but binds the wrong
   * widget.
   */
  protected FragmentConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnContainer, Button primaryButton, Button secondaryButton,
      TextView configText3, ConstraintLayout headerImage, ConstraintLayout searchingContainer,
      ProgressBar searchingSpinner, TextView searchingText, TextView configText2,
      TextView configHeaderText, TextView configText1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.configText3 = configText3;
    this.searchingContainer = searchingContainer;
    this.configText2 = configText2;
    this.configHeaderText = configHeaderText;
    this.configText1 = configText1;
  }
}
