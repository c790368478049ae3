/*
 * Binds an AssociationViewModel to the association screen. The setup step feeds four text adapters
 * and the refresh handler. The loading LiveData enables or disables the selection text and the
 * button and drives the refresh spinner, and the selection LiveData supplies the chosen item's
 * name. setViewModel, invalidateAll and the two LiveData observers record changes as bits in
 * mDirtyFlags; executeBindings takes and clears those bits and updates only the views they reach.
 * Clicks go through onCallbackClick to selectItem or submit on whatever view model is set at click
 * time.
 */
package sts.cloud.secure.databinding;

import android.view.View;

public class FragmentAssociationBindingImpl extends FragmentAssociationBinding implements sts.cloud.secure.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because there are no included layouts and no views found only by id, so the 6
     * entries mapBindings returns are exactly indexes 0 to 5, unpacked below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.Button mboundView5;
    // variables
    private sts.cloud.secure.databinding.FragmentAssociationBindingImpl.OnRefreshListenerImpl mViewModelLoadItemsAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener;
    /**
     * Each listener is built with this binding and a source id, not with the view model, and the
     * click handlers read mViewModel when called, so replacing the view model needs no new
     * listeners.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAssociationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAssociationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots: 0 for loading and 1 for selection. Index
        // 0 of the array is the swipe refresh layout.
        super(bindingComponent, root, 2
            , (sts.cloud.secure.view.util.ScrollChildSwipeRefreshLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new sts.cloud.secure.generated.callback.OnClickListener(this, 2);
        // Each listener's second argument is the sourceId that onCallbackClick switches
        // on. Id 1 is the selection click and id 2 is the button click.
        mCallback1 = new sts.cloud.secure.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags become just 0x8, which every mask in executeBindings contains, so the
                // pass refreshes all views; 0x8 is also the only bit that attaches the click
                // listeners.
                mDirtyFlags = 0x8L;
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
        // Id 5 is the view model variable; any other id is refused by returning false.
        if (5 == variableId) {
            setViewModel((sts.cloud.secure.view.setup.assoc.AssociationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(sts.cloud.secure.view.setup.assoc.AssociationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 appears in masks 0xd, 0xc and 0xe, so a new view model rereads every value
            // and re-registers both observers, but the click listeners are left as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelLoadingLiveDataChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onViewModelSelectionChanged((androidx.lifecycle.LiveData<sts.cloud.secure.view.util.SelectableItem>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelLoadingLiveDataChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingLiveData, int fieldId) {
        // Bit 0x1 is matched only by mask 0xd, so a loading change resets the enabled states and
        // the spinner and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelSelectionChanged(androidx.lifecycle.LiveData<sts.cloud.secure.view.util.SelectableItem> ViewModelSelection, int fieldId) {
        // Bit 0x2 is matched only by mask 0xe, so a selection change rewrites only the selection
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that lands while views are being
            // set marks fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectionGetValueName = null;
        boolean viewModelLoadingLiveDataGetValue = false;
        sts.cloud.secure.view.util.SelectableItem viewModelSelectionGetValue = null;
        sts.cloud.secure.view.setup.assoc.AssociationViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<sts.cloud.secure.view.util.SelectableItem> viewModelSelection = null;
        sts.cloud.secure.view.setup.SetupStep viewModelSetupStep = null;
        sts.cloud.secure.databinding.FragmentAssociationBindingImpl.OnRefreshListenerImpl viewModelLoadItemsAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingLiveData = null;
        boolean viewModelLoadingLiveDataGetValueNot = false;

        // 0xf covers all four bits, and the inner masks choose what to read. For example, after
        // only a loading change the flags are 0x1, which matches 0xd but not 0xc or 0xe, so only
        // the loading value is read.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingLiveData
                    viewModelLoadingLiveData = viewModel.getLoadingLiveData();
                }
                // This runs even with a null view model, which sets slot 0 to null so the old
                // LiveData stops triggering passes. safeUnbox turns a missing value into false, so
                // without a value the views count as not loading and stay enabled.
                updateLiveDataRegistration(0, viewModelLoadingLiveData);

                // read viewModel.loadingLiveData.getValue()
                viewModelLoadingLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingLiveData != null ? viewModelLoadingLiveData.getValue() : null);
                // read !viewModel.loadingLiveData.getValue()
                viewModelLoadingLiveDataGetValueNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelLoadingLiveDataGetValue));
            }
            // The setup step and the refresh listener depend only on the view model reference. One
            // OnRefreshListenerImpl is kept and retargeted. With no view model the local listener
            // stays null, so the layout's refresh listener is cleared.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.setupStep
                viewModelSetupStep = viewModel.getSetupStep();
                // read viewModel::loadItems
                viewModelLoadItemsAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = (((mViewModelLoadItemsAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener == null) ? (mViewModelLoadItemsAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = new sts.cloud.secure.databinding.FragmentAssociationBindingImpl.OnRefreshListenerImpl()) : mViewModelLoadItemsAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener).setValue(viewModel));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selection
                    viewModelSelection = viewModel.getSelection();
                }
                // With no selection value, or an item whose name is null, the text receives null.
                updateLiveDataRegistration(1, viewModelSelection);

                // read viewModel.selection.getValue()
                if (viewModelSelection != null) {
                    viewModelSelectionGetValue = viewModelSelection.getValue();
                }

                if (viewModelSelectionGetValue != null) {
                    // read viewModel.selection.getValue().getName()
                    viewModelSelectionGetValueName = viewModelSelectionGetValue.getName();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            sts.cloud.secure.view.setup.BindingAdaptersKt.setAssociationHeader(this.mboundView1, viewModelSetupStep);
            sts.cloud.secure.view.setup.BindingAdaptersKt.setStepIcon(this.mboundView2, viewModelSetupStep);
            sts.cloud.secure.view.setup.BindingAdaptersKt.setInfoTitle(this.mboundView3, viewModelSetupStep);
            sts.cloud.secure.view.setup.BindingAdaptersKt.setInfoMessage(this.mboundView4, viewModelSetupStep);
            this.swipeRefreshLayout.setOnRefreshListener(viewModelLoadItemsAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener);
        }
        // While loading is true the selection text and the button are disabled and the spinner
        // shows; otherwise both are enabled and the spinner is hidden.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView2.setEnabled(viewModelLoadingLiveDataGetValueNot);
            this.mboundView5.setEnabled(viewModelLoadingLiveDataGetValueNot);
            this.swipeRefreshLayout.setRefreshing(viewModelLoadingLiveDataGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // mboundView2 both triggers selectItem on click and shows the chosen item's name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSelectionGetValueName);
        }
    }
    // callback impls
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        sts.cloud.secure.view.setup.assoc.AssociationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // mViewModel is read once so the check and the call use one reference even if setViewModel
        // runs meanwhile; with no view model the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.selectItem();
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        sts.cloud.secure.view.setup.assoc.AssociationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.submit();
        }
    }

    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            }
        }
    }

    /**
     * Turns the view model's loadItems into a refresh listener. executeBindings keeps one instance
     * in a field and retargets it through setValue.
     */
    public static class OnRefreshListenerImpl implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener{
        private sts.cloud.secure.view.setup.assoc.AssociationViewModel value;
        public OnRefreshListenerImpl setValue(sts.cloud.secure.view.setup.assoc.AssociationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onRefresh() {
            // value is non-null whenever this instance is installed, because executeBindings only
            // calls setValue with a non-null view model.
            this.value.loadItems();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingLiveData
        flag 1 (0x2L): viewModel.selection
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
