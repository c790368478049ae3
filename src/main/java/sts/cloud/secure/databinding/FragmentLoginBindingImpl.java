/*
 * Binds the login form to a LoginViewModel in both directions. Loading state, field errors and the
 * entered e-mail and password flow from five LiveData values to the views in executeBindings,
 * driven by bits in mDirtyFlags that setViewModel and onFieldChange set. Edits to the two text
 * fields flow back through the inverse binding listeners into the view model's MutableLiveData.
 * Clicks on the login button, forgot-password text and register button reach onCallbackClick
 * through OnClickListener objects tagged with a source id. These listeners and the text watchers
 * are attached only on a full rebind.
 */
package sts.cloud.secure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.iotglobal.stssecure.R;

import sts.cloud.secure.generated.callback.OnClickListener;
import sts.cloud.secure.view.BindingAdaptersKt;
import sts.cloud.secure.view.signin.LoginViewModel;
import sts.cloud.secure.view.signin.SignInViewModel;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding expression still need a fixed index in the bindings
        // array: error_message lands at 11 and register_text at 12.
        sViewsWithIds.put(R.id.error_message, 11);
        sViewsWithIds.put(R.id.register_text, 12);
    }
    private final ConstraintLayout rootLayout;
    private final Button registerButton;
    private final ProgressBar progressBar;
    private final Space leftSpacer;
    private final Space rightSpacer;
    /**
     * Built once in the constructor and attached only on the full rebind; they look up mViewModel
     * when clicked, so they need no rebinding when the view model changes.
     */
    private final View.OnClickListener forgotPasswordClickListener;
    private final View.OnClickListener registerButtonClickListener;
    private final View.OnClickListener loginButtonClickListener;
    // Two-way binding: writes edited text back into the view model
    private InverseBindingListener emailChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read from the field at the moment of the edit, and it is written only if
            // both the view model and its email LiveData exist; otherwise the edit stays in the
            // view alone.
            String text = TextViewBindingAdapter.getTextString(emailInput);
            SignInViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    // Setting the value marks bit 0x4 through onChangeViewModelEmail, so the next
                    // pass pushes the same text back toward the field.
                    viewModelEmail.setValue(text);
                }
            }
        }
    };
    /**
     * Writes edited password text back to the view model. It follows the same null rules as the
     * e-mail listener.
     */
    private InverseBindingListener passwordChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(passwordInput);
            SignInViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(text);
                }
            }
        }
    };

    public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings looks for 13 views: the tagged ones plus the two id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots and matches cases 0 to 4 of onFieldChange.
        super(bindingComponent, root, 5
            , (Button) bindings[5]
            , (TextInputLayout) bindings[1]
            , (TextInputEditText) bindings[2]
            , (TextView) bindings[11]
            , (TextInputLayout) bindings[3]
            , (TextInputEditText) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            );
        this.loginButton.setTag(null);
        this.emailLayout.setTag(null);
        this.emailInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.registerButton = (Button) bindings[10];
        this.registerButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.leftSpacer = (Space) bindings[7];
        this.leftSpacer.setTag(null);
        this.rightSpacer = (Space) bindings[9];
        this.rightSpacer.setTag(null);
        this.passwordLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.forgotPasswordText.setTag(null);
        setRootTag(root);
        // The source ids must match the cases in onCallbackClick: 1 is login, 2 is the forgot
        // password text and 3 is the register button.
        forgotPasswordClickListener = new OnClickListener(this, 2);
        registerButtonClickListener = new OnClickListener(this, 3);
        loginButtonClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x40 is needed: it is part of every mask in
                // executeBindings and is the only bit that selects the block attaching listeners
                // and text watchers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 is the id tied to setViewModel; any other id returns false.
        if (5 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in all five per-field masks but not in 0x40, so a new view model
            // re-reads every LiveData without re-attaching listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateLiveDataRegistration calls: 0 isLoading, 1 emailError, 2
        // email, 3 passwordError, 4 password. Returning true makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailError((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmail((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordError((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets a bit and asks for a rebind; the four
        // handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailError(MutableLiveData<String> ViewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(MutableLiveData<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordError(MutableLiveData<String> ViewModelPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets changes that arrive during binding set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignInViewModel viewModel = mViewModel;
        Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelIsLoadingGetValueNot = false;
        boolean notLoading = false;
        String viewModelEmailErrorGetValue = null;
        boolean viewModelEmailErrorJavaLangObjectNotNull = false;
        String viewModelEmailGetValue = null;
        String viewModelPasswordErrorGetValue = null;
        boolean viewModelPasswordErrorJavaLangObjectNotNull = false;
        String viewModelPasswordGetValue = null;

        // 0x7f covers all seven bits. 0x61 below is isLoading, viewModel and full rebind.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Slot 0 must match case 0 of onFieldChange; a null LiveData here drops any
                // earlier observation.
                updateLiveDataRegistration(0, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }
                // A missing loading value counts as not loading: null unboxes to false, so
                // notLoading is true and the buttons stay enabled.
                viewModelIsLoadingGetValueNot = !ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                // notLoading ends up equal to viewModelIsLoadingGetValueNot; boxing and unboxing
                // it changes nothing.
                notLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelIsLoadingGetValueNot));
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<String> viewModelEmailError = null;
                if (viewModel != null) {
                    viewModelEmailError = viewModel.getEmailError();
                }
                updateLiveDataRegistration(1, viewModelEmailError);
                if (viewModelEmailError != null) {
                    viewModelEmailErrorGetValue = viewModelEmailError.getValue();
                }
                // The error text drives two things below: the message shown and whether error
                // display is on.
                viewModelEmailErrorJavaLangObjectNotNull = viewModelEmailErrorGetValue != null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<String> viewModelEmail = null;
                if (viewModel != null) {
                    viewModelEmail = viewModel.getEmail();
                }
                updateLiveDataRegistration(2, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<String> viewModelPasswordError = null;
                if (viewModel != null) {
                    viewModelPasswordError = viewModel.getPasswordError();
                }
                updateLiveDataRegistration(3, viewModelPasswordError);
                if (viewModelPasswordError != null) {
                    viewModelPasswordErrorGetValue = viewModelPasswordError.getValue();
                }
                viewModelPasswordErrorJavaLangObjectNotNull = viewModelPasswordErrorGetValue != null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<String> viewModelPassword = null;
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(4, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
        }
        // Example: after invalidateAll dirtyFlags is 0x40, so this block runs along with every
        // other block; after only a password edit it is 0x10, so only the password text block
        // runs.
        if ((dirtyFlags & 0x40L) != 0) {
            this.loginButton.setOnClickListener(loginButtonClickListener);
            // The text watcher reports each edit to emailChangeListener; the three null arguments
            // mean no before, during or after text callbacks.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailChangeListener);
            this.registerButton.setOnClickListener(registerButtonClickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordChangeListener);
            this.forgotPasswordText.setOnClickListener(forgotPasswordClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                // Example: isLoading true gives notLoading false, so login, register and
                // forgot-password are disabled, setVisible gets true for the progress bar and
                // false for both spacers.
                this.loginButton.setEnabled(notLoading);
                this.registerButton.setEnabled(notLoading);
                BindingAdaptersKt.setVisible(this.progressBar, viewModelIsLoadingGetValue);
                BindingAdaptersKt.setVisible(this.leftSpacer, Boolean.valueOf(viewModelIsLoadingGetValueNot));
                BindingAdaptersKt.setVisible(this.rightSpacer, Boolean.valueOf(notLoading));
                this.forgotPasswordText.setEnabled(notLoading);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                // A non-null error shows its text with error display on; a null error clears the
                // text and turns error display off.
                this.emailLayout.setError(viewModelEmailErrorGetValue);
                this.emailLayout.setErrorEnabled(viewModelEmailErrorJavaLangObjectNotNull);
        }
        if ((dirtyFlags & 0x64L) != 0) {
                // TextViewBindingAdapter.setText returns without touching the field when its text
                // already matches, so a value that came from the field itself does not reset it or
                // feed back into emailChangeListener.
                TextViewBindingAdapter.setText(this.emailInput, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
                this.passwordLayout.setError(viewModelPasswordErrorGetValue);
                this.passwordLayout.setErrorEnabled(viewModelPasswordErrorJavaLangObjectNotNull);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGetValue);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId , View view) {
        // Each case reads mViewModel at click time, so a view model set after the listeners were
        // attached still gets the click; with none set the click is ignored, and an unknown source
        // id does nothing.
        switch(sourceId) {
            case 1: {
                LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.submit();
                }
                break;
            }
            case 2: {
                LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.emitResetPassword();
                }
                break;
            }
            case 3: {
                LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.emitRegister();
                }
                break;
            }
        }
    }

    /**
     * Starts with all bits set; invalidateAll in the constructor replaces it with 0x40 before any
     * bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.isLoading
        flag 1 (0x2L): ViewModel.emailError
        flag 2 (0x4L): ViewModel.email
        flag 3 (0x8L): ViewModel.passwordError
        flag 4 (0x10L): ViewModel.password
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): full rebind
    */
}
