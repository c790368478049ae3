/*
 * Connects the reset-password form to a ResetPasswordViewModel. Its loading state, email text and
 * email error drive the views, email edits go back into the view model, and the submit button
 * calls resetPassword. Changes set bits in mDirtyFlags and request a rebind: 0x1 loading, 0x2
 * email, 0x4 email error, 0x8 new view model and 0x10 full refresh. executeBindings takes and
 * clears those bits, re-reads only the LiveData whose masks match, then applies the values.
 */
package sts.cloud.secure.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import sts.cloud.secure.view.signin.ResetPasswordViewModel;
import sts.cloud.secure.view.signin.SignInViewModel;

public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding implements sts.cloud.secure.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        // Copies emailInput into viewModel.email. The edit is dropped when the view model or
        // that LiveData is null.
        @Override
        public void onChange() {
            // setValue notifies the email observer, which marks 0x2 and rebinds. setText then
            // finds matching text and skips the write, so the edit does not loop.
            String text = TextViewBindingAdapter.getTextString(FragmentResetPasswordBindingImpl.this.emailInput);
            SignInViewModel viewModel = FragmentResetPasswordBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> email = viewModel.getEmail();
                if (email != null) {
                    email.setValue(text);
                }
            }
        }
    };
    /**
     * Starts with all bits set, so a pass is pending at construction; the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress bar at index 4, whose visibility tracks isLoading.
     */
    private final android.widget.ProgressBar mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback16;

    public FragmentResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 views are mapped, at indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: isLoading, email and emailError, registered as ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        this.submitButton.setTag(null);
        this.emailLayout.setTag(null);
        this.emailInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new sts.cloud.secure.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback16 is built, because the first pass attaches it to submitButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches every block mask below (0x1f, 0x19, 0x1a, 0x1c) and is the only bit
                // that attaches the click listener and the text watcher.
                mDirtyFlags = 0x10L;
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
        // 5 is the id of the view model variable
        if (5 == variableId) {
            // Other ids return false, so 5 is the only variable this binding accepts.
            setViewModel((sts.cloud.secure.view.signin.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(sts.cloud.secure.view.signin.ResetPasswordViewModel ViewModel) {
        // Bit 0x8 re-reads and re-registers the new model's three LiveData. The listeners stay as
        // the full refresh set them and read this field each time they fire.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps registration ids to bits: 0 isLoading to 0x1, 1 email to 0x2, 2 emailError to 0x4.
        // A handler returns true only for fieldId 0, which makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmailError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during this pass is kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignInViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelNotLoading = false;
        java.lang.String viewModelEmailGetValue = null;
        java.lang.String viewModelEmailErrorGetValue = null;
        boolean viewModelEmailErrorNotNull = false;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is 0x10, 0x8 and 0x1, so loading is re-read on a full refresh, on a new model
            // or on a loading change. An error change alone (0x4) skips this block and matches
            // only 0x1c.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Observes isLoading under id 0; a null argument, when there is no view model,
                // drops the previous observer.
                updateLiveDataRegistration(0, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }
                // A null LiveData or null value counts as not loading, so the button is enabled;
                // only a held true disables it.
                viewModelNotLoading = safeUnbox(Boolean.valueOf(!safeUnbox(viewModelIsLoadingGetValue)));
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<String> viewModelEmail = null;
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                updateLiveDataRegistration(1, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<String> viewModelEmailError = null;
                if (viewModel != null) {
                    // read viewModel.emailError
                    viewModelEmailError = viewModel.getEmailError();
                }
                updateLiveDataRegistration(2, viewModelEmailError);
                if (viewModelEmailError != null) {
                    viewModelEmailErrorGetValue = viewModelEmailError.getValue();
                }
                // The error slot turns on for any non-null string and off for null, and
                // setError(null) also clears the message.
                viewModelEmailErrorNotNull = viewModelEmailErrorGetValue != null;
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.submitButton.setEnabled(viewModelNotLoading);
            sts.cloud.secure.view.BindingAdaptersKt.setVisible(this.mboundView4, viewModelIsLoadingGetValue);
        }
        // Only the full refresh attaches the listener and the watcher, so they are set once and
        // survive a view model swap.
        if ((dirtyFlags & 0x10L) != 0) {
            this.submitButton.setOnClickListener(mCallback16);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.emailLayout.setError(viewModelEmailErrorGetValue);
            this.emailLayout.setErrorEnabled(viewModelEmailErrorNotNull);
        }
        // setText skips the write when the content already matches, which keeps the cursor in
        // place while typing.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmailGetValue);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is not checked because mCallback16 is the only click source; nothing happens
        // without a view model.
        ResetPasswordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.resetPassword();
        }
    }
}
