/*
 * Declares the member detail screen's name field and view model slot for
 * FragmentMemberDetailBindingImpl, which finds the views and passes them to this constructor.
 */
package sts.cloud.secure.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import sts.cloud.secure.view.membership.MemberDetailViewModel;

public abstract class FragmentMemberDetailBinding extends ViewDataBinding {
    public final TextView nameText;


    /**
     * Set through setViewModel in the subclass.
     */
    protected MemberDetailViewModel mViewModel;

    protected FragmentMemberDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout memberInfo
        , TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }
}
