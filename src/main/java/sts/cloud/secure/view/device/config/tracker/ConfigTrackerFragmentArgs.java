/*
 * Rebuilds five required navigation arguments from a Bundle: a flow type, a state, a device id, a
 * sender and a location. fromBundle checks the keys in a fixed order and throws at the first one
 * that is missing, so it returns an instance only when all five keys are present. The flow type
 * and state must also be non-null, while the location may be null as long as its key exists. The
 * getters, equals, hashCode and toString all read the one map that fromBundle fills.
 */
package sts.cloud.secure.view.device.config.tracker;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import sts.cloud.secure.data.model.Location;

public class ConfigTrackerFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private ConfigTrackerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ConfigTrackerFragmentArgs fromBundle(Bundle bundle) {
    ConfigTrackerFragmentArgs __result = new ConfigTrackerFragmentArgs();
    // The class loader is set first so the bundle can rebuild the flow type, state and Location
    // objects it holds.
    bundle.setClassLoader(ConfigTrackerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("configTrackerFlowType")) {
      // Tests the declared class, not the stored value; a ConfigTrackerFlowType that is neither
      // Parcelable nor Serializable fails with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ConfigTrackerFlowType.class) || Serializable.class.isAssignableFrom(ConfigTrackerFlowType.class)) {
        ConfigTrackerFlowType configTrackerFlowType = (ConfigTrackerFlowType) bundle.get("configTrackerFlowType");
        // A key that is present but holds null is rejected here, unlike trackerLocation below.
        if (configTrackerFlowType == null) {
          throw new IllegalArgumentException("Argument \"configTrackerFlowType\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("configTrackerFlowType", configTrackerFlowType);
      } else {
        throw new UnsupportedOperationException(ConfigTrackerFlowType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"configTrackerFlowType\" is missing and does not have an android:defaultValue");
    }
    // Same rules as the flow type: the key is required, the class must be Parcelable or
    // Serializable, and the value must be non-null.
    if (bundle.containsKey("configTrackerState")) {
      if (Parcelable.class.isAssignableFrom(ConfigTrackerState.class) || Serializable.class.isAssignableFrom(ConfigTrackerState.class)) {
        ConfigTrackerState configTrackerState = (ConfigTrackerState) bundle.get("configTrackerState");
        if (configTrackerState == null) {
          throw new IllegalArgumentException("Argument \"configTrackerState\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("configTrackerState", configTrackerState);
      } else {
        throw new UnsupportedOperationException(ConfigTrackerState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"configTrackerState\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("deviceId")) {
      long deviceId;
      // getLong yields 0 when the key holds another type, so only a missing deviceId is caught.
      deviceId = bundle.getLong("deviceId");
      __result.values.put("deviceId", deviceId);
    } else {
      throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("sender")) {
      int sender;
      // getInt likewise yields 0 for a wrongly typed sender.
      sender = bundle.getInt("sender");
      __result.values.put("sender", sender);
    } else {
      throw new IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue");
    }
    // The key must exist, but a null Location is accepted and stored, so getTrackerLocation can
    // return null.
    if (bundle.containsKey("trackerLocation")) {
      if (Parcelable.class.isAssignableFrom(Location.class) || Serializable.class.isAssignableFrom(Location.class)) {
        // There is no null check, unlike the flow type and state.
        Location trackerLocation = (Location) bundle.get("trackerLocation");
        __result.values.put("trackerLocation", trackerLocation);
      } else {
        throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"trackerLocation\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public ConfigTrackerFlowType getConfigTrackerFlowType() {
    return (ConfigTrackerFlowType) values.get("configTrackerFlowType");
  }

  @SuppressWarnings("unchecked")
  public ConfigTrackerState getConfigTrackerState() {
    return (ConfigTrackerState) values.get("configTrackerState");
  }

  @SuppressWarnings("unchecked")
  public long getDeviceId() {
    // The cast never meets null because fromBundle stores deviceId on every path that returns.
    return (long) values.get("deviceId");
  }

  @SuppressWarnings("unchecked")
  public int getSender() {
    return (int) values.get("sender");
  }

  @SuppressWarnings("unchecked")
  public Location getTrackerLocation() {
    return (Location) values.get("trackerLocation");
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null || getClass() != obj.getClass()) return false;
    ConfigTrackerFragmentArgs that = (ConfigTrackerFragmentArgs) obj;
    // For every field, key presence is compared before the value; fromBundle puts all five keys,
    // so only the values can differ.
    if (values.containsKey("configTrackerFlowType") != that.values.containsKey("configTrackerFlowType")) {
      return false;
    }
    if (getConfigTrackerFlowType() != null ? !getConfigTrackerFlowType().equals(that.getConfigTrackerFlowType()) : that.getConfigTrackerFlowType() != null) {
      return false;
    }
    if (values.containsKey("configTrackerState") != that.values.containsKey("configTrackerState")) {
      return false;
    }
    if (getConfigTrackerState() != null ? !getConfigTrackerState().equals(that.getConfigTrackerState()) : that.getConfigTrackerState() != null) {
      return false;
    }
    if (values.containsKey("deviceId") != that.values.containsKey("deviceId")) {
      return false;
    }
    if (getDeviceId() != that.getDeviceId()) {
      return false;
    }
    if (values.containsKey("sender") != that.values.containsKey("sender")) {
      return false;
    }
    if (getSender() != that.getSender()) {
      return false;
    }
    if (values.containsKey("trackerLocation") != that.values.containsKey("trackerLocation")) {
      return false;
    }
    // Null-aware compare: two args with null locations are equal on this field, and a null
    // location never equals a set one.
    if (getTrackerLocation() != null ? !getTrackerLocation().equals(that.getTrackerLocation()) : that.getTrackerLocation() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getConfigTrackerFlowType() != null ? getConfigTrackerFlowType().hashCode() : 0);
    result = 31 * result + (getConfigTrackerState() != null ? getConfigTrackerState().hashCode() : 0);
    // deviceId is folded by XOR of its upper and lower 32 bits: for 0x100000002 that is 1 ^ 2 = 3.
    result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
    result = 31 * result + getSender();
    // A null location adds 0, the same as a null flow type or state would.
    result = 31 * result + (getTrackerLocation() != null ? getTrackerLocation().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Null fields, in practice only the location, print as "null" through string concatenation.
    return "ConfigTrackerFragmentArgs{"
        + "configTrackerFlowType=" + getConfigTrackerFlowType()
        + ", configTrackerState=" + getConfigTrackerState()
        + ", deviceId=" + getDeviceId()
        + ", sender=" + getSender()
        + ", trackerLocation=" + getTrackerLocation()
        + "}";
  }
}
