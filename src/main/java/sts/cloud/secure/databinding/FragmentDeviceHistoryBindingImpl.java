/*
 * Binds a DeviceHistoryViewModel to the device-history layout. LiveData for loading, alerts and
 * door state are observed under local field ids 0–2; each change sets a bit in mDirtyFlags, and
 * executeBindings then recomputes only the views behind the set bits. Loading drives the
 * swipe-refresh spinner, and the alert list drives the title, the list and the empty text. The
 * door state, together with the alerts, drives the status text. A cached OnRefreshListenerImpl
 * forwards pull-to-refresh to the view model's refresh method.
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

import sts.cloud.secure.data.model.Alert;
import sts.cloud.secure.data.model.DoorState;
import sts.cloud.secure.view.BindingAdaptersKt;
import sts.cloud.secure.view.device.HistoryItem;
import sts.cloud.secure.view.device.history.DeviceHistoryViewModel;
import sts.cloud.secure.view.util.ScrollChildSwipeRefreshLayout;

@SuppressWarnings("unchecked")
public class FragmentDeviceHistoryBindingImpl extends FragmentDeviceHistoryBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Both tables are null because all five views are found through binding tags and nothing is
    // included.
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final TextView emptyText;

  private OnRefreshListenerImpl mViewModelRefreshAndroidXSwipeRefreshLayoutOnRefreshListener;

  // bit 0: loading, bit 1: alerts, bit 2: door state, bit 3: view model, bit 4: invalidate all
  private long mDirtyFlags = -1L;

  public FragmentDeviceHistoryBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentDeviceHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root swipe-refresh layout; slot 1, the empty text, is kept only in this class.
    super(bindingComponent, root, 3
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (RecyclerView) bindings[4]
        , (ScrollChildSwipeRefreshLayout) bindings[0]
        );
    this.statusText.setTag(null);
    this.titleText.setTag(null);
    this.historyRecyclerView.setTag(null);
    this.emptyText = (TextView) bindings[1];
    this.emptyText.setTag(null);
    this.swipeRefresh.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This resets the flags to the invalidate-all bit, which every mask in executeBindings
        // contains.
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
    // 5 is the id of the viewModel variable
    if (5 == variableId) {
      setViewModel((DeviceHistoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(DeviceHistoryViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // Bit 0x8 is in every mask, so a new view model re-registers all three observers and replaces
    // the refresh listener.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLoading((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeAlerts((LiveData<List<HistoryItem<List<Alert>>>>) object, fieldId);
      case 2 :
        return onChangeDoorState((LiveData<DoorState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoading(LiveData<Boolean> object, int fieldId) {
    // As with the other LiveData, only fieldId 0 marks the bit and asks for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAlerts(LiveData<List<HistoryItem<List<Alert>>>> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDoorState(LiveData<DoorState> object, int fieldId) {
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
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and cleared under the lock; bits set by a change during this pass
      // wait for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    DeviceHistoryViewModel viewModel = this.mViewModel;
    boolean viewModelLoading;
    boolean alertsEmpty;
    boolean hasAlerts;
    LiveData<List<HistoryItem<List<Alert>>>> viewModelAlerts;
    List<HistoryItem<List<Alert>>> alerts;
    boolean hasDoorState;
    OnRefreshListenerImpl refreshListener;
    DoorState doorState;
    if ((dirtyFlags & 0x1fL) != 0L) {
      if ((dirtyFlags & 0x19L) != 0L) {
        LiveData<Boolean> loadingData;
        if (viewModel != null) {
          loadingData = viewModel.getLoading();
        } else {
          loadingData = null;
        }
        updateLiveDataRegistration(0, loadingData);
        viewModelLoading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
      } else {
        viewModelLoading = false;
      }
      // The listener object is created once and reused; with no view model, no listener is
      // attached.
      if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
        OnRefreshListenerImpl listener = mViewModelRefreshAndroidXSwipeRefreshLayoutOnRefreshListener;
        if (listener == null) {
          listener = new OnRefreshListenerImpl();
          mViewModelRefreshAndroidXSwipeRefreshLayoutOnRefreshListener = listener;
        }
        refreshListener = listener.setValue(viewModel);
      } else {
        refreshListener = null;
      }
      if ((dirtyFlags & 0x1aL) != 0L) {
        if (viewModel != null) {
          viewModelAlerts = viewModel.getAlerts();
        } else {
          viewModelAlerts = null;
        }
        updateLiveDataRegistration(1, viewModelAlerts);
        if (viewModelAlerts != null) {
          alerts = viewModelAlerts.getValue();
        } else {
          alerts = null;
        }
        // A null list leaves alertsEmpty false, so hasAlerts is true: the title and list show, the
        // empty text hides, and setHistoryItems receives null.
        if (alerts != null) {
          alertsEmpty = alerts.isEmpty();
        } else {
          alertsEmpty = false;
        }
        hasAlerts = !alertsEmpty;
      } else {
        alerts = null;
        viewModelAlerts = null;
        alertsEmpty = false;
        hasAlerts = false;
      }
      // 0x1e includes the alerts bit, so this section also runs when only the alerts change,
      // keeping the status visibility current.
      long doorStateFlags = dirtyFlags & 0x1eL;
      if (doorStateFlags != 0L) {
        LiveData<DoorState> viewModelDoorState;
        if (viewModel != null) {
          viewModelDoorState = viewModel.getDoorState();
        } else {
          viewModelDoorState = null;
        }
        updateLiveDataRegistration(2, viewModelDoorState);
        if (viewModelDoorState != null) {
          doorState = viewModelDoorState.getValue();
        } else {
          doorState = null;
        }
        hasDoorState = doorState != null;
        if (doorStateFlags != 0L) {
          if (hasDoorState) {
            // 0x40 marks a known door state and triggers the alerts lookup below.
            dirtyFlags |= 0x40L;
          } else {
            dirtyFlags |= 0x20L;
          }
        }
      } else {
        doorState = null;
        hasDoorState = false;
      }
    } else {
      viewModelLoading = false;
      doorState = null;
      hasDoorState = false;
      refreshListener = null;
      alerts = null;
      viewModelAlerts = null;
      alertsEmpty = false;
      hasAlerts = false;
    }
    // a known door state also needs the alerts to decide on the status visibility
    if ((dirtyFlags & 0x40L) != 0L) {
      // When only the door state changed, the alerts branch above was skipped and hasAlerts is
      // false. Reading the alerts here gives, for example, a visible status for a known door state
      // with two alerts.
      LiveData<List<HistoryItem<List<Alert>>>> alertsData = viewModel != null ? viewModel.getAlerts() : viewModelAlerts;
      updateLiveDataRegistration(1, alertsData);
      if (alertsData != null) {
        alerts = alertsData.getValue();
      }
      if (alerts != null) {
        alertsEmpty = alerts.isEmpty();
      }
      hasAlerts = !alertsEmpty;
    }
    long doorStateFlags = dirtyFlags & 0x1eL;
    // The status text shows only when a door state is known and the alert list is not empty; a
    // null door state always hides it.
    boolean statusVisible = doorStateFlags != 0L && hasDoorState ? hasAlerts : false;
    if ((dirtyFlags & 0x1cL) != 0L) {
        // The door text is set even when the door state is null, in which case setDoorStateText
        // receives null.
        BindingAdaptersKt.setDoorStateText(this.statusText, doorState);
    }
    if (doorStateFlags != 0L) {
        BindingAdaptersKt.setVisible(this.statusText, Boolean.valueOf(statusVisible));
    }
    if ((dirtyFlags & 0x1aL) != 0L) {
        BindingAdaptersKt.setVisible(this.titleText, Boolean.valueOf(hasAlerts));
        BindingAdaptersKt.setVisible(this.historyRecyclerView, Boolean.valueOf(hasAlerts));
        // This adapter lives in the view.device package and is named in full because the imported
        // class has the same simple name.
        sts.cloud.secure.view.device.BindingAdaptersKt.setHistoryItems(this.historyRecyclerView, alerts);
        BindingAdaptersKt.setVisible(this.emptyText, Boolean.valueOf(alertsEmpty));
    }
    if ((dirtyFlags & 0x19L) != 0L) {
        // With no view model the loading value is false, which stops the spinner.
        this.swipeRefresh.setRefreshing(viewModelLoading);
    }
    if ((dirtyFlags & 0x18L) != 0L) {
        this.swipeRefresh.setOnRefreshListener(refreshListener);
    }
  }

  /**
   * Holds the view model and calls its refresh method when the user pulls to refresh; setValue
   * returns null for a null view model, so no listener is installed.
   */
  public static class OnRefreshListenerImpl implements SwipeRefreshLayout.OnRefreshListener {
        private DeviceHistoryViewModel viewModel;
        public OnRefreshListenerImpl setValue(DeviceHistoryViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onRefresh() {
            this.viewModel.refresh();
        }
    }
}
