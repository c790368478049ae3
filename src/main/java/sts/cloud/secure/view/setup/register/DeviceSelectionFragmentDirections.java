/*
 * Describes the action that carries a chosen DeviceType forward. toDeviceRegistrationFragment
 * wraps the type in an action object, and the Navigation library reads getActionId and
 * getArguments from it when navigating. getArguments writes the value under "deviceType", the same
 * key DeviceRegistrationFragmentArgs.fromBundle reads. That shared key is how the type picked here
 * becomes that class's required argument. Null is rejected at construction, so fromBundle's own
 * null and missing-key checks pass for Bundles built here.
 */
package sts.cloud.secure.view.setup.register;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.iotglobal.stssecure.R;

import java.io.Serializable;
import java.util.HashMap;

import sts.cloud.secure.data.model.DeviceType;

public class DeviceSelectionFragmentDirections {
  /**
   * Callers pass the selected DeviceType. Null is refused at once by the private constructor, not
   * later when the receiving side parses the Bundle.
   */
  public static ActionDeviceSelectionFragmentToDeviceRegistrationFragment toDeviceRegistrationFragment(
      DeviceType deviceType) {
    return new ActionDeviceSelectionFragmentToDeviceRegistrationFragment(deviceType);
  }

  public static class ActionDeviceSelectionFragmentToDeviceRegistrationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDeviceSelectionFragmentToDeviceRegistrationFragment(
        DeviceType deviceType) {
      if (deviceType == null) {
        throw new IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.");
      }
      // The value is stored under "deviceType". Renaming this key without changing fromBundle
      // would make that method throw its missing-argument exception.
      this.arguments.put("deviceType", deviceType);
    }

    @SuppressWarnings("unchecked")
    public DeviceType getDeviceType() {
      return (DeviceType) arguments.get("deviceType");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle is returned each time, so the receiving side cannot alter this action's
      // stored argument through it.
      Bundle __result = new Bundle();
      if (arguments.containsKey("deviceType")) {
        DeviceType deviceType = (DeviceType) arguments.get("deviceType");
        // A Parcelable DeviceType is written with putParcelable. Otherwise Serializable is tried,
        // and an enum always passes that test.
        if (Parcelable.class.isAssignableFrom(DeviceType.class) || deviceType == null) {
          __result.putParcelable("deviceType", Parcelable.class.cast(deviceType));
        } else if (Serializable.class.isAssignableFrom(DeviceType.class)) {
          __result.putSerializable("deviceType", Serializable.class.cast(deviceType));
        } else {
          throw new UnsupportedOperationException(DeviceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The resource id selects the matching action in the navigation graph, which decides where
      // NavController goes.
      return R.id.action_device_selection_fragment_to_device_registration_fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || ActionDeviceSelectionFragmentToDeviceRegistrationFragment.class != object.getClass()) {
          return false;
      }
      ActionDeviceSelectionFragmentToDeviceRegistrationFragment that = (ActionDeviceSelectionFragmentToDeviceRegistrationFragment) object;
      // Key presence is compared first, and then the values are compared null-safely.
      if (arguments.containsKey("deviceType") != that.arguments.containsKey("deviceType")) {
        return false;
      }
      if (getDeviceType() != null ? !getDeviceType().equals(that.getDeviceType()) : that.getDeviceType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDeviceType() != null ? getDeviceType().hashCode() : 0);
      // For a DeviceType hashing to 12 and an action id A, the result is 31 * (31 + 12) + A = 1333
      // + A.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The string includes both the action id and the type, which helps when logging navigation
      // calls.
      return "ActionDeviceSelectionFragmentToDeviceRegistrationFragment(actionId=" + getActionId() + "){"
          + "deviceType=" + getDeviceType()
          + "}";
    }
  }
}
