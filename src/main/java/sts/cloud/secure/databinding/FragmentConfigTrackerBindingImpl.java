/*
 * Binds a ConfigTrackerViewModel to a tracker configuration screen. The view model's state is read
 * as a plain value and handed to adapters for the three scroll pages, header, texts and buttons.
 * Its configuration LiveData supplies the heartbeat period for the status text, its tracking
 * LiveData makes a frame layout clickable and passes it alpha 1 or 0, and its location gives the
 * address text. setViewModel, invalidateAll and the two LiveData observers set bits in
 * mDirtyFlags; executeBindings clears them and updates only the views those bits reach. Five click
 * listeners funnel through onCallbackClick into three view model actions.
 */
package sts.cloud.secure.databinding;

import android.view.View;

import com.iotglobal.stssecure.R;

public class FragmentConfigTrackerBindingImpl extends FragmentConfigTrackerBinding implements sts.cloud.secure.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Fifteen views located by id take indexes 19 to 33, after the indexes 0 to 18 used by the
     * other views, so mapBindings is asked for 34 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_image, 19);
        sViewsWithIds.put(R.id.searching_text, 20);
        sViewsWithIds.put(R.id.searching_spinner, 21);
        sViewsWithIds.put(R.id.heartbeat_header, 22);
        sViewsWithIds.put(R.id.heartbeat_text_1, 23);
        sViewsWithIds.put(R.id.heartbeat_picker, 24);
        sViewsWithIds.put(R.id.heartbeat_text_2, 25);
        sViewsWithIds.put(R.id.heartbeat_text_3, 26);
        sViewsWithIds.put(R.id.safe_zone_btn_container, 27);
        sViewsWithIds.put(R.id.safe_zone_header, 28);
        sViewsWithIds.put(R.id.safe_zone_text_1, 29);
        sViewsWithIds.put(R.id.safe_zone_text_2, 30);
        sViewsWithIds.put(R.id.safe_zone_picker, 31);
        sViewsWithIds.put(R.id.safe_zone_text_3, 32);
        sViewsWithIds.put(R.id.heartbeat_btn_container, 33);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The NestedScrollViews at indexes 1, 14 and 16 go to bindIntroPage, bindHeartbeatPage and
     * bindSafeZonePage. The FrameLayout at index 18 follows the tracking value.
     */
    private final androidx.core.widget.NestedScrollView mboundView1;
    private final androidx.core.widget.NestedScrollView mboundView14;
    private final androidx.core.widget.NestedScrollView mboundView16;
    private final android.widget.FrameLayout mboundView18;
    private final android.widget.ImageView mboundView2;
    // variables
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback18;
    /**
     * The numbers in these field names differ from the source ids the listeners carry. The id, not
     * the name, decides the action in onCallbackClick.
     */
    private final android.view.View.OnClickListener mCallback19;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentConfigTrackerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentConfigTrackerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots. The arguments follow the base parameter
        // order, not slot order; for example, exitButton is slot 12 and primaryButton is slot 11.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.NumberPicker) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.NumberPicker) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Tag clearing covers exactly indexes 0 to 18; the views found by id at 19 and above keep
        // their tags.
        this.buttonRow.setTag(null);
        this.exitButton.setTag(null);
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.heartbeatNextButton.setTag(null);
        this.locationContainer.setTag(null);
        this.addressText.setTag(null);
        this.showOnMapText.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (androidx.core.widget.NestedScrollView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (androidx.core.widget.NestedScrollView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.FrameLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.safeZoneNextButton.setTag(null);
        this.searchingContainer.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new sts.cloud.secure.generated.callback.OnClickListener(this, 2);
        mCallback16 = new sts.cloud.secure.generated.callback.OnClickListener(this, 3);
        mCallback17 = new sts.cloud.secure.generated.callback.OnClickListener(this, 4);
        mCallback18 = new sts.cloud.secure.generated.callback.OnClickListener(this, 5);
        mCallback19 = new sts.cloud.secure.generated.callback.OnClickListener(this, 1);
        // invalidateAll runs last, so the first pass finds every view and listener in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 attaches the five click listeners. Every other mask tested in
                // executeBindings also contains 0x8, so an invalidateAll pass refreshes every view
                // too.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 5 is the view model variable; any other id is refused by returning false.
        if (5 == variableId) {
            setViewModel((sts.cloud.secure.view.device.config.tracker.ConfigTrackerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(sts.cloud.secure.view.device.config.tracker.ConfigTrackerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd, 0xc and 0xe, so a new view model rereads state,
            // configuration, location and tracking and re-registers both observers, while the
            // click listeners stay attached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 for
        // configuration and 1 for tracking.
        switch (localFieldId) {
            case 0 :
                return onViewModelConfigurationChanged((androidx.lifecycle.LiveData<sts.cloud.secure.data.model.Configuration>) object, fieldId);
            case 1 :
                return onViewModelTrackingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelConfigurationChanged(androidx.lifecycle.LiveData<sts.cloud.secure.data.model.Configuration> ViewModelConfiguration, int fieldId) {
        // A configuration change sets bit 0x1, which among the inner masks only 0xd contains, so
        // the pass rereads the configuration and redraws only the heartbeat status text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelTrackingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTracking, int fieldId) {
        // A tracking change sets bit 0x2, which among the inner masks only 0xe contains, so only
        // the frame layout's clickable, focusable and alpha settings are redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed under the lock, so changes that arrive mid-pass set
            // new bits and cause another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        sts.cloud.secure.data.model.Configuration viewModelConfigurationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTracking = null;
        sts.cloud.secure.view.device.config.tracker.ConfigTrackerState viewModelState = null;
        java.lang.String viewModelLocationGetAddressStringJavaLangString = null;
        sts.cloud.secure.view.device.config.tracker.ConfigTrackerViewModel viewModel = mViewModel;
        // When the view model or a LiveData value is absent, the heartbeat period stays 0 and
        // tracking stays false.
        int viewModelConfigurationGetValueGetHeartbeatPeriod = 0;
        androidx.lifecycle.LiveData<sts.cloud.secure.data.model.Configuration> viewModelConfiguration = null;
        boolean viewModelTrackingGetValue = false;
        sts.cloud.secure.data.model.Location viewModelLocation = null;
        float mboundView18androidxDatabindingViewDataBindingSafeUnboxViewModelTrackingGetValue0 = 0.0f;

        if ((dirtyFlags & 0xfL) != 0) {

            // State is read in this block, which bits 0x1, 0x4 and 0x8 reach. Any flags that match
            // 0xc also match 0xd, so the state used by the 0xc branch is always read in the same
            // pass.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                    // read viewModel.configuration
                    viewModelConfiguration = viewModel.getConfiguration();
                }
                // This runs even with a null view model. Slot 0 is then set to null, so an old
                // view model's configuration no longer triggers passes.
                updateLiveDataRegistration(0, viewModelConfiguration);

                // read viewModel.configuration.getValue()
                viewModelConfigurationGetValue = viewModelConfiguration != null ? viewModelConfiguration.getValue() : null;

                // getHeartbeatPeriod is called only on a non-null configuration value; otherwise
                // the period remains 0.
                if (viewModelConfigurationGetValue != null) {
                    // read viewModel.configuration.getValue().getHeartbeatPeriod()
                    viewModelConfigurationGetValueGetHeartbeatPeriod = viewModelConfigurationGetValue.getHeartbeatPeriod();
                }
            }
            // Location is read as a plain value with no observer, so a new address appears only
            // after setViewModel or invalidateAll. A null location gives null address text.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.location
                    viewModelLocation = viewModel.getLocation();
                }

                // read viewModel.location.getAddressString()
                viewModelLocationGetAddressStringJavaLangString = viewModelLocation != null ? viewModelLocation.getAddressString() : null;
            }
            // Tracking follows the same pattern in slot 1. safeUnbox turns a missing value into
            // false, which gives alpha 0.0f, while true gives 1.0f.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.tracking
                    viewModelTracking = viewModel.getTracking();
                }
                updateLiveDataRegistration(1, viewModelTracking);

                // read viewModel.tracking.getValue()
                viewModelTrackingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTracking != null ? viewModelTracking.getValue() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelTrackingGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read viewModelTrackingGetValue ? 1.0f : 0.0f
                mboundView18androidxDatabindingViewDataBindingSafeUnboxViewModelTrackingGetValue0 = (viewModelTrackingGetValue) ? (1.0f) : (0.0f);
            }
        }
        // The state adapters run together, only when the view model changes or everything is
        // invalidated. bindPrimaryButton is applied to primaryButton, heartbeatNextButton and
        // safeZoneNextButton alike, so those three follow one state value.
        if ((dirtyFlags & 0xcL) != 0) {
            sts.cloud.secure.view.device.config.tracker.BindingAdaptersKt.bindButtonRow(this.buttonRow, viewModelState);
            sts.cloud.secure.view.device.config.tracker.BindingAdaptersKt.bindBackButton(this.exitButton, viewModelState);
            sts.cloud.secure.view.device.config.tracker.BindingAdaptersKt.bindPrimaryButton(this.primaryButton, viewModelState);
            sts.cloud.secure.view.device.config.tracker.BindingAdaptersKt.bindTitle(this.titleText, viewModelState);
            sts.cloud.secure.view.device.config.tracker.BindingAdaptersKt.bindPrimaryButton(this.heartbeatNextButton, viewModelState);
            sts.cloud.secure.view.device.config.tracker.BindingAdaptersKt.bindLocationContainer(this.locationContainer, viewModelState);
            // addressText shows the location's address string. A null address is passed through
            // as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, viewModelLocationGetAddressStringJavaLangString);
            // The three scroll pages and the header image all receive the same state in this pass,
            // so they are set from one value.
            sts.cloud.secure.view.device.config.tracker.BindingAdaptersKt.bindIntroPage(this.mboundView1, viewModelState);
            sts.cloud.secure.view.device.config.tracker.BindingAdaptersKt.bindHeartbeatPage(this.mboundView14, viewModelState);
            sts.cloud.secure.view.device.config.tracker.BindingAdaptersKt.bindSafeZonePage(this.mboundView16, viewModelState);
            sts.cloud.secure.view.device.config.tracker.BindingAdaptersKt.bindHeaderImage(this.mboundView2, viewModelState);
            sts.cloud.secure.view.device.config.tracker.BindingAdaptersKt.bindPrimaryButton(this.safeZoneNextButton, viewModelState);
            sts.cloud.secure.view.device.config.tracker.BindingAdaptersKt.bindSearchingContainer(this.searchingContainer, viewModelState);
            sts.cloud.secure.view.device.config.tracker.BindingAdaptersKt.bindSubtitle(this.subtitleText, viewModelState);
            sts.cloud.secure.view.device.config.tracker.BindingAdaptersKt.bindDescription(this.descriptionText, viewModelState);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // sourceId 3 (handleBack) goes to the exit button. Ids 2, 4 and 5
            // (onPrimaryAction) go to the primary button, heartbeatNextButton and
            // safeZoneNextButton. Id 1 (onLocationClicked) goes to the show-on-map text.
            this.exitButton.setOnClickListener(mCallback16);
            this.primaryButton.setOnClickListener(mCallback15);
            this.heartbeatNextButton.setOnClickListener(mCallback17);
            this.showOnMapText.setOnClickListener(mCallback19);
            this.safeZoneNextButton.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // While tracking is false the frame layout takes neither clicks nor focus, and its
            // alpha goes to 0.
            this.mboundView18.setClickable(viewModelTrackingGetValue);
            this.mboundView18.setFocusable(viewModelTrackingGetValue);
            sts.cloud.secure.view.BindingAdaptersKt.animateAlpha(this.mboundView18, mboundView18androidxDatabindingViewDataBindingSafeUnboxViewModelTrackingGetValue0);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The int period is boxed to Integer for the adapter, so a missing configuration
            // reaches it as 0, not null. Mask 0xd redraws this text after a configuration change,
            // a new view model or a full invalidation.
            sts.cloud.secure.view.device.config.tracker.BindingAdaptersKt.bindHeartbeatPeriod(this.statusText, viewModelState, (java.lang.Integer) (viewModelConfigurationGetValueGetHeartbeatPeriod));
        }
    }
    // callback impls
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        sts.cloud.secure.view.device.config.tracker.ConfigTrackerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // mViewModel is read once so the null check and the call share one reference even if
        // setViewModel runs meanwhile; with no view model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onLocationClicked();
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        sts.cloud.secure.view.device.config.tracker.ConfigTrackerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onPrimaryAction();
        }
    }
    private void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        sts.cloud.secure.view.device.config.tracker.ConfigTrackerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.handleBack();
        }
    }
    private void _internalCallbackOnClick4(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        sts.cloud.secure.view.device.config.tracker.ConfigTrackerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onPrimaryAction();
        }
    }
    private void _internalCallbackOnClick5(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        sts.cloud.secure.view.device.config.tracker.ConfigTrackerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onPrimaryAction();
        }
    }

    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1 to 5 does nothing.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            }
            case 3: {
                _internalCallbackOnClick3(sourceId, callbackArg_0);
                break;
            }
            case 4: {
                _internalCallbackOnClick4(sourceId, callbackArg_0);
                break;
            }
            case 5: {
                _internalCallbackOnClick5(sourceId, callbackArg_0);
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.configuration
        flag 1 (0x2L): viewModel.tracking
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): viewModelTrackingGetValue ? 1.0f : 0.0f == false
        flag 5 (0x20L): viewModelTrackingGetValue ? 1.0f : 0.0f == true
    flag mapping end*/
}
