/*
 * Keeps the naming screen in two-way step with NamingViewModel. isLoading, error and nameInput are
 * observed in slots 0 to 2, and nameWatcher copies typed text back into nameInput. Changes set
 * bits in mDirtyFlags (0x1 loading, 0x2 error, 0x4 name, 0x8 model, 0x10 full rebind).
 * executeBindings takes and clears these bits, re-reads only the affected values, and updates the
 * header texts, error state, progress bar, field text, and the submit button's enabled state and
 * alpha. The button's click calls submit on the current model.
 */
package sts.cloud.secure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import sts.cloud.secure.view.setup.BindingAdaptersKt;
import sts.cloud.secure.view.setup.SetupStep;
import sts.cloud.secure.view.setup.naming.NamingViewModel;

public class FragmentNamingBindingImpl extends FragmentNamingBinding implements sts.cloud.secure.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every mapped view carries a binding tag, so no lookup table by id is needed.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    /**
     * Header text chosen from the step by setNamingHeader.
     */
    private final android.widget.TextView mboundView1;
    /**
     * Carries the hint and shows the error message.
     */
    private final com.google.android.material.textfield.TextInputLayout mboundView2;
    /**
     * Recommendation text chosen from the step.
     */
    private final android.widget.TextView mboundView4;
    /**
     * Visible according to the raw isLoading value.
     */
    private final android.widget.ProgressBar mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nameWatcher = new androidx.databinding.InverseBindingListener() {
        // Called after the field's text changes. It pushes the text into viewModel.nameInput,
        // which notifies slot 2 and leads to a pass that writes the same text back to the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.nameInput
            String nameInputVal = TextViewBindingAdapter.getTextString(nameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nameInput
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameInput = null;
            // viewModel
            sts.cloud.secure.view.setup.naming.NamingViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNameInput = viewModel.getNameInput();

                boolean viewModelNameInputJavaLangObjectNull = false;

                viewModelNameInputJavaLangObjectNull = (viewModelNameInput) != (null);
                if (viewModelNameInputJavaLangObjectNull) {
                    // LiveData.setValue must run on the main thread, which holds here since
                    // text-change callbacks arrive there.
                    viewModelNameInput.setValue(((java.lang.String) (nameInputVal)));
                }
            }
        }
    };

    public FragmentNamingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 views, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNamingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed slots: 0 isLoading, 1 error, 2 nameInput. These ids must match onFieldChange
        // and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.nameInput.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new sts.cloud.secure.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, since the full-rebind pass attaches it to submitButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask used in executeBindings, so the first pass computes
                // everything.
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
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((sts.cloud.secure.view.setup.naming.NamingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(sts.cloud.secure.view.setup.naming.NamingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls in every group mask except the bare 0x10 check. A new model therefore
            // refreshes all values but does not reattach the watcher or the click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the framework schedule a pass; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNameInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only fieldId 0, the whole-value change reported by a LiveData observer, marks the slot
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.lifecycle.LiveData<java.lang.String> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameInput, int fieldId) {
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
        // Snapshot and clear under the lock, so a change arriving mid-pass sets a fresh bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NamingViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelIsLoading = null;
        Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelIsLoadingNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;
        SetupStep viewModelStep = null;
        String viewModelErrorGetValue = null;
        boolean viewModelErrorJavaLangObjectNull = false;
        String viewModelNameInputGetValue = null;
        boolean viewModelNameInputNonEmpty = false;
        boolean viewModelNameInputNonEmptyViewModelIsLoadingNot = false;
        float viewModelIsLoadingFloat05Float10 = 0f;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is full rebind, model or isLoading.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(0, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }

                // read !viewModel.isLoading.getValue()
                viewModelIsLoadingNot = !ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                // Re-boxing and unboxing leaves the value unchanged: it is true exactly when
                // isLoading is false or null.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelIsLoadingNot));
            }
            // step comes from a plain getter and is not observed, so it is re-read only when the
            // model or a full rebind is dirty.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read viewModel.step
                viewModelStep = viewModel.getStep();
            }
            // 0x1a is full rebind, model or error.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<String> viewModelError = null;
                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                }
                updateLiveDataRegistration(1, viewModelError);

                if (viewModelError != null) {
                    // read viewModel.error.getValue()
                    viewModelErrorGetValue = viewModelError.getValue();
                }

                // read viewModel.error.getValue() != null
                viewModelErrorJavaLangObjectNull = (viewModelErrorGetValue) != (null);
            }
            // 0x1d includes the loading bit, so a loading change also recomputes the button even
            // though the text is unchanged.
            if ((dirtyFlags & 0x1dL) != 0) {
                MutableLiveData<String> viewModelNameInput = null;
                if (viewModel != null) {
                    // read viewModel.nameInput
                    viewModelNameInput = viewModel.getNameInput();
                }
                updateLiveDataRegistration(2, viewModelNameInput);

                if (viewModelNameInput != null) {
                    // read viewModel.nameInput.getValue()
                    viewModelNameInputGetValue = viewModelNameInput.getValue();
                }

                // read viewModel.nameInput.getValue().length() > 0
                viewModelNameInputNonEmpty = (viewModelNameInputGetValue != null ? viewModelNameInputGetValue.length() : 0) > 0;
                // Non-empty text sets 0x40 so that isLoading is read below even when only the name
                // changed. Example: typing a first letter dirties only 0x4 and the 0x19 group is
                // skipped. Without the 0x40 block, viewModelIsLoadingNot would stay false and keep
                // the button disabled.
                if (viewModelNameInputNonEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        // An empty name needs no loading value, because the button is disabled
                        // anyway.
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // the loading state is also needed for the button once a name is entered
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading();
            }
            updateLiveDataRegistration(0, viewModelIsLoading);
            if (viewModelIsLoading != null) {
                viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
            }
            viewModelIsLoadingNot = !ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // the button is enabled for a non-empty name while not loading
            if (viewModelNameInputNonEmpty) {
                viewModelNameInputNonEmptyViewModelIsLoadingNot = viewModelIsLoadingNot;
            }
            viewModelNameInputNonEmptyViewModelIsLoadingNot = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelNameInputNonEmptyViewModelIsLoadingNot));
            dirtyFlags |= viewModelNameInputNonEmptyViewModelIsLoadingNot ? 0x100L : 0x80L;
            // Example: name "Ann" with isLoading false gives enabled true and alpha 1.0. An empty
            // name, or isLoading true, gives false and 0.5.
            viewModelIsLoadingFloat05Float10 = viewModelNameInputNonEmptyViewModelIsLoadingNot ? 1.0F : 0.5F;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Header, hint and recommendation all derive from the same step value, which is null
            // when no model is set.
            BindingAdaptersKt.setNamingHeader(this.mboundView1, viewModelStep);
            BindingAdaptersKt.setNamingHint(this.mboundView2, viewModelStep);
            BindingAdaptersKt.setNamingRecommendation(this.mboundView4, viewModelStep);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView2.setError(viewModelErrorGetValue);
            // The error display is enabled only for a non-null message.
            this.mboundView2.setErrorEnabled(viewModelErrorJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            sts.cloud.secure.view.BindingAdaptersKt.setVisible(this.mboundView6, viewModelIsLoadingGetValue);
            // nameInput accepts typing only while isLoading is not true.
            this.nameInput.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading);
        }
        // 0x1c omits the loading bit, so loading changes never rewrite the text.
        // TextViewBindingAdapter.setText also skips text equal to what the field holds, so the
        // round trip started by nameWatcher does not set the same text again.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelNameInputGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher is attached once, on a full rebind, and reads mViewModel when it fires.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameWatcher);
            this.submitButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // setAlpha exists from API 11 on, hence the build check.
            if (getBuildSdkInt() >= 11) {
                this.submitButton.setAlpha(viewModelIsLoadingFloat05Float10);
            }
            this.submitButton.setEnabled(viewModelNameInputNonEmptyViewModelIsLoadingNot);
        }
    }

    /**
     * The submit button is the only click source, so sourceId is not checked. Without a model the
     * click does nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        sts.cloud.secure.view.setup.naming.NamingViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.submit();
        }
    }
    // dirty flag, all bits set until the first binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
