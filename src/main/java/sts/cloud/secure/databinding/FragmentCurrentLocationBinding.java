package sts.cloud.secure.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import sts.cloud.secure.view.device.location.CurrentLocationViewModel;

@SuppressWarnings("unused")
public abstract class FragmentCurrentLocationBinding extends ViewDataBinding {
  public final ConstraintLayout locationCardContainer;

  public final MapView mapView;

  protected CurrentLocationViewModel mViewModel;

  /**
   * The header argument is not kept in a field; only the location card container and the map view
   * are exposed to callers of this binding.
   */
  protected FragmentCurrentLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView header, ConstraintLayout locationCardContainer,
      MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationCardContainer = locationCardContainer;
    this.mapView = mapView;
  }
}
