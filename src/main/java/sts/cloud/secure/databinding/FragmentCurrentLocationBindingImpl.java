/*
 * Binds a CurrentLocationViewModel to the current-location layout. Three LiveData values drive the
 * views: enabled drives the action frame, loading drives the loading overlay and the map, and
 * location feeds an included item_location binding. Each LiveData is observed under a local field
 * id 0–2. A change to one lands in onFieldChange, sets one bit in mDirtyFlags and requests a
 * rebind, and executeBindings later reads the bits to update only the affected views. setViewModel
 * and invalidateAll set bits that make every dependent value be read again. The included binding
 * is invalidated, given the lifecycle owner and executed together with this one.
 */
package sts.cloud.secure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.gms.maps.MapView;
import com.iotglobal.stssecure.R;

import sts.cloud.secure.data.model.Location;
import sts.cloud.secure.view.BindingAdaptersKt;
import sts.cloud.secure.view.device.location.CurrentLocationViewModel;

@SuppressWarnings("unchecked")
public class FragmentCurrentLocationBindingImpl extends FragmentCurrentLocationBinding {

  /**
   * There are seven binding slots; the item_location layout included inside slot 2, the location
   * card container, gets its binding in slot 5.
   */
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(7);
    sIncludes.setIncludes(2,
        new String[] {"item_location"},
        new int[] {5},
        new int[] {R.layout.item_location});
    sViewsWithIds = new SparseIntArray();
    // The header is found by its id rather than a binding tag and lands in slot 6, which the
    // superclass receives but does not keep.
    sViewsWithIds.put(R.id.header, 6);
  }

  private final ItemLocationBinding itemLocation;

  private final ConstraintLayout rootLayout;

  private final ConstraintLayout loadingLayout;

  private final FrameLayout actionFrame;

  // bit 0: enabled, bit 1: loading, bit 2: location, bit 3: view model, bit 4: invalidate all
  private long mDirtyFlags = -1L;

  public FragmentCurrentLocationBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentCurrentLocationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the number of observed LiveData fields, matching the ids 0–2 used by
    // updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 3
        , (TextView) bindings[6]
        , (ConstraintLayout) bindings[2]
        , (MapView) bindings[3]
        );
    this.locationCardContainer.setTag(null);
    this.mapView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.loadingLayout = (ConstraintLayout) bindings[1];
    this.loadingLayout.setTag(null);
    this.itemLocation = (ItemLocationBinding) bindings[5];
    setContainedBinding(this.itemLocation);
    this.actionFrame = (FrameLayout) bindings[4];
    this.actionFrame.setTag(null);
    setRootTag(root);
    // Starting from the invalidate-all bit makes the first executeBindings pass set every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the flags rather than ORing them: 0x10 alone is in every mask
        // executeBindings tests, so all values are read again.
        mDirtyFlags = 0x10L;
    }
    itemLocation.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The included binding's pending work also counts, since executeBindings flushes it at the
    // end.
    if (itemLocation.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    itemLocation.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 5 is the id of the viewModel variable
    if (5 == variableId) {
      setViewModel((CurrentLocationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x8 is part of every mask in executeBindings, so a new view model re-reads all three
   * LiveData and moves the observers onto them.
   */
  public void setViewModel(CurrentLocationViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIsEnabled((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeIsLoading((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeLocation((LiveData<Location>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIsEnabled(LiveData<Boolean> object, int fieldId) {
    // Only fieldId 0, the change of the whole value, marks the enabled bit; other ids return false
    // and request nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIsLoading(LiveData<Boolean> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLocation(LiveData<Location> object, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so a change arriving during this pass
      // sets fresh bits for the next one.
      mDirtyFlags = 0L;
    }
    CurrentLocationViewModel viewModel = this.mViewModel;
    float actionAlpha = 0.0F;
    Location location = null;
    Boolean loading;
    boolean loadingIsNull;
    boolean enabled;
    int loadingVisibility;
    if ((dirtyFlags & 0x1fL) != 0L) {
      // 0x19 covers the enabled, view model and invalidate-all bits, the inputs that can change
      // the action frame.
      long enabledFlags = dirtyFlags & 0x19L;
      if (enabledFlags != 0L) {
        LiveData<Boolean> viewModelEnabled;
        if (viewModel != null) {
          viewModelEnabled = viewModel.getEnabled();
        } else {
          viewModelEnabled = null;
        }
        updateLiveDataRegistration(0, viewModelEnabled);
        // safeUnbox turns a missing or null value into false, so with no view model the frame gets
        // alpha 0 and is not clickable.
        enabled = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
        if (enabledFlags != 0L) {
          dirtyFlags |= enabled ? 0x400L : 0x200L;
        }
        if (enabled) {
          actionAlpha = 1.0F;
        }
      } else {
        enabled = false;
      }
      long loadingFlags = dirtyFlags & 0x1aL;
      if (loadingFlags != 0L) {
        LiveData<Boolean> viewModelLoading;
        if (viewModel != null) {
          viewModelLoading = viewModel.getLoading();
        } else {
          viewModelLoading = null;
        }
        updateLiveDataRegistration(1, viewModelLoading);
        if (viewModelLoading != null) {
          loading = viewModelLoading.getValue();
        } else {
          loading = null;
        }
        boolean loadingShown = ViewDataBinding.safeUnbox(loading);
        loadingIsNull = loading == null;
        if (loadingFlags != 0L) {
          dirtyFlags |= loadingShown ? 0x40L : 0x20L;
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
          dirtyFlags |= loadingIsNull ? 0x100L : 0x80L;
        }
        // For example, loading true makes the overlay VISIBLE and, below, the map GONE; false
        // gives the reverse; null hides both.
        loadingVisibility = loadingShown ? View.VISIBLE : View.GONE;
      } else {
        loading = null;
        loadingIsNull = false;
        // This 0 is never applied: the visibility calls below run only under the same 0x1a mask
        // that computes the real value.
        loadingVisibility = 0;
      }
      // 0x1c covers the location, view model and invalidate-all bits; with no view model the
      // location stays null and is still passed on.
      if ((dirtyFlags & 0x1cL) != 0L) {
        LiveData<Location> viewModelLocation;
        if (viewModel != null) {
          viewModelLocation = viewModel.getLocation();
        } else {
          viewModelLocation = null;
        }
        updateLiveDataRegistration(2, viewModelLocation);
        if (viewModelLocation != null) {
          location = viewModelLocation.getValue();
        }
      }
    } else {
      loading = null;
      location = null;
      loadingVisibility = 0;
      loadingIsNull = false;
      enabled = false;
    }
    long loadingFlags = dirtyFlags & 0x1aL;
    int mapVisibility;
    if (loadingFlags != 0L) {
      // the map stays hidden while loading is unknown or true
      boolean mapHidden;
      if (loadingIsNull) {
        mapHidden = true;
      } else {
        // loading cannot be null here because loadingIsNull was checked, so unboxing it cannot
        // throw.
        mapHidden = loading;
      }
      if (loadingFlags != 0L) {
        dirtyFlags |= mapHidden ? 0x1000L : 0x800L;
      }
      if (mapHidden) {
        mapVisibility = View.GONE;
      } else {
        mapVisibility = View.VISIBLE;
      }
    } else {
      mapVisibility = 0;
    }
    if ((dirtyFlags & 0x1aL) != 0L) {
        this.mapView.setVisibility(mapVisibility);
        this.loadingLayout.setVisibility(loadingVisibility);
    }
    if ((dirtyFlags & 0x1cL) != 0L) {
        this.itemLocation.setLocation(location);
    }
    if ((dirtyFlags & 0x18L) != 0L) {
        this.itemLocation.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x19L) != 0L) {
        this.actionFrame.setClickable(enabled);
        this.actionFrame.setFocusable(enabled);
        // actionAlpha is 1.0 when enabled and 0.0 otherwise, and the click and focus state switch
        // along with it.
        BindingAdaptersKt.animateAlpha(this.actionFrame, actionAlpha);
    }
    // This runs the included binding's pending updates in the same pass, after its variables were
    // set above.
    ViewDataBinding.executeBindingsOn(itemLocation);
  }
}
