/*
 * Shows one DeviceType as a selectable card with an icon and a name, and forwards taps on the card
 * to the view model. Each setter stores its value, sets its own dirty bit (0x1 for the type, 0x2
 * for the view model) and requests a rebind. executeBindings then updates only the views whose
 * mask matches. The view model is never bound to a view: the click callback reads both fields when
 * the tap happens and calls selectDeviceType with the current type.
 */
package sts.cloud.secure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemDeviceSelectionBindingImpl extends ItemDeviceSelectionBinding implements sts.cloud.secure.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final com.google.android.material.card.MaterialCardView mboundView0;
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // bit 0x1: deviceType, bit 0x2: viewModel, bit 0x4: full rebind; -1 marks everything dirty
    private long mDirtyFlags = -1L;

    public ItemDeviceSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: index 0 is the card, 1 the icon and 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDeviceSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new sts.cloud.secure.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 1 goes to setDeviceType and id 5 to setViewModel. Any other id returns false.
        if (1 == variableId) {
            setDeviceType((sts.cloud.secure.data.model.DeviceType) variable);
        }
        else if (5 == variableId) {
            setViewModel((sts.cloud.secure.view.setup.register.DeviceSelectionViewModel) variable);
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
    public void setDeviceType(sts.cloud.secure.data.model.DeviceType DeviceType) {
        this.mDeviceType = DeviceType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * setViewModel only sets bit 0x2. That still makes hasPendingBindings true until the next pass
     * clears it, even though no view depends on the view model.
     */
    @Override
    public void setViewModel(sts.cloud.secure.view.setup.register.DeviceSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        sts.cloud.secure.data.model.DeviceType deviceType = mDeviceType;

        // The listener is attached only when bit 0x4 is set, which invalidateAll does from the
        // constructor and on any later call.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Mask 0x5 is the type bit plus the full-rebind bit. If only the view model is set, the
        // flags are 0x2, which matches neither mask, so no view is touched.
        if ((dirtyFlags & 0x5L) != 0) {

            sts.cloud.secure.view.setup.BindingAdaptersKt.setDeviceSelectIcon(this.mboundView1, deviceType);
            sts.cloud.secure.view.setup.BindingAdaptersKt.setDeviceName(this.nameText, deviceType);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // deviceType
        sts.cloud.secure.data.model.DeviceType deviceType = mDeviceType;
        // viewModel
        sts.cloud.secure.view.setup.register.DeviceSelectionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set the tap is ignored. When a view model exists, a null device type
        // is still passed on to it.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.selectDeviceType(deviceType);
        }
    }
}
