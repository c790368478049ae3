/*
 * Exposes the view pager and tab layout of the device-location layout; this class keeps no view
 * model field.
 */
package sts.cloud.secure.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("unused")
public abstract class FragmentDeviceLocationBinding extends ViewDataBinding {
  public final ViewPager viewPager;

  public final TabLayout tabLayout;

  protected FragmentDeviceLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager viewPager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }
}
