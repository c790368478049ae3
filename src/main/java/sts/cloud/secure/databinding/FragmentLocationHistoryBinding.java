/*
 * Base type for the location history screen's binding. It exposes the history RecyclerView and the
 * swipe refresh layout as public fields and holds the LocationHistoryViewModel in mViewModel for
 * binding.
 */
package sts.cloud.secure.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sts.cloud.secure.view.device.location.LocationHistoryViewModel;
import sts.cloud.secure.view.util.ScrollChildSwipeRefreshLayout;

public abstract class FragmentLocationHistoryBinding extends ViewDataBinding {
  public final RecyclerView historyList;

  public final ScrollChildSwipeRefreshLayout swipeRefreshLayout;

  protected LocationHistoryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed LiveData slots and is handed straight to
   * ViewDataBinding.
   */
  protected FragmentLocationHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView historyList,
      ScrollChildSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyList = historyList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
