/*
 * Declares the abstract binding for the device-selection screen. It holds the device RecyclerView
 * and the DeviceSelectionViewModel that a subclass sets.
 */
package sts.cloud.secure.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sts.cloud.secure.view.setup.register.DeviceSelectionViewModel;

public abstract class FragmentSelectDeviceBinding extends ViewDataBinding {
    protected FragmentSelectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView deviceList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceList = deviceList;
    }

    public final RecyclerView deviceList;

    /**
     * Set by the subclass's setViewModel. It may be null, and the list then receives a null value.
     */
    protected DeviceSelectionViewModel mViewModel;

}
