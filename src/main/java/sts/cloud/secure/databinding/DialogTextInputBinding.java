/*
 * Declares the binding for the text input dialog layout: it exposes the edit text view and a
 * TextInput variable that subclasses accept through setTextInput, and offers inflate methods that
 * build the layout with its binding.
 */
package sts.cloud.secure.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.iotglobal.stssecure.R;

import sts.cloud.secure.view.base.DialogViewModel;

public abstract class DialogTextInputBinding extends ViewDataBinding {
    public final TextInputEditText textInputEditText;

    protected DialogViewModel.TextInput textInput;

    protected DialogTextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextInputEditText textInputEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textInputEditText = textInputEditText;
    }

    public abstract void setTextInput(DialogViewModel.TextInput textInput);

    public static DialogTextInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogTextInputBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, leaving placement of the root to the
        // caller; the result is cast to this class, so the layout must map to a binding of this
        // type.
        return (DialogTextInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_text_input, null, false, component);
    }
}
