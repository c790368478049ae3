/*
 * Binds a map info window layout that has no variables, so a rebind only resets the dirty flags.
 * The constructor has mapBindings find the root and the six child views, clears the root's tag and
 * requests one pass through invalidateAll.
 */
package sts.cloud.secure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.iotglobal.stssecure.R;

public class ViewMapInfoWindowBindingImpl extends ViewMapInfoWindowBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout mboundView0;
    // bit 1: full rebind
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 6 are filled by view id; slot 0 is the root.
        sViewsWithIds.put(R.id.alert_banner_container, 1);
        sViewsWithIds.put(R.id.alert_header, 2);
        sViewsWithIds.put(R.id.header_text, 3);
        sViewsWithIds.put(R.id.address, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.time_ago, 6);
    }

    public ViewMapInfoWindowBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewMapInfoWindowBindingImpl(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so slot 4 (address) comes first and
        // slots 5 and 6 come last.
        super(bindingComponent, root, 0, (TextView) bindings[4], (ConstraintLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, because there are no variables to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, with no view written, so hasPendingBindings turns false after a
        // single pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
