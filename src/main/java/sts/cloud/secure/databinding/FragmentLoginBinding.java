/*
 * Declares the login screen's view fields and the view model slot that FragmentLoginBindingImpl
 * fills and binds. The subclass finds the views in the inflated layout and hands them to this
 * constructor, which stores them in public final fields for the screen's code to reach.
 */
package sts.cloud.secure.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sts.cloud.secure.view.signin.LoginViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    public final Button loginButton;
    public final TextInputLayout emailLayout;
    public final TextInputEditText emailInput;
    public final TextView errorMessage;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText passwordInput;
    public final TextView forgotPasswordText;


    /**
     * Set through setViewModel in FragmentLoginBindingImpl and null until then; the click handlers
     * and text listeners there do nothing while it is null.
     */
    protected LoginViewModel mViewModel;

    /**
     * The casts in FragmentLoginBindingImpl must follow this parameter order exactly, or views
     * land in the wrong fields.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button loginButton
        , TextInputLayout emailLayout
        , TextInputEditText emailInput
        , TextView errorMessage
        , TextInputLayout passwordLayout
        , TextInputEditText passwordInput
        , TextView registerText
        , TextView forgotPasswordText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.errorMessage = errorMessage;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.forgotPasswordText = forgotPasswordText;
    }
}
