/*
 * Binds a dialog's edit text both ways to the MutableLiveData held by a TextInput. A value change
 * or a new TextInput sets a dirty bit and schedules executeBindings, which re-reads the value,
 * moves the observer to the current LiveData and writes the text into the field. In the other
 * direction the text watcher, attached only on a full invalidate, calls textAttrChanged, which
 * pushes each edit into the same LiveData. That write marks the value dirty again, and the pass it
 * triggers finds the field already holding the same text.
 */
package sts.cloud.secure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;

import sts.cloud.secure.view.base.DialogViewModel;

public class DialogTextInputBindingImpl extends DialogTextInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 live value changed, 0x2 TextInput replaced, 0x4 full invalidate.
     */
    private long mDirtyFlags = -1L;
    /**
     * Runs on each text change reported by the watcher; with no TextInput or no LiveData the edit
     * is dropped rather than stored.
     */
    private InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into the text input's live data
            String callbackArg_0 = TextViewBindingAdapter.getTextString(textInputEditText);
            DialogViewModel.TextInput textInput = DialogTextInputBindingImpl.this.textInput;
            boolean textInputJavaLangObjectNull = false;
            MutableLiveData<String> textInputLiveValue = null;
            boolean textInputLiveValueJavaLangObjectNull = false;

            textInputJavaLangObjectNull = (textInput) != (null);
            if (textInputJavaLangObjectNull) {

                textInputLiveValue = textInput.getLiveValue();

                textInputLiveValueJavaLangObjectNull = (textInputLiveValue) != (null);
                if (textInputLiveValueJavaLangObjectNull) {

                    // MutableLiveData.setValue must run on the main thread, which holds here
                    // because the watcher is called from the edit text's UI callbacks.
                    textInputLiveValue.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DialogTextInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array of 2 views: the root ConstraintLayout at 0 and the edit text at 1; no view is
        // looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogTextInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the TextInput's live value at local field id 0.
        super(bindingComponent, root, 1, (TextInputEditText) bindings[1]);
        this.textInputEditText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Setting only 0x4 still runs every step, because the value steps test 0x7 and the
            // watcher step tests 0x4 itself.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 5 is the binding id of the text input variable
        if (5 == variableId) {
            setTextInput((DialogViewModel.TextInput) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTextInput(DialogViewModel.TextInput textInput) {
        this.textInput = textInput;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTextInputLiveValue((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTextInputLiveValue(MutableLiveData<String> TextInputLiveValue, int fieldId) {
        // Only a change of the whole value (field id 0) dirties the binding; returning true lets
        // the base class schedule the rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        String textInputLiveValueGetValue = null;
        DialogViewModel.TextInput textInput = this.textInput;
        MutableLiveData<String> textInputLiveValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (textInput != null) {
                // read textInput.liveValue
                textInputLiveValue = textInput.getLiveValue();
            }
            // Re-registered on each pass, so a swapped TextInput is observed in place of the old
            // one, and a null one drops the observer.
            updateLiveDataRegistration(0, textInputLiveValue);

            if (textInputLiveValue != null) {
                // read textInput.liveValue.getValue()
                textInputLiveValueGetValue = textInputLiveValue.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no TextInput or no LiveData, null is passed here.
            TextViewBindingAdapter.setText(this.textInputEditText, textInputLiveValueGetValue);
        }
        // Only a full invalidate attaches the watcher, so value changes and setTextInput do not
        // attach it again.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.textInputEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, textAttrChanged);
        }
    }

}
