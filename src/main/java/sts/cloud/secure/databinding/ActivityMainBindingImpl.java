/*
 * Keeps the main activity's loading overlay in step with the view model's progress flag. Setting
 * the view model or a change of the observed progress LiveData sets a bit in mDirtyFlags and
 * schedules a rebind. executeBindings then takes and clears those bits under the object lock,
 * re-reads the progress value, registers the LiveData it came from and applies clickability,
 * focusability and a target alpha to the overlay. The lock guards only the flags, so changes
 * arriving while a pass runs set fresh bits for the next pass.
 */
package sts.cloud.secure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.iotglobal.stssecure.R;

import sts.cloud.secure.view.BindingAdaptersKt;
import sts.cloud.secure.view.MainActivityViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their index in the bindings array. Indices 0 and 1 are taken by the drawer
     * root and the loading overlay.
     */
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mboundView1;
    /**
     * Bits: 0x1 progress value changed, 0x2 view model replaced, 0x4 full invalidate; it starts at
     * -1 and the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.navigation_view, 4);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the progress LiveData, at local field id 0.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[2], (DrawerLayout) bindings[0], (NavigationView) bindings[4],
                (Toolbar) bindings[3]);
        this.drawerLayout.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so without a view model the overlay starts transparent and not
        // clickable.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: bit 0x4 alone makes the next pass recompute everything,
            // since every branch tests the 0x7 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 5 is the binding id of the view model variable
        if (5 == variableId) {
            setViewModel((MainActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MainActivityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 5 changed, then schedules executeBindings
        // rather than running it at once.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProgress((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelProgress(LiveData<Boolean> ViewModelProgress, int fieldId) {
        // Field id 0 means the LiveData's value itself changed; returning true has the base class
        // request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float overlayAlpha = 0.0f;
        Boolean viewModelProgressGetValue = null;
        LiveData<Boolean> viewModelProgress = null;
        MainActivityViewModel viewModel = this.viewModel;

        boolean safeUnboxViewModelProgressGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                viewModelProgress = viewModel.getProgress();
            }
            // Re-registers field 0 on each pass, so a view model swap moves the observer to the
            // new LiveData, and a null view model registers null and stops observing.
            updateLiveDataRegistration(0, viewModelProgress);

            if (viewModelProgress != null) {
                viewModelProgressGetValue = viewModelProgress.getValue();
            }

            // A null progress value unboxes to false, so a LiveData that holds no value leaves the
            // overlay hidden.
            safeUnboxViewModelProgressGetValue = ViewDataBinding.safeUnbox(viewModelProgressGetValue);
            if ((dirtyFlags & 0x7L) != 0) {
                if (safeUnboxViewModelProgressGetValue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // the loading overlay is fully visible only while the flag is set
            if (safeUnboxViewModelProgressGetValue) {
                overlayAlpha = 1.0f;
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // While progress is true the overlay is clickable and focusable, so it consumes
            // touches that reach it; with false both are cleared.
            this.mboundView1.setClickable(safeUnboxViewModelProgressGetValue);
            this.mboundView1.setFocusable(safeUnboxViewModelProgressGetValue);
            BindingAdaptersKt.animateAlpha(this.mboundView1, overlayAlpha);
        }
    }
}
