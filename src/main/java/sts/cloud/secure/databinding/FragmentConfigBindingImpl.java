/*
 * Binds a ConfigViewModel's state to a device configuration screen. executeBindings reads the
 * state once per pass and hands it to twelve adapters that set the buttons, texts, header image,
 * progress bar and searching container. No LiveData is observed, so views change only after
 * setViewModel or invalidateAll marks bits in mDirtyFlags and requests a pass. Clicks on the two
 * buttons reach onCallbackClick, which calls handleBack or onPrimaryAction on the view model set
 * at click time.
 */
package sts.cloud.secure.databinding;

import android.view.View;

import com.iotglobal.stssecure.R;

public class FragmentConfigBindingImpl extends FragmentConfigBinding implements sts.cloud.secure.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Four views located by id take indexes 10 to 13, after the indexes 0 to 9 used by the other
     * views, so mapBindings is asked for 14 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_image, 10);
        sViewsWithIds.put(R.id.btn_container, 11);
        sViewsWithIds.put(R.id.searching_text, 12);
        sViewsWithIds.put(R.id.searching_spinner, 13);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.ProgressBar mboundView2;
    // variables
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots: the state is read as a plain value, so a state change on its own
        // does not start a pass here. The arguments follow the base constructor's parameter order;
        // for example, primaryButton is index 8 and secondaryButton is index 7.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.configText3.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.searchingContainer.setTag(null);
        this.configText2.setTag(null);
        this.configHeaderText.setTag(null);
        this.configText1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new sts.cloud.secure.generated.callback.OnClickListener(this, 1);
        // The field names do not match the ids. mCallback5 carries id 1 and mCallback6 carries id
        // 2, and onCallbackClick switches on the id.
        mCallback6 = new sts.cloud.secure.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only one that attaches the click listeners. It is also in mask
                // 0x3, so an invalidateAll pass rebinds the state as well.
                mDirtyFlags = 0x2L;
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
        if (5 == variableId) {
            setViewModel((sts.cloud.secure.view.device.config.ConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(sts.cloud.secure.view.device.config.ConfigViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone rereads the state and reapplies every adapter, but it leaves the click
            // listeners in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed LiveData there is no slot to dispatch, so every field change is
        // ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setViewModel call during this
            // pass sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        sts.cloud.secure.view.device.config.ConfigState viewModelState = null;
        sts.cloud.secure.view.device.config.ConfigViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

            // With no view model the state stays null, and null is handed to every adapter below.
            if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The primary button gets id 2, which calls onPrimaryAction; the secondary button gets
            // id 1, which calls handleBack.
            this.primaryButton.setOnClickListener(mCallback6);
            this.secondaryButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All twelve adapters take the same state value from this pass, so the texts,
            // visibilities and image are all set from one state.
            sts.cloud.secure.view.device.config.BindingAdaptersKt.bindPrimaryButtonVisibility(this.primaryButton, viewModelState);
            sts.cloud.secure.view.device.config.BindingAdaptersKt.bindPrimaryButtonText(this.primaryButton, viewModelState);
            sts.cloud.secure.view.device.config.BindingAdaptersKt.bindSecondaryButtonText(this.secondaryButton, viewModelState);
            sts.cloud.secure.view.device.config.BindingAdaptersKt.bindSecondaryButtonVisibility(this.secondaryButton, viewModelState);
            sts.cloud.secure.view.device.config.BindingAdaptersKt.bindStatusText(this.configText3, viewModelState);
            sts.cloud.secure.view.device.config.BindingAdaptersKt.bindHeaderImage(this.mboundView1, viewModelState);
            sts.cloud.secure.view.device.config.BindingAdaptersKt.bindHeaderImageVisibility(this.mboundView1, viewModelState);
            sts.cloud.secure.view.device.config.BindingAdaptersKt.bindProgressVisibility(this.mboundView2, viewModelState);
            sts.cloud.secure.view.device.config.BindingAdaptersKt.bindSearchingVisibility(this.searchingContainer, viewModelState);
            sts.cloud.secure.view.device.config.BindingAdaptersKt.bindSearchingText(this.configText2, viewModelState);
            sts.cloud.secure.view.device.config.BindingAdaptersKt.bindHeaderText(this.configHeaderText, viewModelState);
            sts.cloud.secure.view.device.config.BindingAdaptersKt.bindDescriptionText(this.configText1, viewModelState);
        }
    }
    // callback impls
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        sts.cloud.secure.view.device.config.ConfigViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The view model is read into a local so the check and the call use one reference; with
        // none set, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onPrimaryAction();
        }
    }
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        sts.cloud.secure.view.device.config.ConfigViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.handleBack();
        }
    }

    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // Ids other than 1 and 2 do nothing.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
