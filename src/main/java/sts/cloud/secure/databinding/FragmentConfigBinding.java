package sts.cloud.secure.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import sts.cloud.secure.view.device.config.ConfigViewModel;

/**
 * Base binding for the config screen. It exposes the views driven by the view model and holds the
 * ConfigViewModel that the subclass binds from.
 */
public abstract class FragmentConfigBinding extends ViewDataBinding {
  public final Button primaryButton;

  public final Button secondaryButton;

  public final TextView statusText;

  public final ConstraintLayout searchingContainer;

  public final TextView searchingText;

  public final TextView headerText;

  public final TextView descriptionText;

  protected ConfigViewModel mViewModel;

  /**
   * The subclass supplies the views by slot in this parameter order. Only the fields declared
   * above keep a reference.
   */
  protected FragmentConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonContainer, Button primaryButton, Button secondaryButton,
      TextView statusText, ConstraintLayout headerContainer, ConstraintLayout searchingContainer,
      ProgressBar searchingSpinner, TextView hintText, TextView searchingText, TextView headerText,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.statusText = statusText;
    this.searchingContainer = searchingContainer;
    this.searchingText = searchingText;
    this.headerText = headerText;
    this.descriptionText = descriptionText;
  }
}
