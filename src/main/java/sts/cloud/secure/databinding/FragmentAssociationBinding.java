/*
 * Holds the swipe refresh layout of an association screen and the AssociationViewModel that a
 * subclass binds to it; the constructor also passes the count of observed fields to the base
 * class.
 */
package sts.cloud.secure.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import sts.cloud.secure.view.setup.assoc.AssociationViewModel;
import sts.cloud.secure.view.util.ScrollChildSwipeRefreshLayout;

public abstract class FragmentAssociationBinding extends ViewDataBinding {
  public final ScrollChildSwipeRefreshLayout swipeRefreshLayout;

  protected AssociationViewModel mViewModel;

  protected FragmentAssociationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollChildSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
