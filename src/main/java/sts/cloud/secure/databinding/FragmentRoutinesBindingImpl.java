/*
 * Binds the routines list screen to a RoutinesViewModel: a paged recycler of routines, progress
 * bar alpha, loaded layout, error text, empty text and an add button. The request-state and pages
 * LiveData, setViewModel and invalidateAll each set a dirty bit and request a rebind.
 * executeBindings reads the changed sources and derives loaded, error and loading flags from the
 * request state. It shows the empty text only when the page list is empty and the request state is
 * LOADED. A click on the add button asks the view model to start a new routine.
 */
package sts.cloud.secure.databinding;

import android.view.View;

public class FragmentRoutinesBindingImpl extends FragmentRoutinesBinding implements sts.cloud.secure.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The header is the only view without a binding tag, so it is found by id into slot 7.
        sViewsWithIds.put(com.iotglobal.stssecure.R.id.header, 7);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    private final android.widget.TextView emptyText;
    private final android.widget.ProgressBar progressBar;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public FragmentRoutinesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 8 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRoutinesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData fields: 0 request state and 1 pages. Slots: 0 coordinator, 1 error
        // text, 2 loaded layout, 3 recycler, 4 add button, 5 empty text, 6 progress bar, 7 header.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[5];
        this.emptyText.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.loadedLayout.setTag(null);
        this.errorText.setTag(null);
        this.addButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new sts.cloud.secure.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x8 is the full-invalidation bit and is contained in every stored-bit mask tested in
     * executeBindings (0xf, 0xd, 0xe, 0x8).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 5 is handled; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((sts.cloud.secure.view.routine.list.RoutinesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 marks a replaced model, so both LiveData sources are read again from it.
     */
    public void setViewModel(sts.cloud.secure.view.routine.list.RoutinesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Local field 0 sets bit 0x1 and field 1 sets 0x2; only field id 0, a value change, counts in
     * each helper.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRequestState((androidx.lifecycle.LiveData<sts.cloud.secure.service.remote.pagination.RequestState>) object, fieldId);
            case 1 :
                return onChangeViewModelPages((androidx.lifecycle.LiveData<androidx.paging.PagedList<sts.cloud.secure.data.model.Routine>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRequestState(androidx.lifecycle.LiveData<sts.cloud.secure.service.remote.pagination.RequestState> ViewModelRequestState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPages(androidx.lifecycle.LiveData<androidx.paging.PagedList<sts.cloud.secure.data.model.Routine>> ViewModelPages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stored bits: 0x1 request state, 0x2 pages, 0x4 view model, 0x8 all. Bits 0x10 to 0x80 are
     * derived during the pass and only added to the local copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        sts.cloud.secure.view.routine.list.RoutinesViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<sts.cloud.secure.service.remote.pagination.RequestState> viewModelRequestState;
        sts.cloud.secure.service.remote.pagination.RequestState viewModelRequestStateGetValue;
        boolean requestStateError;
        boolean requestStateLoaded;
        float progressAlpha;
        boolean viewModelPagesGetValueIsEmpty;
        androidx.paging.PagedList<sts.cloud.secure.data.model.Routine> viewModelPagesGetValue;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers request state, view model and full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.requestState
                        viewModelRequestState = viewModel.getRequestState();
                    } else {
                        viewModelRequestState = null;
                    }
                    updateLiveDataRegistration(0, viewModelRequestState);

                    if (viewModelRequestState != null) {
                        // read viewModel.requestState.getValue()
                        viewModelRequestStateGetValue = viewModelRequestState.getValue();
                    } else {
                        viewModelRequestStateGetValue = null;
                    }

                    // read viewModel.requestState.getValue() == LOADED
                    requestStateLoaded = (viewModelRequestStateGetValue) == (sts.cloud.secure.service.remote.pagination.RequestState.LOADED);
                    // read viewModel.requestState.getValue() == ERROR
                    requestStateError = (viewModelRequestStateGetValue) == (sts.cloud.secure.service.remote.pagination.RequestState.ERROR);
                    // read viewModel.requestState.getValue() == LOADING
                    boolean requestStateLoading = (viewModelRequestStateGetValue) == (sts.cloud.secure.service.remote.pagination.RequestState.LOADING);
                // Loading adds derived bit 0x80, otherwise 0x40; the progress bar is faded to
                // alpha 0 rather than hidden.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (requestStateLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModel.requestState.getValue() == LOADING ? 1.0f : 0.0f
                    progressAlpha = ((requestStateLoading) ? (1.0f) : (0.0f));
            } else {
                viewModelRequestState = null;
                viewModelRequestStateGetValue = null;
                requestStateError = false;
                requestStateLoaded = false;
                progressAlpha = 0.0f;
            }

                // Pages are read on every pass that has any stored bit, even a request-state-only
                // change, and re-registered in local field 1.
                androidx.lifecycle.LiveData<androidx.paging.PagedList<sts.cloud.secure.data.model.Routine>> viewModelPages;
                if (viewModel != null) {
                    // read viewModel.pages
                    viewModelPages = viewModel.getPages();
                } else {
                    viewModelPages = null;
                }
                updateLiveDataRegistration(1, viewModelPages);

                if (viewModelPages != null) {
                    // read viewModel.pages.getValue()
                    viewModelPagesGetValue = viewModelPages.getValue();
                } else {
                    viewModelPagesGetValue = null;
                }

                // read viewModel.pages.getValue().isEmpty()
                if (viewModelPagesGetValue != null) {
                    viewModelPagesGetValueIsEmpty = viewModelPagesGetValue.isEmpty();
                } else {
                    viewModelPagesGetValueIsEmpty = false;
                }
            // Derived bits: 0x20 when the list is empty, 0x10 when it is not.
            if ((dirtyFlags & 0xfL) != 0) {
                if (viewModelPagesGetValueIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        } else {
            viewModelRequestState = null;
            viewModelRequestStateGetValue = null;
            viewModelPagesGetValue = null;
            requestStateError = false;
            progressAlpha = 0.0f;
            requestStateLoaded = false;
            viewModelPagesGetValueIsEmpty = false;
        }
        // an empty list needs the request state to decide whether the empty text shows
        boolean emptyTextVisible = false;
        // For an empty list the loaded flag is recomputed. If the 0xd block did not run, the state
        // locals are null and this reads the state from the model; the earlier value is used only
        // when the LiveData is null.
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.requestState
                    viewModelRequestState = viewModel.getRequestState();
                }
                updateLiveDataRegistration(0, viewModelRequestState);

                // read viewModel.requestState.getValue() == LOADED
                requestStateLoaded = ((viewModelRequestState != null) ? viewModelRequestState.getValue() : viewModelRequestStateGetValue) == (sts.cloud.secure.service.remote.pagination.RequestState.LOADED);
        }
        // Example: an empty list with state LOADED shows the empty text; the same list while
        // LOADING hides it and sets progress alpha to 1.
        if ((dirtyFlags & 0xfL) != 0 && viewModelPagesGetValueIsEmpty) {
            emptyTextVisible = requestStateLoaded;
        }
        // The empty text's visibility is written on every pass that has any stored bit.
        if ((dirtyFlags & 0xfL) != 0) {

            sts.cloud.secure.view.BindingAdaptersKt.setVisible(this.emptyText, java.lang.Boolean.valueOf(emptyTextVisible));
        }
        // loadedLayout shows only for LOADED and errorText only for ERROR; a pages-only change
        // leaves these views untouched.
        if ((dirtyFlags & 0xdL) != 0) {

            sts.cloud.secure.view.BindingAdaptersKt.setAlpha(this.progressBar, progressAlpha);
            sts.cloud.secure.view.BindingAdaptersKt.setVisible(this.loadedLayout, java.lang.Boolean.valueOf(requestStateLoaded));
            sts.cloud.secure.view.BindingAdaptersKt.setVisible(this.errorText, java.lang.Boolean.valueOf(requestStateError));
        }
        // 0xe leaves out the request-state bit, so the recycler is not rebound on state-only
        // changes.
        if ((dirtyFlags & 0xeL) != 0) {

            sts.cloud.secure.view.routine.BindingAdaptersKt.bindRoutines(this.recyclerView, viewModelPagesGetValue);
        }
        // The listener is constant, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.addButton.setOnClickListener(this.clickListener);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        sts.cloud.secure.view.routine.list.RoutinesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because only one listener exists; with no view model the click
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.startNewRoutine();
        }
    }
}
