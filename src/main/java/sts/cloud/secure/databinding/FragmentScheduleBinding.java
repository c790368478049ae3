/*
 * Defines the abstract binding for the schedule screen. It holds final references to the all-day
 * switch, the all-day, start-time and end-time rows, seven weekday toggles, the delete button and
 * the time-zone text, plus the ScheduleViewModel that a subclass sets. The constructor hands the
 * binding component, root view and observed-field count to ViewDataBinding, then stores each view
 * it keeps.
 */
package sts.cloud.secure.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import sts.cloud.secure.view.routine.schedule.ScheduleViewModel;

public abstract class FragmentScheduleBinding extends ViewDataBinding {
    /**
     * _localFieldCount sizes ViewDataBinding's table of observed fields;
     * FragmentScheduleBindingImpl passes 6, one slot for each LiveData it registers.
     */
    protected FragmentScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchMaterial allDaySwitch, LinearLayout allDayRow, LinearLayout startTimeRow, LinearLayout endTimeRow, ImageView clock1, ImageView clock2, ToggleButton sundayToggle, ToggleButton mondayToggle, ToggleButton tuesdayToggle, ToggleButton wednesdayToggle, ToggleButton thursdayToggle, ToggleButton fridayToggle, ToggleButton saturdayToggle, Button deleteButton, TextView timeZoneText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allDaySwitch = allDaySwitch;
        this.allDayRow = allDayRow;
        this.startTimeRow = startTimeRow;
        this.endTimeRow = endTimeRow;
        this.sundayToggle = sundayToggle;
        this.mondayToggle = mondayToggle;
        this.tuesdayToggle = tuesdayToggle;
        this.wednesdayToggle = wednesdayToggle;
        this.thursdayToggle = thursdayToggle;
        this.fridayToggle = fridayToggle;
        this.saturdayToggle = saturdayToggle;
        this.deleteButton = deleteButton;
        this.timeZoneText = timeZoneText;
    }

    public final SwitchMaterial allDaySwitch;

    public final LinearLayout allDayRow;

    public final LinearLayout startTimeRow;

    public final LinearLayout endTimeRow;

    public final ToggleButton sundayToggle;

    public final ToggleButton mondayToggle;

    public final ToggleButton tuesdayToggle;

    public final ToggleButton wednesdayToggle;

    public final ToggleButton thursdayToggle;

    public final ToggleButton fridayToggle;

    public final ToggleButton saturdayToggle;

    public final Button deleteButton;

    public final TextView timeZoneText;

    /**
     * Written by setViewModel in the subclass and read again on each executeBindings pass and each
     * callback. It may be null; the views then take default values and clicks do nothing.
     */
    protected ScheduleViewModel mViewModel;

}
