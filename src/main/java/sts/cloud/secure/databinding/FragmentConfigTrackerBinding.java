/*
 * Holds fifteen views of a tracker configuration layout: the title, subtitle, description and
 * status texts, the heartbeat and safe zone pickers with their next buttons, the location block
 * with its address and show-on-map texts, the searching container and the button row. It also
 * holds the ConfigTrackerViewModel that a subclass binds to them.
 */
package sts.cloud.secure.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import sts.cloud.secure.view.device.config.tracker.ConfigTrackerViewModel;

public abstract class FragmentConfigTrackerBinding extends ViewDataBinding {
  public final ConstraintLayout buttonRow;

  public final Button exitButton;

  public final Button primaryButton;

  public final TextView titleText;

  public final Button heartbeatNextButton;

  public final NumberPicker heartbeatPicker;

  public final ConstraintLayout locationContainer;

  public final TextView addressText;

  public final TextView showOnMapText;

  public final Button safeZoneNextButton;

  public final NumberPicker safeZonePicker;

  public final ConstraintLayout searchingContainer;

  public final TextView subtitleText;

  public final TextView descriptionText;

  public final TextView statusText;

  /**
   * A subclass sets this in setViewModel, and its click handlers read it at click time rather than
   * keeping their own reference.
   */
  protected ConfigTrackerViewModel mViewModel;

  /**
   * Subclasses must pass the views in exactly this parameter order. Many parameters share a type,
   * so a swapped argument still compiles but binds the wrong widget. _localFieldCount tells the
   * base class how many observed slots the subclass uses.
   */
  protected FragmentConfigTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonRow, Button exitButton, Button primaryButton,
      TextView titleText, ConstraintLayout headerImage,
      ConstraintLayout heartbeatBtnContainer, Button heartbeatNextButton, TextView heartbeatHeader,
      NumberPicker heartbeatPicker, TextView heartbeatText1, TextView heartbeatText2,
      TextView heartbeatText3, ConstraintLayout locationContainer, TextView addressText,
      TextView showOnMapText, ConstraintLayout safeZoneBtnContainer, Button safeZoneNextButton,
      TextView safeZoneHeader, NumberPicker safeZonePicker, TextView safeZoneText1,
      TextView safeZoneText2, TextView safeZoneText3, ConstraintLayout searchingContainer,
      ProgressBar searchingSpinner, TextView searchingText, TextView subtitleText,
      TextView descriptionText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRow = buttonRow;
    this.exitButton = exitButton;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.heartbeatNextButton = heartbeatNextButton;
    this.heartbeatPicker = heartbeatPicker;
    this.locationContainer = locationContainer;
    this.addressText = addressText;
    this.showOnMapText = showOnMapText;
    this.safeZoneNextButton = safeZoneNextButton;
    this.safeZonePicker = safeZonePicker;
    this.searchingContainer = searchingContainer;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.statusText = statusText;
  }
}
