/*
 * Keeps a location history screen in step with a LocationHistoryViewModel through a
 * pull-to-refresh layout, a history RecyclerView and a status TextView. setViewModel and the
 * LiveData callbacks behind onFieldChange only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads and re-registers just
 * the LiveData whose own bit, the view model bit or the full-rebind bit is set, and pushes their
 * values to the views. The refresh gesture reaches the view model through one reused
 * OnRefreshListenerImpl.
 */
package sts.cloud.secure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import sts.cloud.secure.data.model.Location;
import sts.cloud.secure.view.BindingAdaptersKt;
import sts.cloud.secure.view.device.HistoryItem;
import sts.cloud.secure.view.device.location.LocationHistoryViewModel;
import sts.cloud.secure.view.util.ListViewState;
import sts.cloud.secure.view.util.ScrollChildSwipeRefreshLayout;

public class FragmentLocationHistoryBindingImpl extends FragmentLocationHistoryBinding  {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds only the three
     * tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView statusText;
    /**
     * Created on the first bind that has a non-null view model and kept for the life of this
     * binding; later binds only change its target.
     */
    private OnRefreshListenerImpl mViewModelLoadLocationHistoryOnRefreshListener;

    public FragmentLocationHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the three tagged views into an array; the casts below read index 0
        // as the swipe layout root, 1 as the history list and 2 as the status text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLocationHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots, and it matches cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[1]
            , (ScrollChildSwipeRefreshLayout) bindings[0]
            );
        // Clears the binding tag that mapBindings used to locate each view.
        this.historyList.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit, which lies in every mask of executeBindings, so the first
        // pass binds all views and the refresh listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, because 0x10 alone already
                // selects every branch of executeBindings.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 is the id this binding ties to setViewModel; any other id returns false.
        if (5 == variableId) {
            setViewModel((LocationHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LocationHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in every per-field mask (0x19, 0x1a, 0x18, 0x1c), so a new view model
            // makes executeBindings re-fetch and re-register all three LiveData and rebind the
            // refresh listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // isBusy, 1 status, 2 history. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBusy((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelStatus((LiveData<ListViewState>) object, fieldId);
            case 2 :
                return onChangeViewModelHistory((LiveData<List<HistoryItem<Location>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBusy(LiveData<Boolean> ViewModelIsBusy, int fieldId) {
        // fieldId 0 marks a change of the LiveData value as a whole; only that sets bit 0x1, and
        // any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(LiveData<ListViewState> ViewModelStatus, int fieldId) {
        // Same rule as for isBusy, with bit 0x2 for the status value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHistory(LiveData<List<HistoryItem<Location>>> ViewModelHistory, int fieldId) {
        // Same rule, with bit 0x4 for the history list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while the views
        // are being updated sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocationHistoryViewModel viewModel = mViewModel;
        boolean viewModelIsBusyGetValue = false;
        ListViewState viewModelStatusGetValue = null;
        OnRefreshListenerImpl viewModelLoadLocationHistoryOnRefreshListener = null;
        List<HistoryItem<Location>> viewModelHistoryGetValue = null;
        boolean listHasItems = false;

        // Example: isBusy changes, so dirtyFlags is 0x1; 0x1 & 0x19 is non-zero, so only the busy
        // block runs and only setRefreshing is called, while the status, history and listener keep
        // their bound values.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> viewModelIsBusy = null;
                if (viewModel != null) {
                    viewModelIsBusy = viewModel.isBusy();
                }
                // Registering in slot 0 ties later changes to case 0 of onFieldChange; passing
                // null when there is no view model drops the earlier observation.
                updateLiveDataRegistration(0, viewModelIsBusy);
                // safeUnbox turns a missing view model or a null value into false, so the refresh
                // indicator is turned off.
                viewModelIsBusyGetValue = ViewDataBinding.safeUnbox(viewModelIsBusy != null ? viewModelIsBusy.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<ListViewState> viewModelStatus = null;
                if (viewModel != null) {
                    viewModelStatus = viewModel.getStatus();
                }
                updateLiveDataRegistration(1, viewModelStatus);
                if (viewModelStatus != null) {
                    viewModelStatusGetValue = viewModelStatus.getValue();
                }
            }
            // Without a view model the local listener stays null, and the last block of this
            // method then clears the layout's refresh listener.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // the listener instance is reused and only rebound to the current view model
                OnRefreshListenerImpl listener = mViewModelLoadLocationHistoryOnRefreshListener;
                if (listener == null) {
                    listener = new OnRefreshListenerImpl();
                    mViewModelLoadLocationHistoryOnRefreshListener = listener;
                }
                viewModelLoadLocationHistoryOnRefreshListener = listener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<List<HistoryItem<Location>>> viewModelHistory = null;
                if (viewModel != null) {
                    viewModelHistory = viewModel.getHistory();
                }
                updateLiveDataRegistration(2, viewModelHistory);
                if (viewModelHistory != null) {
                    viewModelHistoryGetValue = viewModelHistory.getValue();
                }
                // An empty list gives false for listHasItems; a list with one item gives true.
                listHasItems = !(viewModelHistoryGetValue != null ? viewModelHistoryGetValue.isEmpty() : false);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // Visibility and items share the history mask, so both are set in the same pass.
                BindingAdaptersKt.setVisible(this.historyList, Boolean.valueOf(listHasItems));
                sts.cloud.secure.view.device.BindingAdaptersKt.setLocationHistoryItems(this.historyList, viewModelHistoryGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                BindingAdaptersKt.setLocationListState(this.statusText, viewModelStatusGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                this.swipeRefreshLayout.setRefreshing(viewModelIsBusyGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                this.swipeRefreshLayout.setOnRefreshListener(viewModelLoadLocationHistoryOnRefreshListener);
        }
    }

    /**
     * Forwards a refresh gesture to loadLocationHistory of whichever view model setValue last
     * received.
     */
    public static class OnRefreshListenerImpl implements SwipeRefreshLayout.OnRefreshListener {
        private LocationHistoryViewModel value;
        public OnRefreshListenerImpl setValue(LocationHistoryViewModel value) {
            this.value = value;
            // Returning null for a null view model lets a caller clear the layout's listener
            // instead of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onRefresh() {
            // When installed by executeBindings, value holds the non-null view model that was
            // passed to setValue there.
            this.value.loadLocationHistory();
        }
    }

    /**
     * Starts with all bits set, but invalidateAll in the constructor, which runs after this
     * initializer, replaces it with 0x10 before any bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.isBusy
        flag 1 (0x2L): ViewModel.status
        flag 2 (0x4L): ViewModel.history
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
    */
}
