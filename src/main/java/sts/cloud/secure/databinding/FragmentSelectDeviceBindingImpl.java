/*
 * Feeds the device-type list from a DeviceSelectionViewModel into the RecyclerView. setViewModel
 * sets bit 0x2 and a change of the observed LiveData sets 0x1. invalidateAll sets 0x4, and each of
 * these requests a rebind. executeBindings takes and clears the bits under the lock, re-registers
 * the model's device-types LiveData in slot 0, and passes its current value, possibly null, to
 * setDeviceTypes.
 */
package sts.cloud.secure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sts.cloud.secure.data.model.DeviceType;
import sts.cloud.secure.view.setup.BindingAdaptersKt;
import sts.cloud.secure.view.setup.register.DeviceSelectionViewModel;

public class FragmentSelectDeviceBindingImpl extends FragmentSelectDeviceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, deviceList at slot 0 is the only view mapped.
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentSelectDeviceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentSelectDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observed field: the device-types LiveData, registered in slot 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[0]
            );
        this.deviceList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit and falls inside executeBindings' 0x7 mask.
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
        // 5 is the viewModel variable id. Any other id returns false.
        if (5 == variableId) {
            setViewModel((DeviceSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(DeviceSelectionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 forces a re-fetch of the LiveData from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceTypes((LiveData<List<DeviceType>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceTypes(LiveData<List<DeviceType>> viewModelDeviceTypes, int fieldId) {
        // Only a value change (fieldId 0) marks 0x1. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together. A change during the pass sets its bit again
        // and asks for another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceSelectionViewModel viewModel = mViewModel;
        LiveData<List<DeviceType>> viewModelDeviceTypes = null;
        List<DeviceType> viewModelDeviceTypesGetValue = null;

        // Any of the three bits leads to a re-fetch, so a new model, a new value and a full
        // invalidate all take the same path.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        viewModelDeviceTypes = viewModel.getDeviceTypes();
                    }
                    // Moves the observer to the current LiveData, or drops it when the model or
                    // its LiveData is null.
                    updateLiveDataRegistration(0, viewModelDeviceTypes);


                    if (viewModelDeviceTypes != null) {
                        viewModelDeviceTypesGetValue = viewModelDeviceTypes.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When the model or the value is absent, the list receives null.
            BindingAdaptersKt.setDeviceTypes(this.deviceList, viewModelDeviceTypesGetValue);
        }
    }
}
