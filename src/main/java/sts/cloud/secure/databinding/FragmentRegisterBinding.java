/*
 * Base for the registration screen binding. It holds nine views taken from the layout as public
 * final fields that callers read directly, plus a view model slot for the generated subclass. The
 * constructor hands the binding component, root and observer-slot count to ViewDataBinding, then
 * stores each view.
 */
package sts.cloud.secure.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sts.cloud.secure.view.signin.RegisterViewModel;

public abstract class FragmentRegisterBinding extends ViewDataBinding {

    public final Button signUpButton;
    public final TextInputLayout emailLayout;
    public final TextInputEditText emailInput;
    public final TextView errorText;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText passwordInput;
    public final TextInputLayout nameLayout;
    public final TextInputEditText nameInput;
    public final TextView footerText;
    /**
     * Set by the subclass; null until a model is bound.
     */
    protected RegisterViewModel mViewModel;

    /**
     * The parameter order must match the order in which the subclass passes the mapped views.
     * Swapping two views of the same type would still compile but store the wrong view in a field.
     */
    protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button signUpButton
        , TextInputLayout emailLayout
        , TextInputEditText emailInput
        , TextView errorText
        , TextInputLayout passwordLayout
        , TextInputEditText passwordInput
        , TextInputLayout nameLayout
        , TextInputEditText nameInput
        , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signUpButton = signUpButton;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.errorText = errorText;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.nameLayout = nameLayout;
        this.nameInput = nameInput;
        this.footerText = footerText;
    }
}
