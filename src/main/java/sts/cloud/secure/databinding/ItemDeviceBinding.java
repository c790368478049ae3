/*
 * Declares the abstract binding for one device item: a card with a title, subtitle, icon and
 * label, plus the Device that setDevice supplies. The static inflate methods inflate the
 * item_device layout through ViewDataBinding and return it cast to this type. The overload without
 * a component uses DataBindingUtil's default component.
 */
package sts.cloud.secure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.iotglobal.stssecure.R;

import sts.cloud.secure.data.model.Device;

public abstract class ItemDeviceBinding extends ViewDataBinding {
    protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, MaterialCardView card, ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.card = card;
        this.icon = icon;
        this.label = label;
    }

    public final TextView titleText;

    public final TextView subtitleText;

    public final MaterialCardView card;

    public final ImageView icon;

    public final TextView label;

    /**
     * Holds the bound Device. It is written through setDevice, which a subclass implements.
     */
    protected Device device;

    /**
     * A subclass stores the device and schedules the views to rebind with it.
     */
    public abstract void setDevice(Device device);

    public static ItemDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates R.layout.item_device and casts the result, so that layout has to produce an
        // ItemDeviceBinding.
        return (ItemDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_device, root, attachToRoot, bindingComponent);
    }
}
