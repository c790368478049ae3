/*
 * Turns view model state into view updates through a bitmask. Each change source sets one bit in
 * mDirtyFlags, and executeBindings takes and clears the bits, then recomputes only the values
 * whose mask matches. The loading flag switches between the progress bar and the two buttons. The
 * group detail goes through bindGroupName, and the routine's name fills the routine text. Clicks
 * on the rename and assign-routine buttons reach onCallbackClick with source ids 1 and 2, which
 * forward to the view model when one is set.
 */
package sts.cloud.secure.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iotglobal.stssecure.R;

import sts.cloud.secure.generated.callback.OnClickListener;

/**
 * Binds a GroupSettingsViewModel to the group settings layout. Three observed LiveData values
 * (loading flag, routine, group) and two click listeners drive it.
 */
public class FragmentGroupSettingsBindingImpl extends FragmentGroupSettingsBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the four views that have no binding tag to their slots in the bindings array, so
        // mapBindings looks them up by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_name_title, 6);
        sViewsWithIds.put(R.id.group_name_content, 7);
        sViewsWithIds.put(R.id.edit_routine_title, 8);
        sViewsWithIds.put(R.id.routine_assign_content, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView groupNameText;
    private final android.widget.TextView routineNameText;
    private final android.widget.ProgressBar progressBar;
    // listeners
    private final android.view.View.OnClickListener renameGroupClickListener;
    private final android.view.View.OnClickListener assignRoutineClickListener;

    public FragmentGroupSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the size of the bindings array, covering indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 is the root ConstraintLayout, 1 the group name text, 2 the rename button, 3 the
     * routine name text, 4 the assign-routine button and 5 the progress bar. Indexes 6 to 9 are
     * the views mapped by id in sViewsWithIds.
     */
    private FragmentGroupSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the LiveData slot count: loading (0), routine (1) and group (2).
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // The tags only served the lookup in mapBindings, and clearing them frees each view's tag.
        this.assignRoutineButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.groupNameText = (android.widget.TextView) bindings[1];
        this.groupNameText.setTag(null);
        this.routineNameText = (android.widget.TextView) bindings[3];
        this.routineNameText.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.renameGroupButton.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        renameGroupClickListener = new OnClickListener(this, 1);
        assignRoutineClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask used (0x1f, 0x19, 0x1c, 0x1a, 0x10), so assigning it alone
                // triggers a full bind that also attaches the click listeners.
                mDirtyFlags = 0x10L;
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
        // Any id other than 5 returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((sts.cloud.secure.view.group.settings.GroupSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(sts.cloud.secure.view.group.settings.GroupSettingsViewModel ViewModel) {
        // Flag 0x8 is in all three read masks, so a new view model has its loading, group and
        // routine LiveData read and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets only its own bit, so a routine change later rebinds only the routine
        // text and a group change only the group name.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRoutine((androidx.lifecycle.LiveData<sts.cloud.secure.data.model.Routine>) object, fieldId);
            case 2 :
                return onChangeViewModelGroup((androidx.lifecycle.LiveData<sts.cloud.secure.data.model.Group.Detailed>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0 counts as a change, and any other id is ignored without a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelRoutine(androidx.lifecycle.LiveData<sts.cloud.secure.data.model.Routine> ViewModelRoutine, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelGroup(androidx.lifecycle.LiveData<sts.cloud.secure.data.model.Group.Detailed> ViewModelGroup, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock. A change made during this pass then
        // sets fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        boolean safeUnboxViewModelLoadingGetValue = false;
        java.lang.String viewModelRoutineGetValueName = null;
        sts.cloud.secure.data.model.Group.Detailed viewModelGroupGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        androidx.lifecycle.LiveData<sts.cloud.secure.data.model.Group.Detailed> viewModelGroup = null;
        sts.cloud.secure.view.group.settings.GroupSettingsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<sts.cloud.secure.data.model.Routine> viewModelRoutine = null;
        sts.cloud.secure.data.model.Routine viewModelRoutineGetValue = null;
        boolean viewModelLoadingGetValueNot = false;
        boolean viewModelLoadingGetValueNegatedSafeUnbox = false;

        // 0x1f is any input bit, and all three reads below sit inside it.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers loading, view model or a full invalidate.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Re-registers slot 0 on each read, so a new view model's LiveData replaces
                    // the old one in that slot.
                    updateLiveDataRegistration(0, viewModelLoading);


                    // safeUnbox turns a null or missing loading flag into false, so with no value the
                    // progress bar hides and both buttons show. A true flag shows the progress
                    // bar and hides both buttons. The two negated values computed below are always
                    // equal.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    safeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingGetValueNot = ! safeUnboxViewModelLoadingGetValue;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()))
                    viewModelLoadingGetValueNegatedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(viewModelLoadingGetValueNot));
            }
            // The group is read on 0x4, 0x8 or 0x10 only, so a loading or routine change leaves the
            // group name alone.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.group
                        viewModelGroup = viewModel.getGroup();
                    }
                    // Slot 2 is re-pointed at the current group LiveData, or cleared when there is
                    // none.
                    updateLiveDataRegistration(2, viewModelGroup);


                    if (viewModelGroup != null) {
                        // read viewModel.group.getValue()
                        viewModelGroupGetValue = viewModelGroup.getValue();
                    }
            }
            // 0x1a covers routine, view model or a full invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.routine
                        viewModelRoutine = viewModel.getRoutine();
                    }
                    updateLiveDataRegistration(1, viewModelRoutine);


                    if (viewModelRoutine != null) {
                        // read viewModel.routine.getValue()
                        viewModelRoutineGetValue = viewModelRoutine.getValue();
                    }


                    // A missing view model, LiveData or routine leaves the name null, and setText
                    // below then shows an empty text.
                    if (viewModelRoutineGetValue != null) {
                        // read viewModel.routine.getValue().getName()
                        viewModelRoutineGetValueName = viewModelRoutineGetValue.getName();
                    }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the full pass attaches these, since the callbacks read mViewModel at click
            // time.
            this.assignRoutineButton.setOnClickListener(assignRoutineClickListener);
            this.renameGroupButton.setOnClickListener(renameGroupClickListener);
        }
        // The three visibilities are refreshed together whenever the loading flag, the view model
        // or a full invalidate is flagged.
        if ((dirtyFlags & 0x19L) != 0) {

            sts.cloud.secure.view.BindingAdaptersKt.setVisible(this.assignRoutineButton, viewModelLoadingGetValueNegatedSafeUnbox);
            sts.cloud.secure.view.BindingAdaptersKt.setVisible(this.progressBar, safeUnboxViewModelLoadingGetValue);
            sts.cloud.secure.view.BindingAdaptersKt.setVisible(this.renameGroupButton, viewModelLoadingGetValueNot);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // bindGroupName receives null when the view model, the LiveData or its value is
            // missing.
            sts.cloud.secure.view.group.BindingAdaptersKt.bindGroupName(this.groupNameText, viewModelGroupGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Rerun only on 0x1a, so a loading or group change leaves the routine text as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routineNameText, viewModelRoutineGetValueName);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the listener on renameGroupButton and calls showRenameDialog. Source 2 is on
        // assignRoutineButton and calls showRoutineSelection. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                sts.cloud.secure.view.group.settings.GroupSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local, so the null check and the call see the
                // same object. With no view model the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showRenameDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                sts.cloud.secure.view.group.settings.GroupSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same guard as source 1, applied to the routine selection.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showRoutineSelection();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.routine
        flag 2 (0x4L): viewModel.group
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
