/*
 * Binds the device-location layout, which has no expressions. It locates the root, the tab layout
 * and the pager, and accepts a view model only to report success. Its binding pass just clears the
 * flags.
 */
package sts.cloud.secure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.iotglobal.stssecure.R;

import sts.cloud.secure.view.device.location.DeviceLocationViewModel;

@SuppressWarnings("unchecked")
public class FragmentDeviceLocationBindingImpl extends FragmentDeviceLocationBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The tab and pager carry ids rather than binding tags and land in slots 1 and 2; the root is
    // slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.location_tab, 1);
    sViewsWithIds.put(R.id.location_pager, 2);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public FragmentDeviceLocationBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentDeviceLocationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are 0 observed fields, since nothing in this layout is backed by LiveData, so
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (ViewPager) bindings[2]
        , (TabLayout) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only flag; setting it still makes hasPendingBindings true until
        // executeBindings clears it.
        mDirtyFlags = 0x2L;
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
      // setVariable still reports id 5 as handled, even though setViewModel discards the value.
      setViewModel((DeviceLocationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // the layout binds nothing from the view model
  public void setViewModel(DeviceLocationViewModel ViewModel) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
