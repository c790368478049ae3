/*
 * Declares the views and three variables for the item_location layout, and inflates that layout
 * through the data binding library. The subclass casts the entries of its mapped view array to the
 * constructor's fixed parameter order, and the constructor stores the address, show-on-map, card,
 * date and time views in public fields. The subclass also implements the setters for the view
 * model, the history item and the location.
 */
package sts.cloud.secure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.iotglobal.stssecure.R;

import sts.cloud.secure.data.model.Location;
import sts.cloud.secure.view.device.HistoryItem;
import sts.cloud.secure.view.device.location.LocationViewModel;

/**
 * Holder for item_location: address, show-on-map, date and time texts and a card, plus a Location,
 * a HistoryItem and the view model that receives taps.
 */
public abstract class ItemLocationBinding extends ViewDataBinding {

    public final TextView addressText;
    public final MaterialCardView cardView;
    public final TextView dateText;
    public final TextView showOnMapText;
    public final TextView timeText;
    protected LocationViewModel mViewModel;
    /**
     * Declared with the raw HistoryItem type, so an item of any element type is accepted. The
     * subclass reads only its time and passes the item itself to the visibility adapters.
     */
    protected HistoryItem mHistory;
    protected Location mLocation;
    /**
     * The parameter order is address, show-on-map, card, safe-zone text, date, time, and the
     * subclass casts each array entry to match that order.
     */
    protected ItemLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addressText, TextView showOnMapText, MaterialCardView cardView
        , TextView safeZoneAlertText
        , TextView dateText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.cardView = cardView;
        this.dateText = dateText;
        this.showOnMapText = showOnMapText;
        this.timeText = timeText;
    }
    public abstract void setViewModel(LocationViewModel ViewModel);

    public abstract void setHistory(HistoryItem History);

    public abstract void setLocation(Location Location);

    public static ItemLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The four-argument inflate casts whatever inflateInternal returns for
        // R.layout.item_location to this type.
        return (ItemLocationBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_location, root, attachToRoot, component);
    }
}
