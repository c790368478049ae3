/*
 * Declares the binding for one day in a routine's schedule. It exposes a day text view, a
 * RecyclerView of periods and the enclosing RelativeLayout, and holds the calendar day and routine
 * view model that a subclass supplies through the two abstract setters.
 */
package sts.cloud.secure.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sts.cloud.secure.data.model.CalendarDay;
import sts.cloud.secure.view.routine.detail.RoutineViewModel;

public abstract class ViewRoutineTimePeriodBinding extends ViewDataBinding {

    public final TextView dayText;
    public final RecyclerView periodList;
    public final RelativeLayout rootLayout;

    protected CalendarDay mCalendarDay;
    protected RoutineViewModel mViewModel;

    protected ViewRoutineTimePeriodBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout rootLayout, TextView dayText,
        RecyclerView periodList) {
        // Stores the three views exactly as passed; no variable is set by this constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.dayText = dayText;
        this.periodList = periodList;
    }

    public abstract void setCalendarDay(CalendarDay calendarDay);

    public abstract void setViewModel(RoutineViewModel viewModel);

}
