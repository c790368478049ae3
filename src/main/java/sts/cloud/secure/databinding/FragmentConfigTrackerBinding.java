package sts.cloud.secure.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import sts.cloud.secure.view.device.config.tracker.ConfigTrackerViewModel;

/**
 * Base binding for the tracker configuration screen, with its heartbeat and safe-zone pages. It
 * holds the ConfigTrackerViewModel that the subclass binds from.
 */
public abstract class FragmentConfigTrackerBinding extends ViewDataBinding {
  public final ConstraintLayout heartbeatContainer;

  public final Button heartbeatMinusButton;

  public final Button heartbeatPlusButton;

  public final TextView heartbeatTitle;

  public final Button safeZoneMinusButton;

  public final NumberPicker heartbeatPicker;

  public final ConstraintLayout safeZoneContainer;

  public final TextView safeZoneTitle;

  public final TextView safeZoneSubtitle;

  public final Button safeZonePlusButton;

  public final NumberPicker safeZonePicker;

  public final ConstraintLayout heartbeatButtonContainer;

  public final TextView addressText;

  public final TextView safeZoneText;

  public final TextView statusText;

  protected ConfigTrackerViewModel mViewModel;

  /**
   * The subclass passes views by slot in this parameter order. Only the fields declared above keep
   * a reference, so the argument order must match this signature exactly.
   */
  protected FragmentConfigTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout heartbeatContainer, Button heartbeatMinusButton, Button heartbeatPlusButton,
      TextView heartbeatTitle, ConstraintLayout headerLayout,
      ConstraintLayout heartbeatButtonLayout, Button safeZoneMinusButton, TextView heartbeatHeader,
      NumberPicker heartbeatPicker, TextView heartbeatText1, TextView heartbeatText2,
      TextView heartbeatText3, ConstraintLayout safeZoneContainer, TextView safeZoneTitle,
      TextView safeZoneSubtitle, ConstraintLayout safeZoneButtonContainer, Button safeZonePlusButton,
      TextView safeZoneHeader, NumberPicker safeZonePicker, TextView safeZoneText1,
      TextView safeZoneText2, TextView safeZoneText3, ConstraintLayout heartbeatButtonContainer,
      ProgressBar searchingSpinner, TextView searchingText, TextView addressText, TextView safeZoneText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heartbeatContainer = heartbeatContainer;
    this.heartbeatMinusButton = heartbeatMinusButton;
    this.heartbeatPlusButton = heartbeatPlusButton;
    this.heartbeatTitle = heartbeatTitle;
    this.safeZoneMinusButton = safeZoneMinusButton;
    this.heartbeatPicker = heartbeatPicker;
    this.safeZoneContainer = safeZoneContainer;
    this.safeZoneTitle = safeZoneTitle;
    this.safeZoneSubtitle = safeZoneSubtitle;
    this.safeZonePlusButton = safeZonePlusButton;
    this.safeZonePicker = safeZonePicker;
    this.heartbeatButtonContainer = heartbeatButtonContainer;
    this.addressText = addressText;
    this.safeZoneText = safeZoneText;
    this.statusText = statusText;
  }
}
