/*
 * Holds the views and the view model slot for the group devices screen: the device list, its
 * swipe-refresh layout and a delete button. The constructor stores the views once as final fields,
 * and mViewModel is protected so subclasses can set and read it.
 */
package sts.cloud.secure.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sts.cloud.secure.view.group.devices.GroupDevicesViewModel;
import sts.cloud.secure.view.util.ScrollChildSwipeRefreshLayout;

public abstract class FragmentGroupDevicesBinding extends ViewDataBinding {

    public final Button deleteButton;

    protected GroupDevicesViewModel mViewModel;

    public final RecyclerView devicesList;

    public final ScrollChildSwipeRefreshLayout swipeRefresh;

    protected FragmentGroupDevicesBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView devicesList
        , ScrollChildSwipeRefreshLayout swipeRefresh
        , Button deleteButton
    ) {
        // localFieldCount is the number of observed fields that the subclass will register with
        // the superclass.
        super(bindingComponent, root, localFieldCount);
        this.devicesList = devicesList;
        this.swipeRefresh = swipeRefresh;
        this.deleteButton = deleteButton;
    }
}
