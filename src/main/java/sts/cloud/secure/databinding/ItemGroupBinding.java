/*
 * Declares the banner text view and three variables for the item_group layout, and inflates that
 * layout through the data binding library. The subclass supplies the view passed to the
 * constructor and implements the three setters, which decide how the group, the banner model and
 * the view model reach the views or the click handler.
 */
package sts.cloud.secure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.iotglobal.stssecure.R;

import sts.cloud.secure.data.model.Group;
import sts.cloud.secure.view.group.list.GroupsViewModel;

/**
 * Holder for item_group: a banner text plus the Group, its banner model and the view model that
 * receives taps.
 */
public abstract class ItemGroupBinding extends ViewDataBinding {

    public final TextView bannerText;
    /**
     * In ItemGroupBindingImpl this field is read only inside the card's click callback.
     */
    protected GroupsViewModel mViewModel;
    protected Group mGroup;
    protected sts.cloud.secure.view.group.list.GroupBannerModel mBannerModel;
    protected ItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bannerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerText = bannerText;
    }
    public abstract void setViewModel(GroupsViewModel ViewModel);

    public abstract void setGroup(Group Group);

    public abstract void setBannerModel(sts.cloud.secure.view.group.list.GroupBannerModel BannerModel);

    public static ItemGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The four-argument inflate casts whatever inflateInternal returns for R.layout.item_group
        // to this type.
        return (ItemGroupBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_group, root, attachToRoot, component);
    }
}
