/*
 * Binds one Location and one HistoryItem to a location row. The location drives the address, the
 * show-on-map text, the card's alert visibility and the date and time texts. The history item
 * drives only the header text and the inner layout's visibility. Each setter sets its own dirty
 * bit and requests a rebind, and executeBindings clears the flags under the lock, then runs the
 * location group, the listener and the history group according to their masks. The view model is
 * read only in the click callback.
 */
package sts.cloud.secure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iotglobal.stssecure.R;

/**
 * Shows a Location's address, date and time, with a header in mboundView1 and mboundView2 driven
 * by a separate HistoryItem. Tapping the show-on-map text emits the location.
 */
public class ItemLocationBindingImpl extends ItemLocationBinding implements sts.cloud.secure.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // sViewsWithIds maps the safe zone alert text's id to index 8, so mapBindings also returns
        // that view, and nine slots, 0 to 8, are filled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.safe_zone_alert_text, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // bit 0x1: location, bit 0x2: history, bit 0x4: viewModel, bit 0x8: full rebind; -1 marks everything dirty
    private long mDirtyFlags = -1L;

    public ItemLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from index order: address 4, show on map 5, card 7, safe zone 8,
        // date 6, time 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.addressText.setTag(null);
        this.showOnMapText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.cardView.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new sts.cloud.secure.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 3 goes to setHistory, 7 to setLocation and 5 to setViewModel. Any other id returns
        // false.
        if (3 == variableId) {
            setHistory((sts.cloud.secure.view.device.HistoryItem) variable);
        }
        else if (7 == variableId) {
            setLocation((sts.cloud.secure.data.model.Location) variable);
        }
        else if (5 == variableId) {
            setViewModel((sts.cloud.secure.view.device.location.LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(sts.cloud.secure.view.device.location.LocationViewModel ViewModel) {
        // Bit 0x4 matches none of the masks in executeBindings, so a new view model updates no
        // view. It is picked up on the next tap because the callback reads the field at that
        // moment.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setHistory(sts.cloud.secure.view.device.HistoryItem History) {
        this.mHistory = History;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setLocation(sts.cloud.secure.data.model.Location Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed inside the lock, so a setter that runs during the
            // pass sets a fresh bit and another pass follows.
            mDirtyFlags = 0;
        }
        sts.cloud.secure.data.model.Location location = mLocation;
        sts.cloud.secure.view.device.HistoryItem history = mHistory;
        java.lang.String locationNonEmptyAddressString = null;
        org.joda.time.DateTime locationTime = null;
        org.joda.time.DateTime time = null;

        // Mask 0x9 is the location bit 0x1 plus the full-rebind bit 0x8. For example, setHistory
        // alone leaves the flags at 0x2, which matches 0xa but not 0x9, so only the header text
        // and the inner layout update.
        if ((dirtyFlags & 0x9L) != 0) {





                // A null location leaves both the address string and the time null. The adapters
                // still run: the text and date adapters receive null, and the map and card
                // adapters receive the null location.
                if (location != null) {
                    // read Location.time
                    locationTime = location.getTime();
                }

                // read (Location != null) ? Location.nonEmptyAddressString : null
                locationNonEmptyAddressString = ((location) != (null)) ? (location.getNonEmptyAddressString()) : (null);
        }
        // The history item's time feeds only the header's relative date. The date and time texts
        // come from the location's own time.
        if ((dirtyFlags & 0xaL) != 0) {

                if (history != null) {
                    // read History.time
                    time = history.getTime();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            sts.cloud.secure.view.device.BindingAdaptersKt.bindText(this.addressText, locationNonEmptyAddressString);
            sts.cloud.secure.view.device.BindingAdaptersKt.bindLocationAddress(this.showOnMapText, location);
            sts.cloud.secure.view.device.BindingAdaptersKt.bindLocationAlertVisibility(this.cardView, location);
            sts.cloud.secure.view.BindingAdaptersKt.setDateText(this.dateText, locationTime);
            sts.cloud.secure.view.BindingAdaptersKt.setShortTimeText(this.timeText, locationTime);
        }
        // The listener is attached only on a full rebind, so none of the three setters reattaches
        // it.
        if ((dirtyFlags & 0x8L) != 0) {

            // The tap target is showOnMapText, not the card.
            this.showOnMapText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            sts.cloud.secure.view.BindingAdaptersKt.setRelativeDateText(this.mboundView1, time);
            sts.cloud.secure.view.device.BindingAdaptersKt.bindHeaderVisibility(this.mboundView1, history);
            sts.cloud.secure.view.device.BindingAdaptersKt.setItemVisibility(this.mboundView2, history);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        sts.cloud.secure.view.device.location.LocationViewModel viewModel = mViewModel;
        // Location
        sts.cloud.secure.data.model.Location location = mLocation;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Without a view model the tap is dropped. Otherwise the current location is emitted, even
        // when it is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.emitLocationEvent(location);
        }
    }
}
