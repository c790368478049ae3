/*
 * Binds the routine settings screen to a RoutineSettingsViewModel: routine name text, a recycler
 * of light groups, a progress bar and two layouts whose visibility depends on both loading and
 * whether the group list is empty. Three LiveData sources and the view model setter each set a
 * dirty bit and request a rebind. executeBindings reads only the sources whose bits are set,
 * derives extra bits from the group list, and uses them to decide whether loading must be read
 * again. The rename and delete buttons share one callback that picks the view model action by
 * source id.
 */
package sts.cloud.secure.databinding;

import android.view.View;

public class FragmentRoutineSettingsBindingImpl extends FragmentRoutineSettingsBinding implements sts.cloud.secure.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts on this screen.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Five views with no binding expressions are found by id and placed in slots 8 to 12.
        sViewsWithIds.put(com.iotglobal.stssecure.R.id.routine_name_title, 8);
        sViewsWithIds.put(com.iotglobal.stssecure.R.id.group_name_content, 9);
        sViewsWithIds.put(com.iotglobal.stssecure.R.id.note, 10);
        sViewsWithIds.put(com.iotglobal.stssecure.R.id.disclaimer, 11);
        sViewsWithIds.put(com.iotglobal.stssecure.R.id.assigned_title, 12);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout assignedLayout;
    private final android.widget.ProgressBar progressBar;
    private final androidx.constraintlayout.widget.ConstraintLayout deleteLayout;
    private final android.widget.TextView nameText;
    private final android.widget.Button deleteButton;
    // listeners
    private final android.view.View.OnClickListener deleteClickListener;
    private final android.view.View.OnClickListener renameClickListener;

    public FragmentRoutineSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 13 slots: 0 to 7 from binding tags, 8 to 12 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRoutineSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: 0 loading, 1 routine name, 2 groups. Slot 2 is the rename button
        // and slot 4 the recycler view.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // recyclerView was stored by the base constructor, so its tag is cleared through the
        // inherited field.
        this.recyclerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.assignedLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.assignedLayout.setTag(null);
        this.deleteLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.deleteLayout.setTag(null);
        this.deleteButton = (android.widget.Button) bindings[6];
        this.deleteButton.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.renameButton.setTag(null);
        setRootTag(root);
        // listeners
        this.deleteClickListener = new sts.cloud.secure.generated.callback.OnClickListener(this, 2);
        this.renameClickListener = new sts.cloud.secure.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x10 is the full-invalidation bit and is contained in every stored-bit mask tested in
     * executeBindings (0x1f, 0x19, 0x1a, 0x1d, 0x1c, 0x10).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * No included bindings here, so only this binding's own flags count.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 is handled; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((sts.cloud.secure.view.routine.settings.RoutineSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 marks a replaced model, so every source is read again from it and each observer
     * moves to the new LiveData.
     */
    public void setViewModel(sts.cloud.secure.view.routine.settings.RoutineSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Maps each observed LiveData change to dirty bit 0x1, 0x2 or 0x4; an unknown id returns false
     * and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRoutineName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGroups((androidx.lifecycle.LiveData<java.util.List<sts.cloud.secure.data.model.LightGroup>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a value change of the whole LiveData, marks the bit; the two helpers below
     * follow the same rule.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoutineName(androidx.lifecycle.LiveData<java.lang.String> ViewModelRoutineName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroups(androidx.lifecycle.LiveData<java.util.List<sts.cloud.secure.data.model.LightGroup>> ViewModelGroups, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stored bits: 0x1 loading, 0x2 name, 0x4 groups, 0x8 view model, 0x10 all. Bits 0x20 and
     * above are derived during the pass and only ever added to the local copy, never stored.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        sts.cloud.secure.view.routine.settings.RoutineSettingsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading;
        java.lang.Boolean viewModelLoadingGetValue;
        java.lang.String viewModelRoutineNameGetValue;
        java.util.List<sts.cloud.secure.data.model.LightGroup> viewModelGroupsGetValue;
        boolean viewModelGroupsEmpty;
        boolean viewModelGroupsNotEmpty;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers loading, view model and full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                } else {
                    viewModelLoadingGetValue = null;
                }
            } else {
                viewModelLoading = null;
                viewModelLoadingGetValue = null;
            }
            // 0x1a covers name, view model and full invalidation, so a name change alone rebinds
            // only the name text.
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelRoutineName;
                if (viewModel != null) {
                    // read viewModel.routineName
                    viewModelRoutineName = viewModel.getRoutineName();
                } else {
                    viewModelRoutineName = null;
                }
                updateLiveDataRegistration(1, viewModelRoutineName);

                if (viewModelRoutineName != null) {
                    // read viewModel.routineName.getValue()
                    viewModelRoutineNameGetValue = viewModelRoutineName.getValue();
                } else {
                    viewModelRoutineNameGetValue = null;
                }
            } else {
                viewModelRoutineNameGetValue = null;
            }
            // 0x1d includes the loading bit because layout visibility combines loading with the
            // groups, so groups are reread even when only loading changed.
            if ((dirtyFlags & 0x1dL) != 0) {
                androidx.lifecycle.LiveData<java.util.List<sts.cloud.secure.data.model.LightGroup>> viewModelGroups;
                if (viewModel != null) {
                    // read viewModel.groups
                    viewModelGroups = viewModel.getGroups();
                } else {
                    viewModelGroups = null;
                }
                updateLiveDataRegistration(2, viewModelGroups);

                if (viewModelGroups != null) {
                    // read viewModel.groups.getValue()
                    viewModelGroupsGetValue = viewModelGroups.getValue();
                } else {
                    viewModelGroupsGetValue = null;
                }

                // read viewModel.groups.getValue().isEmpty()
                if (viewModelGroupsGetValue != null) {
                    viewModelGroupsEmpty = viewModelGroupsGetValue.isEmpty();
                } else {
                    viewModelGroupsEmpty = false;
                }
                // Derived bits: an empty list adds 0x100 and 0x20, a non-empty one 0x80 and 0x40;
                // since 0x140 holds one bit of each pair, every run of this block makes the
                // loading block below run.
                if ((dirtyFlags & 0x1dL) != 0) {
                    if (viewModelGroupsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                viewModelGroupsNotEmpty = !viewModelGroupsEmpty;
                if ((dirtyFlags & 0x1dL) != 0) {
                    if (viewModelGroupsNotEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            } else {
                viewModelGroupsGetValue = null;
                viewModelGroupsEmpty = false;
                viewModelGroupsNotEmpty = false;
            }
        } else {
            viewModelLoading = null;
            viewModelLoadingGetValue = null;
            viewModelGroupsGetValue = null;
            viewModelGroupsEmpty = false;
            viewModelRoutineNameGetValue = null;
            viewModelGroupsNotEmpty = false;
        }
        // the loading state is needed whenever the groups decide a layout's visibility
        boolean notLoading;
        // After the 0x19 block ran this rereads the same LiveData. When only groups changed (0x4)
        // the loading locals were nulled above, so this fetches them fresh. Example: groups become
        // an empty list while loading is false, so 0x100 is set, notLoading is true, deleteVisible
        // becomes true and assignedVisible false.
        if ((dirtyFlags & 0x140L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                notLoading = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        } else {
            // With no derived group bit the visibility block below is skipped, so this default
            // never reaches a view.
            notLoading = false;
        }
        boolean assignedVisible = false;
        java.lang.Boolean deleteVisible = null;
        if ((dirtyFlags & 0x1dL) != 0) {
            // Both layouts stay hidden while loading. When not loading, an empty list shows only
            // deleteLayout, and a non-empty or null list shows only assignedLayout.
            assignedVisible = viewModelGroupsNotEmpty ? notLoading : false;
            deleteVisible = viewModelGroupsEmpty ? notLoading : false;
        }
        // 0x1c leaves out the loading bit so the recycler is not rebound on loading-only changes;
        // a null list is passed when there is no model.
        if ((dirtyFlags & 0x1cL) != 0) {

            sts.cloud.secure.view.routine.BindingAdaptersKt.bindGroups(this.recyclerView, viewModelGroupsGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null name is passed when there is no model or no value yet.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelRoutineNameGetValue);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            sts.cloud.secure.view.BindingAdaptersKt.setVisible(this.assignedLayout, java.lang.Boolean.valueOf(assignedVisible));
            // assignedVisible is boxed here, while deleteVisible is already a Boolean object.
            sts.cloud.secure.view.BindingAdaptersKt.setVisible(this.deleteLayout, deleteVisible);
        }
        // Listeners are constant, so they are attached only on full invalidation, which includes
        // the first pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.deleteButton.setOnClickListener(this.deleteClickListener);
            this.renameButton.setOnClickListener(this.renameClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Gets the raw Boolean, possibly null; it is not updated on a groups-only change even
            // though loading was reread above.
            sts.cloud.secure.view.BindingAdaptersKt.setVisible(this.progressBar, viewModelLoadingGetValue);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        sts.cloud.secure.view.routine.settings.RoutineSettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Id 1 renames and id 2 asks to confirm deletion; with no view model or any other id
        // nothing happens.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.rename();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.confirmDeleteRoutine();
                }
                break;
            }
        }
    }
}
