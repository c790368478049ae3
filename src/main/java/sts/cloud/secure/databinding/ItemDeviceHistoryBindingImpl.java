/*
 * Binds one HistoryItem of alerts to a history row. The title shows the alerts, a header text
 * shows a relative date and controls its own visibility, an inner layout controls its visibility,
 * and the date and time texts show the item's time. setHistory stores the item, sets dirty bit 0x1
 * and requests a rebind. executeBindings copies and clears the flags, reads the item's time once
 * and passes it to three adapters. The constructor's invalidateAll sets bit 0x2, so the first pass
 * runs every adapter.
 */
package sts.cloud.secure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemDeviceHistoryBindingImpl extends ItemDeviceHistoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // bit 0x1: history changed, bit 0x2: full rebind; -1 marks everything dirty
    private long mDirtyFlags = -1L;

    public ItemDeviceHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns six views. Index 0 is the root frame, 1 the header text and 2 the
        // inner layout, and 3 to 5 are the title, date and time texts passed up to the base
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDeviceHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 3, the id setHistory notifies, is routed. Every other id makes setVariable
        // return false.
        if (3 == variableId) {
            setHistory((sts.cloud.secure.view.device.HistoryItem<java.util.List<sts.cloud.secure.data.model.Alert>>) variable);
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
    public void setHistory(sts.cloud.secure.view.device.HistoryItem<java.util.List<sts.cloud.secure.data.model.Alert>> History) {
        this.mHistory = History;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a setHistory call made during
            // the pass sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        sts.cloud.secure.view.device.HistoryItem<java.util.List<sts.cloud.secure.data.model.Alert>> history = this.mHistory;
        org.joda.time.DateTime time = null;

        // Mask 0x3 covers both the history bit and the full-rebind bit, so either a new item or
        // invalidateAll causes the time to be read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the time stays null, and all six adapter calls below still run,
                // receiving null values.
                if (history != null) {
                    // read History.time
                    time = history.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            sts.cloud.secure.view.device.BindingAdaptersKt.bindHistoryAlerts(this.titleText, history);
            sts.cloud.secure.view.BindingAdaptersKt.setRelativeDateText(this.mboundView1, time);
            // mboundView1 gets both the time (its text) and the item (its visibility).
            sts.cloud.secure.view.device.BindingAdaptersKt.bindHeaderVisibility(this.mboundView1, history);
            sts.cloud.secure.view.device.BindingAdaptersKt.setItemVisibility(this.mboundView2, history);
            sts.cloud.secure.view.BindingAdaptersKt.setDateText(this.dateText, time);
            sts.cloud.secure.view.BindingAdaptersKt.setDateTimeText(this.timeText, time);
        }
    }
}
