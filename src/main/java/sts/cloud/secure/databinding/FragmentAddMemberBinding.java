/*
 * Declares the binding for the add-member form: it exposes the add button and the e-mail field and
 * holds the AddMemberViewModel that the form's expressions read.
 */
package sts.cloud.secure.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import sts.cloud.secure.view.membership.AddMemberViewModel;

public abstract class FragmentAddMemberBinding extends ViewDataBinding {
    public final Button addButton;

    public final TextInputEditText emailInput;

    /**
     * Assigned by the subclass's setViewModel; null until then.
     */
    protected AddMemberViewModel viewModel;

    protected FragmentAddMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       Button addButton, TextInputEditText emailInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.emailInput = emailInput;
    }
}
