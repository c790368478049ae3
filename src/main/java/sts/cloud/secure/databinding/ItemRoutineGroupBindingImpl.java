/*
 * Binds a single text view, the root of the row, to the name of a light group. setLightGroup
 * stores the group, sets bit 1 and requests a rebind. executeBindings takes and clears the flags
 * under the lock and writes the name when bit 1 or the full-rebind bit 2 is set.
 */
package sts.cloud.secure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import sts.cloud.secure.data.model.LightGroup;

public class ItemRoutineGroupBindingImpl extends ItemRoutineGroupBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView mboundView0;
    // bit 1: light group, bit 2: full rebind
    private long mDirtyFlags = -1;

    public ItemRoutineGroupBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        // One slot: the root text view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemRoutineGroupBindingImpl(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here the full-rebind bit is 2, because bit 1 is the only variable bit.
            this.mDirtyFlags = 2;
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
        // Only id 11 is accepted, matching the id setLightGroup announces; any other id returns
        // false and stores nothing.
        if (11 != variableId) {
            return false;
        }
        setLightGroup((LightGroup) variable);
        return true;
    }

    @Override
    public void setLightGroup(LightGroup LightGroup) {
        this.mLightGroup = LightGroup;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String groupName = null;
        LightGroup lightGroup = this.mLightGroup;
        // Mask 3 covers bits 1 and 2. A null group leaves groupName null. Example: the first pass,
        // before setLightGroup, has flags 2 and no group, so null is written into the text view.
        if ((3 & dirtyFlags) != 0 && lightGroup != null) {
            groupName = lightGroup.getName();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, groupName);
        }
    }
}
