/*
 * Holds the reset-password layout's submit button, email field and its layout, plus the view model
 * slot, for a subclass that performs the binding.
 */
package sts.cloud.secure.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sts.cloud.secure.view.signin.ResetPasswordViewModel;

public abstract class FragmentResetPasswordBinding extends ViewDataBinding {

    public final Button submitButton;
    public final TextInputLayout emailLayout;
    public final TextInputEditText emailInput;
    /**
     * Set through the subclass's setViewModel; while it is null, that subclass ignores clicks and
     * edits.
     */
    protected ResetPasswordViewModel viewModel;

    protected FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , TextInputLayout emailLayout
        , TextInputEditText emailInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
    }
}
