/*
 * Binds one Device to a card row: a title and subtitle from the alert bundle of the device's
 * status, an icon from the device type, a name label and an alert background. setDevice stores the
 * device, sets dirty bit 0x1 and requests a rebind. executeBindings later copies and clears the
 * flags under the lock and pushes the values through the adapter functions. The constructor's
 * invalidateAll sets bit 0x2, so the first pass runs every adapter even before any device is set.
 */
package sts.cloud.secure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemDeviceBindingImpl extends ItemDeviceBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // bit 0x1: device changed, bit 0x2: full rebind; -1 marks everything dirty
    private long mDirtyFlags = -1L;

    public ItemDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns six views by index. The private constructor passes indices 4, 5, 0,
        // 1 and 2 to the base class as title, subtitle, card, icon and label, and keeps index 3 as
        // the inner layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.card.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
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
            // This returns true while any dirty bit is still set, from a setter or from
            // invalidateAll, until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted, which is the id setDevice notifies. Any other id returns false,
        // so the caller can tell the variable does not belong to this layout.
        if (9 == variableId) {
            setDevice((sts.cloud.secure.data.model.Device) variable);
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
    public void setDevice(sts.cloud.secure.data.model.Device Device) {
        this.device = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags inside the lock means a setDevice call that
            // arrives during a pass sets a fresh bit and triggers another pass, so the change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        sts.cloud.secure.data.model.Device device = this.device;
        sts.cloud.secure.data.model.AlertBundle alertBundle = null;
        sts.cloud.secure.data.model.DeviceType deviceDeviceType = null;
        sts.cloud.secure.data.model.Status deviceStatus = null;

        // Mask 0x3 joins the device bit and the full-rebind bit. After setDevice the flags are 0x1
        // and after invalidateAll they are 0x2, and either one passes this check.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null device leaves the status, type and alert bundle null. The adapters below
            // still run and receive those nulls, and bindDeviceName receives the null device
            // itself.
            if (device != null) {
                // read device.status
                deviceStatus = device.getStatus();
                // read device.deviceType
                deviceDeviceType = device.getDeviceType();
            }


            if (deviceStatus != null) {
                // read device.status.alertBundle
                alertBundle = deviceStatus.getAlertBundle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            sts.cloud.secure.view.device.BindingAdaptersKt.bindAlertText(this.titleText, alertBundle);
            sts.cloud.secure.view.BindingAdaptersKt.setAlertText(this.subtitleText, alertBundle);
            sts.cloud.secure.view.BindingAdaptersKt.setDeviceIcon(this.icon, deviceDeviceType);
            sts.cloud.secure.view.device.BindingAdaptersKt.bindDeviceName(this.label, device);
            sts.cloud.secure.view.BindingAdaptersKt.setAlertBackground(this.mboundView3, alertBundle);
        }
    }
}
