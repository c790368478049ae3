/*
 * Binds the device registration screen to its view model: a serial text field, a submit button, a
 * contact-support button, a progress bar, and a device icon and header. Changes to the view
 * model's loading and serial LiveData, calls to setViewModel and calls to invalidateAll each set a
 * bit in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock and updates only the views whose inputs changed. Typing flows the other way, through
 * serialInputandroidTextAttrChanged into the serial LiveData, and the two button clicks reach
 * connect() or requestContactSupport() on the current view model through onCallbackClick.
 */
package sts.cloud.secure.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentDeviceRegistrationBindingImpl extends FragmentDeviceRegistrationBinding implements sts.cloud.secure.generated.callback.OnClickListener.Listener {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // writes the edited text back into the view model
    private androidx.databinding.InverseBindingListener serialInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every edit of serialInput and copies the text into getSerial(); if the view
            // model or that LiveData is null, the edit is dropped.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(serialInput);
            // localize variables for thread safety
            sts.cloud.secure.view.setup.register.DeviceRegistrationViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSerial = null;
            boolean viewModelSerialJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSerial = viewModel.getSerial();

                viewModelSerialJavaLangObjectNull = (viewModelSerial) != (null);
                if (viewModelSerialJavaLangObjectNull) {




                    // This write comes back through onChangeViewModelSerial as dirty bit 0x2,
                    // which schedules a rebind.
                    viewModelSerial.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit meanings: 0x1 means the loading LiveData changed, 0x2 the serial changed, 0x4 the view
     * model was replaced, and 0x8 asks for a full rebind. Bits 0x10 to 0x80 are set only on the
     * local copy inside executeBindings, to pick branches. Starting at -1 marks everything dirty
     * until the constructor's invalidateAll sets the value to 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.Button contactSupportButton;
    private final android.widget.ProgressBar progressBar;
    // click callbacks
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Attached to submitButton; its source id 1 routes to connect() in onCallbackClick.
     */
    private final android.view.View.OnClickListener mCallback6;

    public FragmentDeviceRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, matching the casts in the private constructor: 0 is the scroll view root, 1
        // the icon, 2 the header, 3 the serial input, 4 the submit button, 5 the contact support
        // button and 6 the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots: 0 for getLoading() and 1 for getSerial(). onFieldChange
        // switches on these same numbers.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.ScrollView) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Each bound view has the tag cleared that mapBindings used to locate it; the root gets
        // the binding's own tag through setRootTag.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.contactSupportButton = (android.widget.Button) bindings[5];
        this.contactSupportButton.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.submitButton.setTag(null);
        this.scrollView.setTag(null);
        this.serialInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new sts.cloud.secure.generated.callback.OnClickListener(this, 2);
        mCallback6 = new sts.cloud.secure.generated.callback.OnClickListener(this, 1);
        // This call must come after the callbacks are created, because the first executeBindings
        // pass (bit 0x8) attaches them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here: 0x8 is part of every mask
                // executeBindings tests, so the next pass redoes all views.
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
        // 5 is the only variable id accepted; any other id leaves the binding unchanged and
        // returns false.
        if (5 == variableId) {
            setViewModel((sts.cloud.secure.view.setup.register.DeviceRegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(sts.cloud.secure.view.setup.register.DeviceRegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read loading, serial and device type from the new
            // view model, and moves both LiveData observers to it through
            // updateLiveDataRegistration.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSerial((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // fieldId 0 is a whole-value change of the LiveData, and only that marks the loading bit;
        // returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSerial(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSerial, int fieldId) {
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
            // Because the flags are taken and zeroed under the lock, a change that arrives while
            // the views are updating sets fresh bits and gets its own pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoadingGetValue = null;
        sts.cloud.secure.data.model.DeviceType viewModelDeviceType = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSerial = null;
        java.lang.String viewModelSerialGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        boolean viewModelLoadingGetValueBoolean = false;
        sts.cloud.secure.view.setup.register.DeviceRegistrationViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        float submitButtonAlpha = 0;
        boolean viewModelSerialNotEmpty = false;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                // Registering null, which happens when there is no view model, drops any earlier
                // observer in slot 0.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
            }

            // The serial is read for any dirty bit, because viewModelSerialNotEmpty, and through it
            // the button state, depends on it.
            if (viewModel != null) {
                viewModelSerial = viewModel.getSerial();
            }
            updateLiveDataRegistration(1, viewModelSerial);


            if (viewModelSerial != null) {
                viewModelSerialGetValue = viewModelSerial.getValue();
            }


            // Example: the serial "AB" has length 2, which is greater than 0, so the result is
            // true; a null value or an empty string gives false.
            viewModelSerialNotEmpty = ((viewModelSerialGetValue != null) ? (viewModelSerialGetValue.length()) : 0) > (0);
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelSerialNotEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // Device type comes from a plain getter with no observer, so it is re-read only when
            // the view model is replaced or on a full rebind.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    viewModelDeviceType = viewModel.getDeviceType();
                }
            }
        }

        // the loading state is only read once the input is not empty
        if ((dirtyFlags & 0x80L) != 0) {

            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }
            updateLiveDataRegistration(0, viewModelLoading);


            if (viewModelLoading != null) {
                viewModelLoadingGetValue = viewModelLoading.getValue();
            }
            // The negation turns loading into "may submit". safeUnbox maps a null loading value to
            // false, so an unset loading state counts as not loading.
            viewModelLoadingGetValueBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // the submit button is enabled only while not loading and with a non-empty input
            viewModelLoadingGetValueBoolean = ((viewModelSerialNotEmpty) ? (viewModelLoadingGetValueBoolean) : (false));
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelLoadingGetValueBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(viewModelLoadingGetValueBoolean));
            submitButtonAlpha = ((viewModelLoadingGetValueBoolean) ? (1.0f) : (0.5f));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            sts.cloud.secure.view.setup.BindingAdaptersKt.setDeviceIcon(this.mboundView1, viewModelDeviceType);
            sts.cloud.secure.view.setup.BindingAdaptersKt.setDeviceHeader(this.mboundView2, viewModelDeviceType);
        }
        // The listeners and the text watcher are attached only on a full rebind, which the
        // constructor triggers once.
        if ((dirtyFlags & 0x8L) != 0) {

            this.contactSupportButton.setOnClickListener(mCallback7);
            this.submitButton.setOnClickListener(mCallback6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.serialInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, serialInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This takes the raw value from getLoading(), which may be null, not the
            // negated one used for the button.
            sts.cloud.secure.view.BindingAdaptersKt.setVisible(this.progressBar, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // View.setAlpha needs API level 11 or later.
            if (getBuildSdkInt() >= 11) {
                this.submitButton.setAlpha(submitButtonAlpha);
            }
            this.submitButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
        }
        // This runs when the serial, the view model or everything changed, which includes after
        // each keystroke through the inverse listener. The adapter skips text that equals what the
        // field already shows.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialInput, viewModelSerialGetValue);
        }
    }
    // dispatches the click callbacks by their source id
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // Both cases read mViewModel at click time, so a click before setViewModel, or after it
        // was set to null, does nothing.
        switch(sourceId) {
            case 2: {
                // callback2: viewModel.requestContactSupport()
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                sts.cloud.secure.view.setup.register.DeviceRegistrationViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.requestContactSupport();
                }
                break;
            }
            case 1: {
                // callback1: viewModel.connect()
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                sts.cloud.secure.view.setup.register.DeviceRegistrationViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.connect();
                }
                break;
            }
        }
    }
}
