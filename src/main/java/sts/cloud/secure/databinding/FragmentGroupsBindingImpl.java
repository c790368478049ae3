/*
 * Binds a GroupsViewModel to the groups screen, which has a paged RecyclerView of group summaries,
 * an error text, a swipe refresh layout, an empty-state card and three buttons. setViewModel,
 * invalidateAll and the two observed LiveData slots (request state and pages) each set a bit in
 * mDirtyFlags. executeBindings clears the bits and recomputes only the views whose masks match.
 * The empty card is made visible only when the page list is empty and the request state is LOADED.
 * A pull to refresh calls the view model's invalidate, and button clicks reach onCallbackClick by
 * source id.
 */
package sts.cloud.secure.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import sts.cloud.secure.generated.callback.OnClickListener;

public class FragmentGroupsBindingImpl extends FragmentGroupsBinding implements OnClickListener.Listener {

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
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    private final com.google.android.material.card.MaterialCardView emptyCard;
    private final android.widget.Button addDeviceButton;
    // variables
    private OnRefreshListenerImpl refreshListener;
    // listeners
    private final android.view.View.OnClickListener contactSupportClickListener;
    private final android.view.View.OnClickListener addDeviceClickListener;
    private final android.view.View.OnClickListener addGroupClickListener;

    public FragmentGroupsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 bound views, all found by tag since sViewsWithIds is null. bindings[0] is the root
        // CoordinatorLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Index 1 is the swipe refresh layout, 2 the groups list, 3 the error text, 4 the empty card,
     * 5 the add device button, 6 the contact support button and 7 the add group button.
     */
    private FragmentGroupsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 LiveData slots: requestState (0) and pages (1).
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (sts.cloud.secure.view.util.ScrollChildSwipeRefreshLayout) bindings[1]
            );
        // The tags only served the lookup in mapBindings, and clearing them frees each view's tag.
        this.contactSupportButton.setTag(null);
        this.errorText.setTag(null);
        this.groupsList.setTag(null);
        this.addGroupButton.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyCard = (com.google.android.material.card.MaterialCardView) bindings[4];
        this.emptyCard.setTag(null);
        this.addDeviceButton = (android.widget.Button) bindings[5];
        this.addDeviceButton.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        contactSupportClickListener = new OnClickListener(this, 2);
        addDeviceClickListener = new OnClickListener(this, 1);
        addGroupClickListener = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every view mask used (0xf, 0xd, 0xe, 0xc, 0x8), so assigning it alone
                // triggers a full bind. The empty bits 0x10 and 0x20 are derived later in
                // executeBindings.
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
        // Any id other than 5 returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((sts.cloud.secure.view.group.list.GroupsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(sts.cloud.secure.view.group.list.GroupsViewModel ViewModel) {
        // Flag 0x4 is in masks 0xf, 0xd, 0xe and 0xc. A new view model therefore has both LiveData
        // read and re-registered, and the refresh listener is pointed at it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, with 0 for the request
        // state and 1 for the pages. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRequestState((androidx.lifecycle.LiveData<sts.cloud.secure.service.remote.pagination.RequestState>) object, fieldId);
            case 1 :
                return onChangeViewModelPages((androidx.lifecycle.LiveData<androidx.paging.PagedList<sts.cloud.secure.data.model.Group.Summary>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelRequestState(androidx.lifecycle.LiveData<sts.cloud.secure.service.remote.pagination.RequestState> ViewModelRequestState, int fieldId) {
        // Only fieldId 0 sets flag 0x1, and any other id is ignored without a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelPages(androidx.lifecycle.LiveData<androidx.paging.PagedList<sts.cloud.secure.data.model.Group.Summary>> ViewModelPages, int fieldId) {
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
        // Takes and clears the pending bits under the lock. A change made during this pass then
        // sets fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        sts.cloud.secure.service.remote.pagination.RequestState viewModelRequestStateGetValue = null;
        androidx.paging.PagedList<sts.cloud.secure.data.model.Group.Summary> viewModelPagesGetValue = null;
        boolean viewModelRequestStateGetValueRequestStateERROR = false;
        boolean viewModelRequestStateGetValueRequestStateLOADING = false;
        androidx.lifecycle.LiveData<sts.cloud.secure.service.remote.pagination.RequestState> viewModelRequestState = null;
        boolean viewModelRequestStateGetValueRequestStateLOADED = false;
        boolean viewModelPagesGetValueIsEmpty = false;
        OnRefreshListenerImpl viewModelInvalidateAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = null;
        sts.cloud.secure.view.group.list.GroupsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<sts.cloud.secure.data.model.Group.Summary>> viewModelPages = null;

        // 0xf is any of the four input bits. Either 0x10 or 0x20 is derived inside this block.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers request state, view model or a full invalidate, and skips a pages-only
            // change.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.requestState
                        viewModelRequestState = viewModel.getRequestState();
                    }
                    // Re-registers slot 0 on each read, so a new view model's LiveData replaces
                    // the old one in that slot.
                    updateLiveDataRegistration(0, viewModelRequestState);


                    if (viewModelRequestState != null) {
                        // read viewModel.requestState.getValue()
                        viewModelRequestStateGetValue = viewModelRequestState.getValue();
                    }


                    // read viewModel.requestState.getValue() == sts.cloud.secure.service.remote.pagination.RequestState.ERROR
                    viewModelRequestStateGetValueRequestStateERROR = (viewModelRequestStateGetValue) == (sts.cloud.secure.service.remote.pagination.RequestState.ERROR);
                    // read viewModel.requestState.getValue() == sts.cloud.secure.service.remote.pagination.RequestState.LOADING
                    viewModelRequestStateGetValueRequestStateLOADING = (viewModelRequestStateGetValue) == (sts.cloud.secure.service.remote.pagination.RequestState.LOADING);
            }
            // 0xc covers view model or a full invalidate. The single refreshListener instance is
            // reused, and only its target changes.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read (viewModel)::invalidate
                        viewModelInvalidateAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = (((refreshListener == null) ? (refreshListener = new OnRefreshListenerImpl()) : refreshListener).setValue(viewModel));
                    }
            }

                // The pages LiveData is read on any input bit, even a request-state-only change,
                // because the empty card depends on both values.
                if (viewModel != null) {
                    // read viewModel.pages
                    viewModelPages = viewModel.getPages();
                }
                updateLiveDataRegistration(1, viewModelPages);


                if (viewModelPages != null) {
                    // read viewModel.pages.getValue()
                    viewModelPagesGetValue = viewModelPages.getValue();
                }


                // read viewModel.pages.getValue().isEmpty(), a missing list counts as not empty
                viewModelPagesGetValueIsEmpty = (viewModelPagesGetValue) != (null) ? viewModelPagesGetValue.isEmpty() : false;
            // Adds a derived bit to the local copy only: 0x20 when the list is empty, 0x10 when it
            // is non-empty or missing. The request state is tested against LOADED only for 0x20.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelPagesGetValueIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // The request state is read again because on a pages-only change (0x2) the 0xd branch was
        // skipped and the state value would still be null.
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.requestState
                    viewModelRequestState = viewModel.getRequestState();
                }
                updateLiveDataRegistration(0, viewModelRequestState);


                if (viewModelRequestState != null) {
                    // read viewModel.requestState.getValue()
                    viewModelRequestStateGetValue = viewModelRequestState.getValue();
                }


                // read viewModel.requestState.getValue() == sts.cloud.secure.service.remote.pagination.RequestState.LOADED
                viewModelRequestStateGetValueRequestStateLOADED = (viewModelRequestStateGetValue) == (sts.cloud.secure.service.remote.pagination.RequestState.LOADED);
        }
        // A null request state makes both booleans false, which hides the error text and stops the
        // refresh spinner.
        if ((dirtyFlags & 0xdL) != 0) {

            sts.cloud.secure.view.BindingAdaptersKt.setVisible(this.errorText, viewModelRequestStateGetValueRequestStateERROR);
            this.swipeRefreshLayout.setRefreshing(viewModelRequestStateGetValueRequestStateLOADING);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // 0xe covers pages, view model or a full invalidate, and bindSummaries receives null
            // when the view model, the LiveData or its value is missing.
            sts.cloud.secure.view.group.BindingAdaptersKt.bindSummaries(this.groupsList, viewModelPagesGetValue);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Worked cases: an empty page list with state LOADED shows the card. The same list
            // while LOADING or ERROR hides it. A non-empty or missing list always hides it.
            sts.cloud.secure.view.BindingAdaptersKt.setVisible(this.emptyCard, (viewModelPagesGetValueIsEmpty) ? (viewModelRequestStateGetValueRequestStateLOADED) : false);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The listener is null when there is no view model, and passing null replaces any
            // earlier refresh listener.
            this.swipeRefreshLayout.setOnRefreshListener(viewModelInvalidateAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only in a full pass, since the callbacks read mViewModel at click time and need
            // no rebinding when the view model changes.
            this.addGroupButton.setOnClickListener(addGroupClickListener);
            this.addDeviceButton.setOnClickListener(addDeviceClickListener);
            this.contactSupportButton.setOnClickListener(contactSupportClickListener);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // Source 2 (contact support) calls triggerContactSupport. Sources 1 (add device button)
        // and 3 (add group button) both call triggerDeviceSelection. Other ids do nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                sts.cloud.secure.view.group.list.GroupsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local, so the null check and the call see the
                // same object. With no view model the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.triggerContactSupport();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                sts.cloud.secure.view.group.list.GroupsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same guard as source 2. The add device button opens device selection.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.triggerDeviceSelection();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                sts.cloud.secure.view.group.list.GroupsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same guard again, and the add group button reaches the same
                // triggerDeviceSelection call as source 1.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.triggerDeviceSelection();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnRefreshListenerImpl implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener{
        /**
         * The view model that onRefresh forwards to. It is replaced on each setValue call.
         */
        private sts.cloud.secure.view.group.list.GroupsViewModel value;
        public OnRefreshListenerImpl setValue(sts.cloud.secure.view.group.list.GroupsViewModel value) {
            this.value = value;
            // Returns null for a null view model so that setOnRefreshListener receives no listener
            // that would call invalidate on null.
            return value == null ? null : this;
        }
        @Override
        public void onRefresh() {
            // Forwards the pull-to-refresh gesture to the view model from the last setValue call.
            this.value.invalidate();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.requestState
        flag 1 (0x2L): viewModel.pages
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.pages.getValue() is not empty
        flag 5 (0x20L): viewModel.pages.getValue() is empty
    flag mapping end*/
}
