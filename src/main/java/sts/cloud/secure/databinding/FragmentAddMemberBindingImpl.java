/*
 * Connects the add-member form to its view model through three observed LiveData values: a loading
 * flag that disables the e-mail field, the e-mail text bound both ways, and an error message shown
 * on the input layout. Each source has its own dirty bit, so executeBindings recomputes only the
 * views that depend on what changed, while a new view model or an invalidate redoes all three. A
 * tap on the add button reaches onCallbackClick through mCallback1, which forwards it to the view
 * model's addUser.
 */
package sts.cloud.secure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sts.cloud.secure.generated.callback.OnClickListener;
import sts.cloud.secure.view.membership.AddMemberViewModel;

/**
 * Also receives clicks routed through OnClickListener, which calls onCallbackClick with the source id.
 */
public class FragmentAddMemberBindingImpl extends FragmentAddMemberBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ScrollView mboundView0;
    private final TextInputLayout mboundView1;
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 loading flag, 0x2 e-mail text, 0x4 error message, 0x8 view model replaced, 0x10
     * full invalidate; each mask below is 0x18 plus one source bit, for example 0x19 for loading.
     */
    private long mDirtyFlags = -1L;
    /**
     * Runs for each edit reported by the text watcher; the edit is dropped when there is no view
     * model or no e-mail LiveData.
     */
    private InverseBindingListener emailInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.emailInput
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            AddMemberViewModel viewModel = FragmentAddMemberBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            MutableLiveData<String> viewModelEmailInput = null;
            boolean viewModelEmailInputJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmailInput = viewModel.getEmailInput();

                viewModelEmailInputJavaLangObjectNull = (viewModelEmailInput) != (null);
                if (viewModelEmailInputJavaLangObjectNull) {

                    viewModelEmailInput.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentAddMemberBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Bindings array of 4: scroll view 0, input layout 1, e-mail input 2, add button 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentAddMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: the loading flag, the e-mail text and the error message at local
        // ids 0, 1 and 2; the button and the field come from indices 3 and 2.
        super(bindingComponent, root, 3, (Button) bindings[3], (TextInputEditText) bindings[2]);
        this.addButton.setTag(null);
        this.emailInput.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, yet it satisfies every mask below, so one pass rebinds all views
            // and attaches the listener and the watcher.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 5 is the binding id of the view model variable
        if (5 == variableId) {
            setViewModel((AddMemberViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AddMemberViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is part of every mask, so a new view model makes all three LiveData values be
            // re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registrations in executeBindings: 0 loading, 1 e-mail, 2
        // error.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoadingState((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelEmailInput((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelErrorMessageLive((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoadingState(LiveData<Boolean> ViewModelLoadingState, int fieldId) {
        // Field id 0 means the value itself changed; each handler sets only its own bit, so the
        // next pass touches only the views fed by that source.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmailInput(MutableLiveData<String> ViewModelEmailInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorMessageLive(LiveData<String> ViewModelErrorMessageLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        boolean viewModelErrorMessageLiveGetValueJavaLangObjectNull = false;
        Boolean viewModelLoadingStateGetValue = null;
        String viewModelErrorMessageLiveGetValue = null;
        LiveData<String> viewModelErrorMessageLive = null;
        LiveData<Boolean> viewModelLoadingState = null;
        String viewModelEmailInputValue = null;
        MutableLiveData<String> viewModelEmailInput = null;
        AddMemberViewModel viewModel = this.viewModel;

        boolean viewModelLoadingStateGetValueNot = false;

        // Example: if only the error message changed, the flags are 0x4, so only the 0x1c block
        // runs and the e-mail text and enabled state are left alone.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                // Each registration replaces the earlier LiveData for that field id, so swapping
                // view models moves the observer, and a null one stops it.
                updateLiveDataRegistration(0, viewModelLoadingState);


                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.getValue()
                    viewModelLoadingStateGetValue = viewModelLoadingState.getValue();
                }

                // the input is enabled only while not loading
                viewModelLoadingStateGetValueNot = (!ViewDataBinding.safeUnbox(viewModelLoadingStateGetValue));
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.emailInput
                    viewModelEmailInput = viewModel.getEmailInput();
                }
                updateLiveDataRegistration(1, viewModelEmailInput);


                if (viewModelEmailInput != null) {
                    // read viewModel.emailInput.getValue()
                    viewModelEmailInputValue = viewModelEmailInput.getValue();
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorMessageLive
                    viewModelErrorMessageLive = viewModel.getErrorMessageLive();
                }
                updateLiveDataRegistration(2, viewModelErrorMessageLive);


                if (viewModelErrorMessageLive != null) {
                    // read viewModel.errorMessageLive.getValue()
                    viewModelErrorMessageLiveGetValue = viewModelErrorMessageLive.getValue();
                }

                viewModelErrorMessageLiveGetValueJavaLangObjectNull = (viewModelErrorMessageLiveGetValue) != (null);
            }
        }

        // Listener and watcher are attached only on a full invalidate; a view model swap keeps
        // them, and they read this.viewModel when they fire.
        if ((dirtyFlags & 0x10L) != 0) {
            this.addButton.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, emailInputAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // setText skips an unchanged value, so text written back by emailInputAttrChanged does not
            // loop.
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailInputValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null loading value unboxes to false, so the field stays enabled before the view
            // model reports any state.
            this.emailInput.setEnabled(viewModelLoadingStateGetValueNot);
        }
        // The error area is enabled only when a message exists; a null message clears the text and
        // disables the area.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView1.setError(viewModelErrorMessageLiveGetValue);
            this.mboundView1.setErrorEnabled(viewModelErrorMessageLiveGetValueJavaLangObjectNull);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        AddMemberViewModel viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.addUser();
        }
    }

}
