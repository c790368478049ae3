/*
 * Binds a day's label and that day's schedule list to a layout made of a RelativeLayout, a
 * TextView and a RecyclerView. Setting the day or the view model, and change events from the view
 * model's schedule map LiveData, each OR a bit into mDirtyFlags under the object's lock and then
 * ask for a rebind. executeBindings takes and clears those bits in one step. It reads the current
 * day's list from the map and hands it to the visibility and list adapters. The day text is reset
 * only when the day changed or everything was invalidated.
 */
package sts.cloud.secure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import sts.cloud.secure.data.model.CalendarDay;
import sts.cloud.secure.data.model.Schedule;
import sts.cloud.secure.view.BindingAdaptersKt;
import sts.cloud.secure.view.routine.detail.RoutineViewModel;

public class ViewRoutineTimePeriodBindingImpl extends ViewRoutineTimePeriodBinding {

    /**
     * Both are null: no included layouts and no views mapped only by id, so mapBindings returns
     * just the three bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ViewRoutineTimePeriodBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 3 slots, one per bound view, and the private constructor
        // casts them in index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewRoutineTimePeriodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; its only slot, 0, holds the schedule map
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.dayText.setTag(null);
        this.periodList.setTag(null);
        setRootTag(root);
        // Sets only flag 0x8, which lies in both the 0xf and 0xa masks, so the first
        // executeBindings fills the day text and the schedules.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR, since 0x8 alone already passes every mask test in
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a setter whose rebind has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 10 = calendarDay, 5 = viewModel
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setCalendarDay((CalendarDay) variable);
        }
        else if (5 == variableId) {
            setViewModel((RoutineViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller learns this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCalendarDay(CalendarDay calendarDay) {
        this.mCalendarDay = calendarDay;
        synchronized(this) {
            // Flag 0x2 is in both masks, so a new day reloads the day's schedule list and the day
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(RoutineViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Flag 0x4 is only in the 0xf mask: 0x4 & 0xa is 0, so a new view model rebinds the
            // schedules but leaves the day text alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the schedule map LiveData that executeBindings registers at
                // slot 0.
                return onChangeViewModelScheduleMap((LiveData<Map<CalendarDay, List<Schedule>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScheduleMap(LiveData<Map<CalendarDay, List<Schedule>>> ViewModelScheduleMap, int fieldId) {
        // Only field id 0 sets flag 0x1 and returns true to request a rebind; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps bits set during this pass for the next pass
        // instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalendarDay calendarDay = mCalendarDay;
        List<Schedule> viewModelScheduleMapGetValueCalendarDay = null;
        RoutineViewModel viewModel = mViewModel;
        Map<CalendarDay, List<Schedule>> viewModelScheduleMapGetValue = null;
        LiveData<Map<CalendarDay, List<Schedule>>> viewModelScheduleMap = null;

        // Every flag lies in 0xf, so any change recomputes the list, reading the map fresh from
        // the view model each time.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.scheduleMap
                    viewModelScheduleMap = viewModel.getScheduleMap();
                }
                // Runs even when viewModel is null, so a cleared view model drops the earlier
                // LiveData registration; while registered, map changes come back through
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelScheduleMap);


                if (viewModelScheduleMap != null) {
                    // read viewModel.scheduleMap.getValue()
                    viewModelScheduleMapGetValue = viewModelScheduleMap.getValue();
                }


                // A null map value, or a day with no entry, leaves the day's list null. The
                // adapters receive that null as is.
                if (viewModelScheduleMapGetValue != null) {
                    // read viewModel.scheduleMap.getValue().get(calendarDay)
                    viewModelScheduleMapGetValueCalendarDay = viewModelScheduleMapGetValue.get(calendarDay);
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Both adapters receive the same list, and bindSchedules also gets the view model,
            // which may be null.
            sts.cloud.secure.view.routine.BindingAdaptersKt.bindScheduleVisibility(this.rootLayout, viewModelScheduleMapGetValueCalendarDay);
            sts.cloud.secure.view.routine.BindingAdaptersKt.bindSchedules(this.periodList, viewModelScheduleMapGetValueCalendarDay, viewModel);
        }
        // 0xa is flags 1 and 3, so a map or view model change alone, such as 0x1 or 0x4, leaves
        // the day text untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdaptersKt.setDayText(this.dayText, calendarDay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.scheduleMap
        flag 1 (0x2L): calendarDay
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
