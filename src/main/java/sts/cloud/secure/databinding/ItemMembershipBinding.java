/*
 * Declares the binding for a list row that shows one membership. It holds the role text view, plus
 * the membership and members view model that a subclass reads when it binds. The static inflate
 * methods inflate R.layout.item_membership and return the binding; the three-argument form passes
 * the default binding component.
 */
package sts.cloud.secure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iotglobal.stssecure.R;

import sts.cloud.secure.data.model.Membership;
import sts.cloud.secure.view.membership.MembersViewModel;

public abstract class ItemMembershipBinding extends ViewDataBinding {

    public final TextView roleText;

    /**
     * Both variables are protected so the subclass setters can store them and its bind and click
     * code can read them.
     */
    protected Membership mMembership;
    protected MembersViewModel mViewModel;

    protected ItemMembershipBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView roleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roleText = roleText;
    }

    public abstract void setMembership(Membership membership);

    public abstract void setViewModel(MembersViewModel viewModel);

    public static ItemMembershipBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, so both paths inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMembershipBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_membership, root, attachToRoot, component);
    }
}
