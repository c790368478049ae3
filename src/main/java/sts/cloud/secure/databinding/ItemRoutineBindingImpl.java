/*
 * Binds a routine row that shows a shimmer placeholder until a routine is present. setRoutine and
 * setViewModel store their value, set a dirty bit and request a rebind. executeBindings then
 * toggles the shimmer on the root and the overlays on three text views, and writes the routine
 * name. Two click targets feed onCallbackClick, which calls openRoutine or selectRoutine on the
 * view model with the current routine. mDirtyFlags is guarded by the binding's lock.
 */
package sts.cloud.secure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.iotglobal.stssecure.R;

import sts.cloud.secure.data.model.Routine;
import sts.cloud.secure.generated.callback.OnClickListener;
import sts.cloud.secure.view.BindingAdaptersKt;
import sts.cloud.secure.view.routine.list.RoutinesViewModel;

public class ItemRoutineBindingImpl extends ItemRoutineBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 6 to 8 of the bindings array, so mapBindings finds those views
     * by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout mboundView2;
    private final TextView mboundView3;
    private final ConstraintLayout mboundView4;
    private final TextView mboundView5;
    private final ShimmerFrameLayout mboundView0;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback38;
    // bit 1: view model, bit 2: routine, bit 4: full rebind
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.options_container, 6);
        sViewsWithIds.put(R.id.edit_routine_time_arrow, 7);
        sViewsWithIds.put(R.id.routine_settings_arrow, 8);
    }

    public ItemRoutineBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        // Nine slots: 0 to 5 for the views bound directly, and 6 to 8 for the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemRoutineBindingImpl(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // The slot order differs from the parameter order: slot 7 is the edit-time arrow, 6 the
        // options container, 8 the settings arrow and 1 the routine name.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (LinearLayout) bindings[6], (ImageView) bindings[8], (TextView) bindings[1]);
        this.mboundView0 = (ShimmerFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.routineName.setTag(null);
        setRootTag(root);
        // The distinct source ids 1 and 2 are what let onCallbackClick tell the two targets apart.
        this.mCallback37 = new OnClickListener(this, 1);
        this.mCallback38 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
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
        boolean variableSet = true;
        // Id 5 goes to setViewModel and id 4 to setRoutine; any other id returns false. The dirty
        // bits do not follow id order: the view model sets bit 1 and the routine sets bit 2.
        if (5 == variableId) {
            setViewModel((RoutinesViewModel) variable);
        } else if (4 != variableId) {
            variableSet = false;
        } else {
            setRoutine((Routine) variable);
        }
        return variableSet;
    }

    @Override
    public void setRoutine(Routine Routine) {
        this.mRoutine = Routine;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Announces id 4, the id setVariable routes to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(RoutinesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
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
        Routine routine = this.mRoutine;
        boolean shimmerActive = false;
        // Mask 6 is bit 2 (routine) or bit 4 (full rebind). Example: on the first pass the flags
        // are 4 and no routine is set, so shimmerActive becomes true and the placeholders show.
        // After setRoutine with a non-null routine the flags are 2, and shimmerActive stays false.
        if ((dirtyFlags & 6) != 0 && routine == null) {
                shimmerActive = true;
        }
        // There are two click targets. mboundView2 uses source 1 and opens the routine.
        // mboundView4 uses source 2 and selects it.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView2.setOnClickListener(this.mCallback37);
            this.mboundView4.setOnClickListener(this.mCallback38);
        }
        // A change to the view model alone (flags 1) leaves every view untouched. The shimmer
        // state is applied to the root and the three text views together, so they always agree.
        // bindRoutineName receives the routine even when it is null.
        if ((dirtyFlags & 6) != 0) {
            BindingAdaptersKt.setShimmerActive(this.mboundView0, shimmerActive);
            BindingAdaptersKt.setShimmerOverlay(this.mboundView3, shimmerActive);
            BindingAdaptersKt.setShimmerOverlay(this.mboundView5, shimmerActive);
            BindingAdaptersKt.setShimmerOverlay(this.routineName, shimmerActive);
            sts.cloud.secure.view.routine.BindingAdaptersKt.bindRoutineName(this.routineName, routine);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        RoutinesViewModel viewModel;
        Routine routine;
        boolean viewModelJavaLangObjectNull = false;
        if (sourceId != 1) {
            if (sourceId == 2) {
                viewModel = this.mViewModel;
                routine = this.mRoutine;
                if (viewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectRoutine(routine);
                }
            }
        } else {
            viewModel = this.mViewModel;
            routine = this.mRoutine;
            if (viewModel != null) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull) {
                viewModel.openRoutine(routine);
            }
        }
    }
}
