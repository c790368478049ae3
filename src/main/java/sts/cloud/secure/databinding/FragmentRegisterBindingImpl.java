/*
 * Keeps the register form's views in step with a RegisterViewModel and sends edits and clicks back
 * to it. Each change is recorded as a bit in mDirtyFlags and then asks for a rebind. There is one
 * bit per observed LiveData, one for a new view model and one for a full refresh. executeBindings
 * takes and clears those bits, then re-reads and reapplies only the values whose bits are set.
 * Text edits go the other way, through the inverse listeners into the view model's
 * MutableLiveData. The two click callbacks reach the view model through onCallbackClick by source
 * id.
 */
package sts.cloud.secure.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import sts.cloud.secure.Event;
import sts.cloud.secure.logic.error.ErrorEvent;
import sts.cloud.secure.view.signin.RegisterViewModel;
import sts.cloud.secure.view.signin.SignInViewModel;

/**
 * Binds the register form to a RegisterViewModel. Eight LiveData fields are observed, three text
 * fields write back, and two clicks are routed through onCallbackClick.
 */
public class FragmentRegisterBindingImpl extends FragmentRegisterBinding implements sts.cloud.secure.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings is given no included layouts and no id-only views to map.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        // Copies emailInput into viewModel.email. If the view model or that LiveData is null,
        // the edit is dropped and nothing is stored.
        @Override
        public void onChange() {
            // setValue below notifies the email observer, which marks bit 0x10 and rebinds.
            // setText then finds the same text and writes nothing, so an edit does not loop back
            // into this listener.
            String text = TextViewBindingAdapter.getTextString(FragmentRegisterBindingImpl.this.emailInput);
            SignInViewModel viewModel = FragmentRegisterBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> email = viewModel.getEmail();
                if (email != null) {
                    email.setValue(text);
                }
            }
        }
    };
    /**
     * Attached to nameInput's text watcher only in a full-refresh pass (bit 0x200), and it reads
     * mViewModel at call time, so it follows a later view model swap.
     */
    private InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        // Copies nameInput into viewModel.name. The edit is dropped when the
        // view model or the LiveData is null.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FragmentRegisterBindingImpl.this.nameInput);
            RegisterViewModel viewModel = FragmentRegisterBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> name = viewModel.getName();
                if (name != null) {
                    name.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        // Copies passwordInput into viewModel.password. The edit is dropped when the view
        // model or the LiveData is null.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FragmentRegisterBindingImpl.this.passwordInput);
            SignInViewModel viewModel = FragmentRegisterBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> password = viewModel.getPassword();
                if (password != null) {
                    password.setValue(text);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so a pass is pending from construction; the constructor's
     * invalidateAll then narrows it to 0x200. Bits 0x1 to 0x80 match local field ids 0 to 7 in
     * onFieldChange, 0x100 marks a new view model and 0x200 a full refresh. After construction it
     * is changed only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Progress bar at index 10, whose visibility follows isLoading through setVisible.
     */
    private final android.widget.ProgressBar mboundView10;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * mCallback3 (source id 1) goes on footerText and mCallback4 (source id 2) on signUpButton;
     * both report to onCallbackClick.
     */
    private final android.view.View.OnClickListener mCallback4;

    public FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the number of views mapBindings collects; the constructor below casts indices 0 to
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the local field count, one slot for each LiveData registration id 0 to 7 used in
        // executeBindings.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to find each view.
        this.signUpButton.setTag(null);
        this.emailLayout.setTag(null);
        this.emailInput.setTag(null);
        this.errorText.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.nameLayout.setTag(null);
        this.nameInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.footerText.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new sts.cloud.secure.generated.callback.OnClickListener(this, 1);
        mCallback4 = new sts.cloud.secure.generated.callback.OnClickListener(this, 2);
        // Must come after the callbacks and views are assigned, because the first pass attaches
        // mCallback3, mCallback4 and the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 0x200 alone reaches every block, because each
                // mask in executeBindings contains it (0x3ff, 0x301 … 0x380), and it is the only
                // bit that attaches the click and text listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has values not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the view model variable
        if (5 == variableId) {
            // Any other id returns false, so the caller can tell that this binding holds no such
            // variable.
            setViewModel((sts.cloud.secure.view.signin.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(sts.cloud.secure.view.signin.RegisterViewModel ViewModel) {
        // Stored before the bit is set, so the pass that the bit triggers reads the new model. Bit
        // 0x100 re-reads all eight LiveData and re-registers their observers, dropping those of
        // the previous model. It does not re-attach listeners, which only 0x200 does.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration, and each case marks that
        // LiveData's bit; for example, 4 is email and sets 0x10. Unknown ids return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNameError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPublicErrors((androidx.lifecycle.LiveData<sts.cloud.secure.Event<sts.cloud.secure.logic.error.ErrorEvent>>) object, fieldId);
            case 4 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPasswordError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only fieldId 0 is treated as a change here and in the seven handlers below. Returning
        // true lets the base class schedule a rebind, while false leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameError(androidx.lifecycle.LiveData<java.lang.String> ViewModelNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPublicErrors(androidx.lifecycle.LiveData<sts.cloud.secure.Event<sts.cloud.secure.logic.error.ErrorEvent>> ViewModelPublicErrors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock. A change that arrives during this pass
            // then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        java.lang.String viewModelNameErrorGetValue = null;
        boolean viewModelPublicErrorsHasValue = false;
        java.lang.String viewModelEmailGetValue = null;
        java.lang.String viewModelPasswordErrorGetValue = null;
        // Read once, so every block of this pass uses the same view model even if setViewModel
        // runs meanwhile.
        sts.cloud.secure.view.signin.RegisterViewModel viewModel = this.mViewModel;
        boolean viewModelNotLoading = false;
        boolean viewModelNameErrorNotNull = false;
        java.lang.String viewModelNameGetValue = null;
        java.lang.String viewModelEmailErrorGetValue = null;
        boolean viewModelEmailErrorNotNull = false;
        java.lang.String viewModelPasswordGetValue = null;
        boolean viewModelPasswordErrorNotNull = false;

        // 0x3ff covers all ten bits. When none is set, the reads are skipped, and every apply
        // block below is skipped too.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each block mask is 0x300 plus one LiveData bit, so a value is re-read on a full
            // refresh, on a new model, or when that LiveData alone changed. For example, an email
            // edit sets only 0x10: 0x310 matches, 0x301 does not, and only the email text is
            // reapplied.
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Registering under id 0 observes this LiveData and routes its changes to
                // onFieldChange case 0. Passing null when there is no view model drops the old
                // observer.
                updateLiveDataRegistration(0, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }
                // A null LiveData or null value unboxes to false, so notLoading becomes true and
                // the button stays enabled; only a held true disables it.
                viewModelNotLoading = safeUnbox(Boolean.valueOf(!safeUnbox(viewModelIsLoadingGetValue)));
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<String> viewModelEmailError = null;
                if (viewModel != null) {
                    // read viewModel.emailError
                    viewModelEmailError = viewModel.getEmailError();
                }
                updateLiveDataRegistration(1, viewModelEmailError);
                if (viewModelEmailError != null) {
                    viewModelEmailErrorGetValue = viewModelEmailError.getValue();
                }
                // A non-null string, even an empty one, turns the error slot on below; null turns
                // it off.
                viewModelEmailErrorNotNull = viewModelEmailErrorGetValue != null;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<String> viewModelNameError = null;
                if (viewModel != null) {
                    // read viewModel.nameError
                    viewModelNameError = viewModel.getNameError();
                }
                updateLiveDataRegistration(2, viewModelNameError);
                if (viewModelNameError != null) {
                    viewModelNameErrorGetValue = viewModelNameError.getValue();
                }
                viewModelNameErrorNotNull = viewModelNameErrorGetValue != null;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<Event<ErrorEvent>> viewModelPublicErrors = null;
                if (viewModel != null) {
                    // read viewModel.publicErrors
                    viewModelPublicErrors = viewModel.getPublicErrors();
                }
                updateLiveDataRegistration(3, viewModelPublicErrors);
                // Only whether an Event is held matters, not its content. A null LiveData or null
                // value hides errorText.
                viewModelPublicErrorsHasValue = (viewModelPublicErrors != null ? viewModelPublicErrors.getValue() : null) != null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<String> viewModelEmail = null;
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                updateLiveDataRegistration(4, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<String> viewModelPasswordError = null;
                if (viewModel != null) {
                    // read viewModel.passwordError
                    viewModelPasswordError = viewModel.getPasswordError();
                }
                updateLiveDataRegistration(5, viewModelPasswordError);
                if (viewModelPasswordError != null) {
                    viewModelPasswordErrorGetValue = viewModelPasswordError.getValue();
                }
                viewModelPasswordErrorNotNull = viewModelPasswordErrorGetValue != null;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateLiveDataRegistration(6, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGetValue = viewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<String> viewModelPassword = null;
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(7, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
        }
        // Listeners are attached only on a full refresh. A new view model keeps the ones already
        // set, since they read mViewModel when they fire.
        if ((dirtyFlags & 0x200L) != 0) {
            this.signUpButton.setOnClickListener(mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
            this.footerText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Sign-up is disabled while loading, so submit cannot be clicked during a request. The
            // progress bar gets the boxed value, which may be null.
            this.signUpButton.setEnabled(viewModelNotLoading);
            sts.cloud.secure.view.BindingAdaptersKt.setVisible(this.mboundView10, viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // setError(null) together with setErrorEnabled(false) hides the email message and its
            // slot.
            this.emailLayout.setError(viewModelEmailErrorGetValue);
            this.emailLayout.setErrorEnabled(viewModelEmailErrorNotNull);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // TextViewBindingAdapter.setText returns early when the content is unchanged, which
            // keeps the cursor in place and ends the round trip with the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // Boxed so that setVisible receives the same Boolean form as the progress bar does.
            sts.cloud.secure.view.BindingAdaptersKt.setVisible(this.errorText, Boolean.valueOf(viewModelPublicErrorsHasValue));
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.nameLayout.setError(viewModelNameErrorGetValue);
            this.nameLayout.setErrorEnabled(viewModelNameErrorNotNull);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelNameGetValue);
        }
        // Same null rule as the email and name errors: null hides the slot, and any string shows
        // it.
        if ((dirtyFlags & 0x320L) != 0) {
            this.passwordLayout.setError(viewModelPasswordErrorGetValue);
            this.passwordLayout.setErrorEnabled(viewModelPasswordErrorNotNull);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGetValue);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 is footerText,
        // which opens the terms, and 2 is signUpButton, which submits. Any other id, or a null
        // view model, does nothing.
        switch(sourceId) {
            case 1: {
                RegisterViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.openTerms();
                }
                break;
            }
            case 2: {
                RegisterViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.submit();
                }
                break;
            }
        }
    }
}
