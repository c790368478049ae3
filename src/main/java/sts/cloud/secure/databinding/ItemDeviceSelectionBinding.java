/*
 * Declares the name text view and two variables, a DeviceType and a DeviceSelectionViewModel, for
 * the item_device_selection layout, and inflates that layout. The subclass implements both setters
 * and decides which of the two variables reaches the views.
 */
package sts.cloud.secure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.iotglobal.stssecure.R;

import sts.cloud.secure.data.model.DeviceType;
import sts.cloud.secure.view.setup.register.DeviceSelectionViewModel;

public abstract class ItemDeviceSelectionBinding extends ViewDataBinding {

    public final TextView nameText;
    protected DeviceType mDeviceType;
    /**
     * In ItemDeviceSelectionBindingImpl this field is read only when the card is tapped, never
     * during binding.
     */
    protected DeviceSelectionViewModel mViewModel;
    protected ItemDeviceSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }
    public abstract void setDeviceType(DeviceType DeviceType);

    public abstract void setViewModel(DeviceSelectionViewModel ViewModel);

    public static ItemDeviceSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDeviceSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The four-argument inflate casts whatever inflateInternal returns for
        // R.layout.item_device_selection to this type.
        return (ItemDeviceSelectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_device_selection, root, attachToRoot, component);
    }
}
