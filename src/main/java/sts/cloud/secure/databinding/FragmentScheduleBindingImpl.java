/*
 * Keeps the schedule screen in step with a ScheduleViewModel in both directions. A LiveData change
 * or a new view model sets bits in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits under the lock, re-registers each affected LiveData, reads its value and
 * applies it to the matching views. User input goes the other way: twelve click listeners and one
 * checked-change listener carry a source id back to onCallbackClick or onCallbackCheckedChanged,
 * which call the matching view-model action. The view model is read when a click arrives, so
 * listeners attached once keep working after the model is replaced.
 */
package sts.cloud.secure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.Set;
import java.util.TimeZone;

import org.joda.time.LocalTime;

import sts.cloud.secure.data.model.CalendarDay;
import sts.cloud.secure.data.model.Schedule;
import sts.cloud.secure.generated.callback.OnCheckedChangeListener;
import sts.cloud.secure.generated.callback.OnClickListener;
import sts.cloud.secure.logic.TimeRange;
import sts.cloud.secure.view.BindingAdaptersKt;
import sts.cloud.secure.view.routine.schedule.ScheduleViewModel;

/**
 * Binds the schedule screen to ScheduleViewModel. The dirty bits are 0x1 time range, 0x2
 * existing, 0x4 loading, 0x8 options expanded, 0x10 schedule, 0x20 all-day, 0x40 view model
 * replaced and 0x80 full invalidate. Each view group rebinds when its own bit, 0x40 or 0x80 is
 * set.
 */
