/*
 * Binds the routine detail screen to one RoutineViewModel: a progress bar, a scroll view holding
 * seven included day-period bindings (Sunday to Saturday), a flow description text and a floating
 * action button. setViewModel, the loading LiveData callback and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose inputs changed. Invalidation, the lifecycle owner and pending-binding
 * checks are passed on to the seven included bindings, whose own bindings run at the end of each
 * pass. A click on the floating button asks the view model for a new schedule.
 */
package sts.cloud.secure.databinding;

import android.view.View;

public class FragmentRoutineBindingImpl extends FragmentRoutineBinding implements sts.cloud.secure.generated.callback.OnClickListener.Listener {

    /**
     * Sized for the 13 binding slots; slot 3, the LinearLayout, hosts seven includes of the same
     * time-period layout, placed in slots 6 to 12.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No view is looked up by id alone, so this table stays null.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(3, new String[] {"view_routine_time_period", "view_routine_time_period", "view_routine_time_period", "view_routine_time_period", "view_routine_time_period", "view_routine_time_period", "view_routine_time_period"},
            new int[] {6, 7, 8, 9, 10, 11, 12},
            new int[] {com.iotglobal.stssecure.R.layout.view_routine_time_period, com.iotglobal.stssecure.R.layout.view_routine_time_period, com.iotglobal.stssecure.R.layout.view_routine_time_period, com.iotglobal.stssecure.R.layout.view_routine_time_period, com.iotglobal.stssecure.R.layout.view_routine_time_period, com.iotglobal.stssecure.R.layout.view_routine_time_period, com.iotglobal.stssecure.R.layout.view_routine_time_period});
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    private final android.widget.ProgressBar progressBar;
    private final android.widget.LinearLayout linearLayout;
    /**
     * Bindings of the seven included period layouts; each must also get invalidateAll,
     * setLifecycleOwner and executeBindingsOn, which this class forwards in Sunday-to-Saturday
     * order.
     */
    private final sts.cloud.secure.databinding.ViewRoutineTimePeriodBinding satPeriod;
    private final sts.cloud.secure.databinding.ViewRoutineTimePeriodBinding friPeriod;
    private final sts.cloud.secure.databinding.ViewRoutineTimePeriodBinding thuPeriod;
    private final sts.cloud.secure.databinding.ViewRoutineTimePeriodBinding wedPeriod;
    private final sts.cloud.secure.databinding.ViewRoutineTimePeriodBinding tuePeriod;
    private final sts.cloud.secure.databinding.ViewRoutineTimePeriodBinding monPeriod;
    private final sts.cloud.secure.databinding.ViewRoutineTimePeriodBinding sunPeriod;
    private final android.widget.TextView routineFlowText;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    /**
     * mapBindings walks the inflated root and fills a 13-slot array that the private constructor
     * unpacks.
     */
    public FragmentRoutineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order: 0 coordinator root, 1 progress bar, 2 scroll view, 3 linear layout, 4 flow text,
     * 5 floating button, 6 to 12 the Sunday to Saturday periods; the 1 passed up is the number of
     * observed LiveData fields, the loading flag in local field 0.
     */
    private FragmentRoutineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the tag removes the marker the inflated layout carried for this view; the same
        // is done for each bound view below.
        this.coordinatorLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[3];
        this.linearLayout.setTag(null);
        this.satPeriod = (sts.cloud.secure.databinding.ViewRoutineTimePeriodBinding) bindings[12];
        // Records this binding as the container of the included binding.
        setContainedBinding(this.satPeriod);
        this.friPeriod = (sts.cloud.secure.databinding.ViewRoutineTimePeriodBinding) bindings[11];
        setContainedBinding(this.friPeriod);
        this.thuPeriod = (sts.cloud.secure.databinding.ViewRoutineTimePeriodBinding) bindings[10];
        setContainedBinding(this.thuPeriod);
        this.wedPeriod = (sts.cloud.secure.databinding.ViewRoutineTimePeriodBinding) bindings[9];
        setContainedBinding(this.wedPeriod);
        this.tuePeriod = (sts.cloud.secure.databinding.ViewRoutineTimePeriodBinding) bindings[8];
        setContainedBinding(this.tuePeriod);
        this.monPeriod = (sts.cloud.secure.databinding.ViewRoutineTimePeriodBinding) bindings[7];
        setContainedBinding(this.monPeriod);
        this.sunPeriod = (sts.cloud.secure.databinding.ViewRoutineTimePeriodBinding) bindings[6];
        setContainedBinding(this.sunPeriod);
        this.routineFlowText = (android.widget.TextView) bindings[4];
        this.routineFlowText.setTag(null);
        this.scrollView.setTag(null);
        this.floatingButton.setTag(null);
        // Stores this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        // listeners
        this.clickListener = new sts.cloud.secure.generated.callback.OnClickListener(this, 1);
        // Runs last so the first pass binds every view.
        invalidateAll();
    }

    /**
     * Assigns, not ORs, bit 0x4; both masks tested in executeBindings (0x7 and 0x6) contain it, so
     * every group of views is rebound, and the children are invalidated so executeBindingsOn
     * rebinds them in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        sunPeriod.invalidateAll();
        monPeriod.invalidateAll();
        tuePeriod.invalidateAll();
        wedPeriod.invalidateAll();
        thuPeriod.invalidateAll();
        friPeriod.invalidateAll();
        satPeriod.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or any of the seven included ones has changes not yet applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sunPeriod.hasPendingBindings()) {
            return true;
        }
        if (monPeriod.hasPendingBindings()) {
            return true;
        }
        if (tuePeriod.hasPendingBindings()) {
            return true;
        }
        if (wedPeriod.hasPendingBindings()) {
            return true;
        }
        if (thuPeriod.hasPendingBindings()) {
            return true;
        }
        if (friPeriod.hasPendingBindings()) {
            return true;
        }
        if (satPeriod.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted and cast to RoutineViewModel, so an object of another type
     * throws ClassCastException; any other id returns false to show the variable was not set here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((sts.cloud.secure.view.routine.detail.RoutineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks a replaced view model: the next pass rereads loading and flow type and hands
     * the model to all seven children; the viewModel field is inherited from
     * FragmentRoutineBinding.
     */
    public void setViewModel(sts.cloud.secure.view.routine.detail.RoutineViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The children get the same owner so their LiveData observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sunPeriod.setLifecycleOwner(lifecycleOwner);
        monPeriod.setLifecycleOwner(lifecycleOwner);
        tuePeriod.setLifecycleOwner(lifecycleOwner);
        wedPeriod.setLifecycleOwner(lifecycleOwner);
        thuPeriod.setLifecycleOwner(lifecycleOwner);
        friPeriod.setLifecycleOwner(lifecycleOwner);
        satPeriod.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the loading LiveData registered in executeBindings; any other id is not
     * observed here and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the LiveData value changed; returning true makes the base class schedule a
     * rebind, while other field ids are ignored.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock so a change arriving mid-pass sets fresh bits
     * for the next pass. Bits: 0x1 loading changed, 0x2 view model replaced, 0x4 full
     * invalidation; the field starts at -1, so the first pass sees all of them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueNot = false;
        sts.cloud.secure.view.routine.detail.RoutineViewModel viewModel = this.viewModel;
        sts.cloud.secure.view.routine.RoutineFlow viewModelFlow = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;

        // Any stored bit rereads loading; updateLiveDataRegistration(0, ...) moves observation to
        // the current LiveData, or drops it when there is no view model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue;
            // Flow type is not observed, so it is reread only when the model is replaced or
            // everything is invalidated; a change to it alone does not refresh the text.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flowType
                        viewModelFlow = viewModel.getFlowType();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The progress bar gets the raw Boolean, possibly null, while the scroll view gets the
            // negated unboxed value, where null counts as false. Example: loading true hides the
            // scroll view and shows the bar; no view model shows the scroll view.
            sts.cloud.secure.view.BindingAdaptersKt.setVisible(this.progressBar, viewModelLoadingGetValue);
            sts.cloud.secure.view.BindingAdaptersKt.setVisible(this.scrollView, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueNot);
        }
        // Day assignments and the click listener never change, so they are set only on full
        // invalidation, which includes the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.sunPeriod.setCalendarDay(sts.cloud.secure.data.model.CalendarDay.Sun);
            this.monPeriod.setCalendarDay(sts.cloud.secure.data.model.CalendarDay.Mon);
            this.tuePeriod.setCalendarDay(sts.cloud.secure.data.model.CalendarDay.Tue);
            this.wedPeriod.setCalendarDay(sts.cloud.secure.data.model.CalendarDay.Wed);
            this.thuPeriod.setCalendarDay(sts.cloud.secure.data.model.CalendarDay.Thu);
            this.friPeriod.setCalendarDay(sts.cloud.secure.data.model.CalendarDay.Fri);
            this.satPeriod.setCalendarDay(sts.cloud.secure.data.model.CalendarDay.Sat);
            this.floatingButton.setOnClickListener(this.clickListener);
        }
        // All seven children share this view model; the flow text gets a null flow type when there
        // is no model.
        if ((dirtyFlags & 0x6L) != 0) {

            this.sunPeriod.setViewModel(viewModel);
            this.monPeriod.setViewModel(viewModel);
            this.tuePeriod.setViewModel(viewModel);
            this.wedPeriod.setViewModel(viewModel);
            this.thuPeriod.setViewModel(viewModel);
            this.friPeriod.setViewModel(viewModel);
            this.satPeriod.setViewModel(viewModel);
            sts.cloud.secure.view.routine.BindingAdaptersKt.bindFlowDescription(this.routineFlowText, viewModelFlow);
        }
        // Runs after the children's variables are set above, so their own bindings apply in this
        // same pass.
        executeBindingsOn(sunPeriod);
        executeBindingsOn(monPeriod);
        executeBindingsOn(tuePeriod);
        executeBindingsOn(wedPeriod);
        executeBindingsOn(thuPeriod);
        executeBindingsOn(friPeriod);
        executeBindingsOn(satPeriod);
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        sts.cloud.secure.view.routine.detail.RoutineViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because only one listener exists; with no view model the click
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.requestNewSchedule();
        }
    }
}
