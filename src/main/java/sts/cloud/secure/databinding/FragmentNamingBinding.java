/*
 * Holds the naming screen's name field and submit button for callers, plus the view model slot.
 * The generated subclass fills the slot and passes in the views found in the layout.
 */
package sts.cloud.secure.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import sts.cloud.secure.view.setup.naming.NamingViewModel;

public abstract class FragmentNamingBinding extends ViewDataBinding {

    public final TextInputEditText nameInput;
    public final Button submitButton;
    /**
     * Set through the subclass's setViewModel; null until then.
     */
    protected NamingViewModel mViewModel;

    protected FragmentNamingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText nameInput
        , Button submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.submitButton = submitButton;
    }
}