public class FragmentScheduleBindingImpl extends FragmentScheduleBinding implements OnClickListener.Listener, OnCheckedChangeListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // clock_1 and clock_2 have no binding expressions, so mapBindings finds them by resource
        // id and stores them in slots 21 and 22 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iotglobal.stssecure.R.id.clock_1, 21);
        sViewsWithIds.put(com.iotglobal.stssecure.R.id.clock_2, 22);
    }
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with 0x80.
     * Every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;
    /**
     * These views are set by binding expressions but have no public field on the base class.
     */
    private final TextView optionsText;
    private final LinearLayout optionsLayout;
    private final FrameLayout loadingOverlay;
    private final RelativeLayout timesLayout;
    private final TextView startTimeText;
    private final TextView endTimeText;
    private final TextView timeRangeText;
    // click and checked-change callbacks
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback6;
    private final CompoundButton.OnCheckedChangeListener mCallback1;

    /**
     * 23 is the size of the bindings array, slots 0 to 22, which the cast list below indexes.
     */
    public FragmentScheduleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed fields, matching the localFieldIds 0 to 5 handled in onFieldChange and used
        // with updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (SwitchMaterial) bindings[2]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[21]
            , (ImageView) bindings[22]
            , (ToggleButton) bindings[9]
            , (ToggleButton) bindings[10]
            , (ToggleButton) bindings[11]
            , (ToggleButton) bindings[12]
            , (ToggleButton) bindings[13]
            , (ToggleButton) bindings[14]
            , (ToggleButton) bindings[15]
            , (Button) bindings[19]
            , (TextView) bindings[18]
            );
        // Once mapBindings has located the views, their tags are not needed, so each is cleared to
        // leave the tag free.
        this.allDaySwitch.setTag(null);
        this.allDayRow.setTag(null);
        this.startTimeRow.setTag(null);
        this.endTimeRow.setTag(null);
        this.sundayToggle.setTag(null);
        this.mondayToggle.setTag(null);
        this.tuesdayToggle.setTag(null);
        this.wednesdayToggle.setTag(null);
        this.thursdayToggle.setTag(null);
        this.fridayToggle.setTag(null);
        this.saturdayToggle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionsText = (TextView) bindings[16];
        this.optionsText.setTag(null);
        this.optionsLayout = (LinearLayout) bindings[17];
        this.optionsLayout.setTag(null);
        this.loadingOverlay = (FrameLayout) bindings[20];
        this.loadingOverlay.setTag(null);
        this.timesLayout = (RelativeLayout) bindings[3];
        this.timesLayout.setTag(null);
        this.startTimeText = (TextView) bindings[5];
        this.startTimeText.setTag(null);
        this.endTimeText = (TextView) bindings[7];
        this.endTimeText.setTag(null);
        this.timeRangeText = (TextView) bindings[8];
        this.timeRangeText.setTag(null);
        this.deleteButton.setTag(null);
        this.timeZoneText.setTag(null);
        // Ties the root view to this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 9);
        mCallback11 = new OnClickListener(this, 5);
        mCallback7 = new OnClickListener(this, 13);
        mCallback3 = new OnClickListener(this, 10);
        mCallback12 = new OnClickListener(this, 6);
        mCallback8 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 11);
        mCallback9 = new OnClickListener(this, 7);
        mCallback13 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 8);
        mCallback10 = new OnClickListener(this, 4);
        mCallback6 = new OnClickListener(this, 12);
        // Id 1 is the only checked-change source, which is why onCallbackCheckedChanged ignores
        // sourceId.
        mCallback1 = new OnCheckedChangeListener(this, 1);
        // Runs after every callback exists, because the first full pass (bit 0x80) attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not OR'd. 0x80 alone is enough because every apply
                // block's mask includes it.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due. The 0x100 to 0x800 bits are only set on
            // executeBindings' local copy, so they never show up here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable. Any other id returns false so the caller knows it
        // was not taken.
        if (5 == variableId) {
            setViewModel((ScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ScheduleViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x40 makes every LiveData group re-fetch and re-register against the new model. The
            // listener group needs 0x80, so it does not run, and it does not need to.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that variable 5 changed before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Unknown slots return false
        // and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeRange((LiveData<TimeRange>) object, fieldId);
            case 1 :
                return onChangeViewModelIsExisting((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelOptionsExpanded((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSchedule((LiveData<Schedule>) object, fieldId);
            case 5 :
                return onChangeViewModelAllDay((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeRange(LiveData<TimeRange> viewModelTimeRange, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks bit 0x1. Any other id returns
        // false and nothing is rebound. The five handlers below follow the same rule for bits 0x2
        // to 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsExisting(LiveData<Boolean> viewModelIsExisting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOptionsExpanded(LiveData<Boolean> viewModelOptionsExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSchedule(LiveData<Schedule> viewModelSchedule, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllDay(LiveData<Boolean> viewModelAllDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives during the
        // pass sets its bit again and asks for another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on one model, even if setViewModel runs meanwhile.
        ScheduleViewModel viewModel = mViewModel;
        // These defaults reach the views when the model, a LiveData or its value is null: alpha 0,
        // colour 0, unchecked toggles and null times.
        float loadingOverlayAlpha = 0f;
        boolean viewModelLoadingGetValue = false;
        boolean viewModelLoadingGetValueInverse = false;
        TimeRange viewModelTimeRangeGetValue = null;
        Boolean viewModelIsExistingGetValue = null;
        Boolean viewModelOptionsExpandedGetValue = null;
        int optionsTextColor = 0;
        TimeZone scheduleTimeZone = null;
        LocalTime scheduleStartTime = null;
        LocalTime scheduleEndTime = null;
        boolean scheduleDaysContainsSunCalendarDaySun = false;
        boolean scheduleDaysContainsMonCalendarDayMon = false;
        boolean scheduleDaysContainsTueCalendarDayTue = false;
        boolean scheduleDaysContainsWedCalendarDayWed = false;
        boolean scheduleDaysContainsThuCalendarDayThu = false;
        boolean scheduleDaysContainsFriCalendarDayFri = false;
        boolean scheduleDaysContainsSatCalendarDaySat = false;
        boolean viewModelAllDayGetValue = false;
        boolean viewModelAllDayGetValueInverse = false;

        // 0xff covers the six LiveData bits, 0x40 and 0x80. With none set, nothing is fetched.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 is the time-range bit 0x1 plus 0x40 and 0x80. The other groups build their
            // masks the same way from their own bit.
            if ((dirtyFlags & 0xc1L) != 0) {
                    LiveData<TimeRange> viewModelTimeRange = null;
                    if (viewModel != null) {
                        viewModelTimeRange = viewModel.getRange();
                    }
                    // Moves slot 0's observer to the current LiveData, or drops it when null, so a
                    // replaced model's old LiveData no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelTimeRange);

                    if (viewModelTimeRange != null) {
                        viewModelTimeRangeGetValue = viewModelTimeRange.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    LiveData<Boolean> viewModelIsExisting = null;
                    if (viewModel != null) {
                        viewModelIsExisting = viewModel.isExisting();
                    }
                    updateLiveDataRegistration(1, viewModelIsExisting);

                    if (viewModelIsExisting != null) {
                        viewModelIsExistingGetValue = viewModelIsExisting.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    LiveData<Boolean> viewModelLoading = null;
                    if (viewModel != null) {
                        viewModelLoading = viewModel.isLoadingLive();
                    }
                    updateLiveDataRegistration(2, viewModelLoading);

                    // safeUnbox turns a null value into false, so a LiveData with no value yet
                    // counts as not loading.
                    viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelLoadingGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // the overlay is fully opaque while loading
                    if (viewModelLoadingGetValue) {
                        // Otherwise the alpha stays 0. For example, loading false gives alpha 0,
                        // and animateAlpha fades the overlay out.
                        loadingOverlayAlpha = 1f;
                    }
                    // The inverse drives the enabled state further down. Loading true gives false,
                    // which disables the rows, delete button and time-zone text.
                    viewModelLoadingGetValueInverse = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelLoadingGetValue));
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    LiveData<Boolean> viewModelOptionsExpanded = null;
                    if (viewModel != null) {
                        viewModelOptionsExpanded = viewModel.getExpanded();
                    }
                    updateLiveDataRegistration(3, viewModelOptionsExpanded);

                    if (viewModelOptionsExpanded != null) {
                        viewModelOptionsExpandedGetValue = viewModelOptionsExpanded.getValue();
                    }

                    // A null expanded value unboxes to false and is treated as collapsed.
                    boolean safeUnboxViewModelOptionsExpanded = ViewDataBinding.safeUnbox(viewModelOptionsExpandedGetValue);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(safeUnboxViewModelOptionsExpanded) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // Expanded gives text_heavy, while collapsed or null gives colorAccent. Both
                    // colours resolve through optionsText's context.
                    optionsTextColor = ((safeUnboxViewModelOptionsExpanded) ? (getColorFromResource(optionsText, com.iotglobal.stssecure.R.color.text_heavy)) : (getColorFromResource(optionsText, com.iotglobal.stssecure.R.color.colorAccent)));
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    LiveData<Schedule> viewModelSchedule = null;
                    Schedule viewModelScheduleGetValue = null;
                    Set<CalendarDay> scheduleDays = null;
                    if (viewModel != null) {
                        viewModelSchedule = viewModel.getActiveSchedule();
                    }
                    updateLiveDataRegistration(4, viewModelSchedule);

                    if (viewModelSchedule != null) {
                        viewModelScheduleGetValue = viewModelSchedule.getValue();
                    }

                    // With no schedule, the time zone and both times stay null and every day
                    // toggle stays unchecked.
                    if (viewModelScheduleGetValue != null) {
                        scheduleTimeZone = viewModelScheduleGetValue.getTimeZone();
                        scheduleDays = viewModelScheduleGetValue.getDays();
                        scheduleStartTime = viewModelScheduleGetValue.getStartTime();
                        scheduleEndTime = viewModelScheduleGetValue.getEndTime();
                    }

                    // Each toggle is checked only if the set holds its day. For example, {Mon,
                    // Fri} checks only mondayToggle and fridayToggle.
                    if (scheduleDays != null) {
                        scheduleDaysContainsWedCalendarDayWed = scheduleDays.contains(CalendarDay.Wed);
                        scheduleDaysContainsTueCalendarDayTue = scheduleDays.contains(CalendarDay.Tue);
                        scheduleDaysContainsSatCalendarDaySat = scheduleDays.contains(CalendarDay.Sat);
                        scheduleDaysContainsThuCalendarDayThu = scheduleDays.contains(CalendarDay.Thu);
                        scheduleDaysContainsFriCalendarDayFri = scheduleDays.contains(CalendarDay.Fri);
                        scheduleDaysContainsSunCalendarDaySun = scheduleDays.contains(CalendarDay.Sun);
                        scheduleDaysContainsMonCalendarDayMon = scheduleDays.contains(CalendarDay.Mon);
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    LiveData<Boolean> viewModelAllDay = null;
                    if (viewModel != null) {
                        viewModelAllDay = viewModel.getAllDay();
                    }
                    updateLiveDataRegistration(5, viewModelAllDay);

                    // A null all-day value counts as false, so the switch shows off and the times
                    // layout is shown.
                    viewModelAllDayGetValue = ViewDataBinding.safeUnbox(viewModelAllDay != null ? viewModelAllDay.getValue() : null);
                    viewModelAllDayGetValueInverse = !viewModelAllDayGetValue;
            }
        }

        if ((dirtyFlags & 0xe0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.allDaySwitch, viewModelAllDayGetValue);
            // timesLayout is visible only when all-day is false.
            BindingAdaptersKt.setVisible(this.timesLayout, Boolean.valueOf(viewModelAllDayGetValueInverse));
        }
        // Runs only on a full invalidate. The listeners and day labels do not depend on the model,
        // and each listener reads mViewModel when it fires.
        if ((dirtyFlags & 0x80L) != 0) {
            // The second listener argument is null, so only the checked-change callback is
            // attached to the switch.
            CompoundButtonBindingAdapter.setListeners(this.allDaySwitch, mCallback1, null);
            this.startTimeRow.setOnClickListener(mCallback13);
            this.endTimeRow.setOnClickListener(mCallback8);
            // A ToggleButton flips its own checked state when clicked. The state it shows is
            // rewritten from the schedule on the next 0x10 pass.
            this.sundayToggle.setOnClickListener(mCallback10);
            BindingAdaptersKt.setDayToggleText(this.sundayToggle, CalendarDay.Sun);
            this.mondayToggle.setOnClickListener(mCallback11);
            BindingAdaptersKt.setDayToggleText(this.mondayToggle, CalendarDay.Mon);
            this.tuesdayToggle.setOnClickListener(mCallback12);
            BindingAdaptersKt.setDayToggleText(this.tuesdayToggle, CalendarDay.Tue);
            this.wednesdayToggle.setOnClickListener(mCallback9);
            BindingAdaptersKt.setDayToggleText(this.wednesdayToggle, CalendarDay.Wed);
            this.thursdayToggle.setOnClickListener(mCallback5);
            BindingAdaptersKt.setDayToggleText(this.thursdayToggle, CalendarDay.Thu);
            this.fridayToggle.setOnClickListener(mCallback2);
            BindingAdaptersKt.setDayToggleText(this.fridayToggle, CalendarDay.Fri);
            this.saturdayToggle.setOnClickListener(mCallback3);
            BindingAdaptersKt.setDayToggleText(this.saturdayToggle, CalendarDay.Sat);
            this.optionsText.setOnClickListener(mCallback4);
            this.deleteButton.setOnClickListener(mCallback7);
            this.timeZoneText.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.allDayRow.setEnabled(viewModelLoadingGetValueInverse);
            this.startTimeRow.setEnabled(viewModelLoadingGetValueInverse);
            this.endTimeRow.setEnabled(viewModelLoadingGetValueInverse);
            // The overlay is clickable and focusable only while loading, matching its alpha of 1.
            this.loadingOverlay.setClickable(viewModelLoadingGetValue);
            this.loadingOverlay.setFocusable(viewModelLoadingGetValue);
            BindingAdaptersKt.animateAlpha(this.loadingOverlay, loadingOverlayAlpha);
            this.deleteButton.setEnabled(viewModelLoadingGetValueInverse);
            this.timeZoneText.setEnabled(viewModelLoadingGetValueInverse);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.sundayToggle, scheduleDaysContainsSunCalendarDaySun);
            CompoundButtonBindingAdapter.setChecked(this.mondayToggle, scheduleDaysContainsMonCalendarDayMon);
            CompoundButtonBindingAdapter.setChecked(this.tuesdayToggle, scheduleDaysContainsTueCalendarDayTue);
            CompoundButtonBindingAdapter.setChecked(this.wednesdayToggle, scheduleDaysContainsWedCalendarDayWed);
            CompoundButtonBindingAdapter.setChecked(this.thursdayToggle, scheduleDaysContainsThuCalendarDayThu);
            CompoundButtonBindingAdapter.setChecked(this.fridayToggle, scheduleDaysContainsFriCalendarDayFri);
            CompoundButtonBindingAdapter.setChecked(this.saturdayToggle, scheduleDaysContainsSatCalendarDaySat);
            // The times and time zone may be null here when there is no schedule. They go to the
            // formatters as they are.
            TextViewBindingAdapter.setText(this.startTimeText, BindingAdaptersKt.formatShortTime(scheduleStartTime));
            TextViewBindingAdapter.setText(this.endTimeText, BindingAdaptersKt.formatShortTime(scheduleEndTime));
            TextViewBindingAdapter.setText(this.timeZoneText, BindingAdaptersKt.getTimeZoneId(scheduleTimeZone));
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.optionsText.setTextColor(optionsTextColor);
            BindingAdaptersKt.setVisible(this.optionsLayout, viewModelOptionsExpandedGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // This adapter comes from the routine package's BindingAdaptersKt, not the one
            // imported at the top.
            sts.cloud.secure.view.routine.BindingAdaptersKt.bindTimeRangeValidity(this.timeRangeText, viewModelTimeRangeGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The Boolean may be null when isExisting has no value. It is passed unboxed to
            // setVisible.
            BindingAdaptersKt.setVisible(this.deleteButton, viewModelIsExistingGetValue);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                ScheduleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.chooseStartTime();
                }
                break;
            }
            case 3: {
                ScheduleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.chooseEndTime();
                }
                break;
            }
            case 4: {
                ScheduleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleDay(CalendarDay.Sun);
                }
                break;
            }
            case 5: {
                ScheduleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleDay(CalendarDay.Mon);
                }
                break;
            }
            case 6: {
                ScheduleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleDay(CalendarDay.Tue);
                }
                break;
            }
            case 7: {
                ScheduleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleDay(CalendarDay.Wed);
                }
                break;
            }
            case 8: {
                ScheduleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleDay(CalendarDay.Thu);
                }
                break;
            }
            case 9: {
                ScheduleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleDay(CalendarDay.Fri);
                }
                break;
            }
            case 10: {
                ScheduleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleDay(CalendarDay.Sat);
                }
                break;
            }
            case 11: {
                ScheduleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleExpanded();
                }
                break;
            }
            case 12: {
                ScheduleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.chooseTimeZone();
                }
                break;
            }
            case 13: {
                ScheduleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.removeTimeSlot();
                }
                break;
            }
        }
    }
    @Override
    public final void onCallbackCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        ScheduleViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.setAllDay(callbackArg_1);
        }
    }
}
