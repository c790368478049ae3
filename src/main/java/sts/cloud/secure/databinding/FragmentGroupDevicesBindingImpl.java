/*
 * Binds a GroupDevicesViewModel to the group devices screen, which has a device RecyclerView, an
 * empty-state text, a swipe refresh layout and a delete button. setViewModel, invalidateAll and
 * the two observed LiveData slots (list state and devices) each set a bit in mDirtyFlags.
 * requestRebind later runs executeBindings, which reads the view model and updates only the views
 * whose masks match. The device list is made visible only when the list is non-empty or absent and
 * the list state is not ERROR. A delete button click goes through OnClickListener to
 * onCallbackClick, which calls showDeleteConfirmation.
 */
package sts.cloud.secure.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import sts.cloud.secure.generated.callback.OnClickListener;

public class FragmentGroupDevicesBindingImpl extends FragmentGroupDevicesBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView emptyStateText;
    // variables
    private OnRefreshListenerImpl refreshListener;
    // listeners
    private final android.view.View.OnClickListener deleteButtonClickListener;

    public FragmentGroupDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the number of bound views. All are found by tag, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the views that mapBindings found. Index 0 is the swipe refresh layout, 1 the device
     * list, 2 the empty-state text and 3 the delete button. The 2 passed to super is the number of
     * LiveData slots, matching the two slot ids handled in onFieldChange.
     */
    private FragmentGroupDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (sts.cloud.secure.view.util.ScrollChildSwipeRefreshLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            );
        // The tags only served the lookup in mapBindings, and clearing them frees each view's tag.
        this.devicesList.setTag(null);
        this.emptyStateText = (android.widget.TextView) bindings[2];
        this.emptyStateText.setTag(null);
        this.swipeRefresh.setTag(null);
        this.deleteButton.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        deleteButtonClickListener = new OnClickListener(this, 1);
        // Schedules the first full pass, and only that flag attaches the delete click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x8 alone is enough because every view mask used (0xf,
                // 0xd, 0xe, 0xc, 0x8) includes it, and the 0x10 or 0x20 bit is derived inside
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including one set while a pass is queued but not yet run, counts as
            // pending.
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
            setViewModel((sts.cloud.secure.view.group.devices.GroupDevicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(sts.cloud.secure.view.group.devices.GroupDevicesViewModel ViewModel) {
        // Flag 0x4 is in masks 0xf, 0xd, 0xe and 0xc. A new view model therefore has both LiveData
        // read and re-registered and gets a new refresh listener target.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the viewModel property changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, with 0 for the list state
        // and 1 for the devices. Returning true asks for a rebind, and an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListStateLiveData((androidx.lifecycle.LiveData<sts.cloud.secure.view.util.ListViewState>) object, fieldId);
            case 1 :
                return onChangeViewModelDevicesLiveData((androidx.lifecycle.LiveData<java.util.List<sts.cloud.secure.data.model.Device>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelListStateLiveData(androidx.lifecycle.LiveData<sts.cloud.secure.view.util.ListViewState> ViewModelListStateLiveData, int fieldId) {
        // Only fieldId 0 sets flag 0x1, and any other id is ignored without a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelDevicesLiveData(androidx.lifecycle.LiveData<java.util.List<sts.cloud.secure.data.model.Device>> ViewModelDevicesLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock. A change that lands during this pass
        // then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        androidx.lifecycle.LiveData<sts.cloud.secure.view.util.ListViewState> viewModelListStateLiveData = null;
        java.util.List<sts.cloud.secure.data.model.Device> viewModelDevicesLiveDataGetValue = null;
        sts.cloud.secure.view.util.ListViewState viewModelListStateLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<sts.cloud.secure.data.model.Device>> viewModelDevicesLiveData = null;
        sts.cloud.secure.view.group.devices.GroupDevicesViewModel viewModel = mViewModel;
        boolean viewModelListStateLiveDataViewUtilListViewStateEMPTY = false;
        boolean viewModelDevicesLiveDataGetValueNotEmpty = false;
        boolean viewModelListStateLiveDataViewUtilListViewStateLOADING = false;
        OnRefreshListenerImpl viewModelRefreshKtAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = null;
        boolean viewModelListStateLiveDataGetValueNotError = false;

        // 0xf is any of the four input bits. Either 0x10 or 0x20 is derived inside this block.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers list state, view model or a full invalidate, and skips a devices-only
            // change.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listStateLiveData
                        viewModelListStateLiveData = viewModel.getListStateLiveData();
                    }
                    // Re-registers slot 0 on each read, so after a new view model the old
                    // LiveData's slot is replaced by the new one's.
                    updateLiveDataRegistration(0, viewModelListStateLiveData);


                    if (viewModelListStateLiveData != null) {
                        // read viewModel.listStateLiveData.getValue()
                        viewModelListStateLiveDataGetValue = viewModelListStateLiveData.getValue();
                    }


                    // read viewModel.listStateLiveData.getValue() == ListViewState.EMPTY
                    viewModelListStateLiveDataViewUtilListViewStateEMPTY = (viewModelListStateLiveDataGetValue) == (sts.cloud.secure.view.util.ListViewState.EMPTY);
                    // read viewModel.listStateLiveData.getValue() == ListViewState.LOADING
                    viewModelListStateLiveDataViewUtilListViewStateLOADING = (viewModelListStateLiveDataGetValue) == (sts.cloud.secure.view.util.ListViewState.LOADING);
            }

                // The devices LiveData is read on any input bit, even a list-state-only change,
                // because the device list's visibility depends on both values.
                if (viewModel != null) {
                    // read viewModel.devices
                    viewModelDevicesLiveData = viewModel.getDevices();
                }
                updateLiveDataRegistration(1, viewModelDevicesLiveData);


                // The flag computed below is true when the list is non-empty or absent. Only an
                // empty list gives false.
                if (viewModelDevicesLiveData != null) {
                    // read viewModel.devices.getValue()
                    viewModelDevicesLiveDataGetValue = viewModelDevicesLiveData.getValue();
                }


                // read !viewModel.devices.getValue().isEmpty(), a missing list counts as not empty
                viewModelDevicesLiveDataGetValueNotEmpty = ! ((viewModelDevicesLiveDataGetValue) != null ? (viewModelDevicesLiveDataGetValue).isEmpty() : false);
            // Adds a derived bit to the local copy only: 0x20 when the list is non-empty or
            // absent, 0x10 when it is empty. For example, a list of three devices sets 0x20, so
            // the block below reads the list state and tests it against ERROR.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelDevicesLiveDataGetValueNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read (viewModel)::refresh
                    viewModelRefreshKtAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = (((refreshListener == null) ? (refreshListener = new OnRefreshListenerImpl()) : refreshListener).setValue(viewModel));
                }
        }
        // Runs only when 0x20 was set above. The list state is read again because on a
        // devices-only change (0x2) the 0xd branch was skipped and the state value would still be
        // null.
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.listStateLiveData
                    viewModelListStateLiveData = viewModel.getListStateLiveData();
                }
                updateLiveDataRegistration(0, viewModelListStateLiveData);


                if (viewModelListStateLiveData != null) {
                    // read viewModel.listStateLiveData.getValue()
                    viewModelListStateLiveDataGetValue = viewModelListStateLiveData.getValue();
                }


                // read viewModel.listStateLiveData.getValue() != ListViewState.ERROR
                viewModelListStateLiveDataGetValueNotError = (viewModelListStateLiveDataGetValue) != (sts.cloud.secure.view.util.ListViewState.ERROR);
        }
        // 0xe covers devices, view model or a full invalidate, and bindDevices receives null when
        // the view model, the LiveData or its value is missing.
        if ((dirtyFlags & 0xeL) != 0) {

            sts.cloud.secure.view.group.BindingAdaptersKt.bindDevices(this.devicesList, viewModelDevicesLiveDataGetValue);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Worked cases: an empty list gives false whatever the state. Two devices with state
            // ERROR also give false. The same two devices with any other state, null included,
            // give true.
            sts.cloud.secure.view.BindingAdaptersKt.setVisible(this.devicesList, (viewModelDevicesLiveDataGetValueNotEmpty) ? (viewModelListStateLiveDataGetValueNotError) : false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null list state makes both booleans below false, so the refresh spinner stops and
            // the delete button is not made visible.
            sts.cloud.secure.view.BindingAdaptersKt.setListEmptyState(this.emptyStateText, viewModelListStateLiveDataGetValue);
            this.swipeRefresh.setRefreshing(viewModelListStateLiveDataViewUtilListViewStateLOADING);
            sts.cloud.secure.view.BindingAdaptersKt.setVisible(this.deleteButton, viewModelListStateLiveDataViewUtilListViewStateEMPTY);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The listener is null when there is no view model, and passing null replaces any
            // earlier refresh listener.
            this.swipeRefresh.setOnRefreshListener(viewModelRefreshKtAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only in a full pass, since the callback reads mViewModel at click time and
            // needs no rebinding when the view model changes.
            this.deleteButton.setOnClickListener(deleteButtonClickListener);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        sts.cloud.secure.view.group.devices.GroupDevicesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Only one click source exists (id 1, deleteButton), so sourceId is not checked.
        // mViewModel is read once into a local so the check and the call see the same object, and
        // a click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.showDeleteConfirmation();
        }
    }
    // Listener Stub Implementations
    public static class OnRefreshListenerImpl implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener{
        private sts.cloud.secure.view.group.devices.GroupDevicesViewModel value;
        public OnRefreshListenerImpl setValue(sts.cloud.secure.view.group.devices.GroupDevicesViewModel value) {
            this.value = value;
            // A null view model yields no listener. Otherwise this same instance is returned for
            // setOnRefreshListener.
            return value == null ? null : this;
        }
        @Override
        public void onRefresh() {
            // Forwards the pull-to-refresh gesture to the view model from the last setValue call.
            this.value.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.listStateLiveData
        flag 1 (0x2L): viewModel.devices
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.devices.getValue() is empty
        flag 5 (0x20L): viewModel.devices.getValue() is not empty
    flag mapping end*/
}
