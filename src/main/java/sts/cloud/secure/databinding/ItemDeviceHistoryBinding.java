/*
 * Declares the views and the single HistoryItem variable for the item_device_history layout, and
 * inflates that layout through the data binding library. The subclass constructor supplies the
 * title, date and time text views, and the subclass implements setHistory, which decides how the
 * item reaches those views.
 */
package sts.cloud.secure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.iotglobal.stssecure.R;

import java.util.List;

import sts.cloud.secure.data.model.Alert;
import sts.cloud.secure.view.device.HistoryItem;

public abstract class ItemDeviceHistoryBinding extends ViewDataBinding {

    public final TextView dateText;
    public final TextView timeText;
    public final TextView titleText;
    /**
     * Holds the HistoryItem wrapping a list of alerts, which the subclass binds. It stays null
     * until setHistory is called.
     */
    protected HistoryItem<List<Alert>> mHistory;
    protected ItemDeviceHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView dateText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.timeText = timeText;
        this.titleText = titleText;
    }
    public abstract void setHistory(sts.cloud.secure.view.device.HistoryItem<List<sts.cloud.secure.data.model.Alert>> History);

    public static ItemDeviceHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The three-argument inflate uses the default binding component. The four-argument form
        // casts whatever inflateInternal returns for R.layout.item_device_history to this type.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDeviceHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemDeviceHistoryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_device_history, root, attachToRoot, component);
    }
}
