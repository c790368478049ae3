/*
 * Holds the device-history views exposed to callers: the status and title texts, the history list
 * and the swipe-refresh container, plus the DeviceHistoryViewModel field that the subclass fills
 * and reads.
 */
package sts.cloud.secure.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sts.cloud.secure.view.device.history.DeviceHistoryViewModel;
import sts.cloud.secure.view.util.ScrollChildSwipeRefreshLayout;

@SuppressWarnings("unused")
public abstract class FragmentDeviceHistoryBinding extends ViewDataBinding {
  public final TextView statusText;

  public final TextView titleText;

  public final RecyclerView historyRecyclerView;

  public final ScrollChildSwipeRefreshLayout swipeRefresh;

  protected DeviceHistoryViewModel mViewModel;

  /**
   * The subclass passes these views from binding slots 3, 2, 4 and 0, in this order.
   */
  protected FragmentDeviceHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView statusText, TextView titleText, RecyclerView historyRecyclerView,
      ScrollChildSwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
    this.titleText = titleText;
    this.historyRecyclerView = historyRecyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
