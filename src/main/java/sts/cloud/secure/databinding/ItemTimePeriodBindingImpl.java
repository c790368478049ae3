/*
 * Binds a schedule row. The time zone label gets the schedule's time zone and the period text gets
 * the schedule itself, each through a binding adapter. The setters for the schedule and routine
 * view model set a dirty bit and request a rebind, and the constructor's invalidateAll makes the
 * first pass attach the row click listener. A click passes the current schedule to the view
 * model's selectSchedule.
 */
package sts.cloud.secure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import java.util.TimeZone;

import sts.cloud.secure.data.model.Schedule;
import sts.cloud.secure.generated.callback.OnClickListener;
import sts.cloud.secure.view.BindingAdaptersKt;
import sts.cloud.secure.view.routine.detail.RoutineViewModel;

public class ItemTimePeriodBindingImpl extends ItemTimePeriodBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    /**
     * Private, unlike periodText, so it is reachable only inside this binding.
     */
    private final TextView timeZoneLabel;
    private final View.OnClickListener mCallback21;
    // bit 1: schedule, bit 2: view model, bit 4: full rebind
    private long mDirtyFlags = -1;

    public ItemTimePeriodBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        // Three slots: 0 is the root layout, 1 the period text and 2 the time zone label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTimePeriodBindingImpl(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeZoneLabel = (TextView) bindings[2];
        this.timeZoneLabel.setTag(null);
        this.periodText.setTag(null);
        setRootTag(root);
        this.mCallback21 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 calls setSchedule and id 5 calls setViewModel; any other id returns false.
        if (2 == variableId) {
            setSchedule((Schedule) variable);
        } else if (5 != variableId) {
            variableSet = false;
        } else {
            setViewModel((RoutineViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public void setSchedule(Schedule Schedule) {
        this.mSchedule = Schedule;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(RoutineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        TimeZone timeZone;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Schedule schedule = this.mSchedule;
        // timeZone stays null when neither bit 1 nor bit 4 is set, or when the schedule is null.
        // getTimeZone is only called on a non-null schedule.
        if ((5 & dirtyFlags) == 0 || schedule == null) {
            timeZone = null;
        } else {
            timeZone = schedule.getTimeZone();
        }
        if ((dirtyFlags & 4) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback21);
        }
        // Example: setViewModel alone gives flags 2, and 2 & 5 is 0, so neither view is rewritten.
        // bindScheduleText receives the schedule even when it is null.
        if ((dirtyFlags & 5) != 0) {
            BindingAdaptersKt.setTimeZoneText(this.timeZoneLabel, timeZone);
            sts.cloud.secure.view.routine.BindingAdaptersKt.bindScheduleText(this.periodText, schedule);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // The fields are read at click time. With a null view model the click does nothing; a null
        // schedule is passed on as is.
        Schedule schedule = this.mSchedule;
        RoutineViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.selectSchedule(schedule);
        }
    }
}
