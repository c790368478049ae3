/*
 * Builds a navigation action, identified by a fixed resource id, that carries a flow type, a
 * state, a device id, a sender and a location. The static factory passes all five values to a
 * private constructor that stores them by key. getArguments writes them into a new Bundle under
 * the keys that ConfigTrackerFragmentArgs.fromBundle expects. The constructor rejects a null flow
 * type or state but allows a null location, and getArguments still writes that null so the
 * location key exists in the Bundle. equals and hashCode add the action id after the five values.
 */
package sts.cloud.secure.view.device.config.tracker;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.iotglobal.stssecure.R;

import java.io.Serializable;
import java.util.HashMap;

import sts.cloud.secure.data.model.Location;

public class ConfigTrackerFragmentDirections {
  /**
   * The only way to build the action, since the constructor is private; all five values pass
   * through unchanged.
   */
  public static ActionConfigTrackerFragmentToConfigTrackerFragment actionConfigTrackerFragmentToConfigTrackerFragment(
      ConfigTrackerFlowType configTrackerFlowType,
      ConfigTrackerState configTrackerState, long deviceId, int sender,
      Location trackerLocation) {
    return new ActionConfigTrackerFragmentToConfigTrackerFragment(configTrackerFlowType, configTrackerState, deviceId, sender, trackerLocation);
  }

  public static class ActionConfigTrackerFragmentToConfigTrackerFragment implements NavDirections {
    private final HashMap values = new HashMap();

    private ActionConfigTrackerFragmentToConfigTrackerFragment(
        ConfigTrackerFlowType configTrackerFlowType,
        ConfigTrackerState configTrackerState, long deviceId, int sender,
        Location trackerLocation) {
      // Each null check runs before its put, and throwing from the constructor means no instance
      // is ever returned without a flow type and a state.
      if (configTrackerFlowType == null) {
        throw new IllegalArgumentException("Argument \"configTrackerFlowType\" is marked as non-null but was passed a null value.");
      }
      this.values.put("configTrackerFlowType", configTrackerFlowType);
      if (configTrackerState == null) {
        throw new IllegalArgumentException("Argument \"configTrackerState\" is marked as non-null but was passed a null value.");
      }
      this.values.put("configTrackerState", configTrackerState);
      this.values.put("deviceId", deviceId);
      this.values.put("sender", sender);
      // No null check here, so a null location is stored and its key still counts as present in
      // equals and getArguments.
      this.values.put("trackerLocation", trackerLocation);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle per call, filled from the keys in the map; the constructor always puts all
      // five.
      Bundle __result = new Bundle();
      if (values.containsKey("configTrackerFlowType")) {
        // Parcelable is tried first, then Serializable; the declared class, not the stored value,
        // decides unless the value is null.
        if (Parcelable.class.isAssignableFrom(ConfigTrackerFlowType.class) || values.get("configTrackerFlowType") == null) {
          __result.putParcelable("configTrackerFlowType", Parcelable.class.cast(values.get("configTrackerFlowType")));
        } else if (Serializable.class.isAssignableFrom(ConfigTrackerFlowType.class)) {
          __result.putSerializable("configTrackerFlowType", Serializable.class.cast(values.get("configTrackerFlowType")));
        } else {
          throw new UnsupportedOperationException(ConfigTrackerFlowType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (values.containsKey("configTrackerState")) {
        if (Parcelable.class.isAssignableFrom(ConfigTrackerState.class) || values.get("configTrackerState") == null) {
          __result.putParcelable("configTrackerState", Parcelable.class.cast(values.get("configTrackerState")));
        } else if (Serializable.class.isAssignableFrom(ConfigTrackerState.class)) {
          __result.putSerializable("configTrackerState", Serializable.class.cast(values.get("configTrackerState")));
        } else {
          throw new UnsupportedOperationException(ConfigTrackerState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (values.containsKey("deviceId")) {
        // Boxed by the constructor and unboxed here.
        long deviceId = (long) values.get("deviceId");
        __result.putLong("deviceId", deviceId);
      }
      if (values.containsKey("sender")) {
        int sender = (int) values.get("sender");
        __result.putInt("sender", sender);
      }
      if (values.containsKey("trackerLocation")) {
        // For a null location, the null test picks putParcelable with null, so the key is still
        // written and fromBundle's required-key check passes, giving back a null location.
        if (Parcelable.class.isAssignableFrom(Location.class) || values.get("trackerLocation") == null) {
          __result.putParcelable("trackerLocation", Parcelable.class.cast(values.get("trackerLocation")));
        } else if (Serializable.class.isAssignableFrom(Location.class)) {
          __result.putSerializable("trackerLocation", Serializable.class.cast(values.get("trackerLocation")));
        } else {
          throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The same id for every instance; it is also the last term in equals and hashCode.
      return R.id.action_config_tracker_fragment_to_config_tracker_fragment;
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
      // Unboxing never meets null because the constructor always stores deviceId and sender.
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
      ActionConfigTrackerFragmentToConfigTrackerFragment that = (ActionConfigTrackerFragmentToConfigTrackerFragment) obj;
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
      // Null-aware compare, so two actions with null locations match on this field.
      if (getTrackerLocation() != null ? !getTrackerLocation().equals(that.getTrackerLocation()) : that.getTrackerLocation() != null) {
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
      result = 31 * result + (getConfigTrackerFlowType() != null ? getConfigTrackerFlowType().hashCode() : 0);
      result = 31 * result + (getConfigTrackerState() != null ? getConfigTrackerState().hashCode() : 0);
      // Folds deviceId to 32 bits by XOR of its halves, so 0x100000002 becomes 3; sender, the
      // location's hash (0 when null) and the action id are then mixed in with the factor 31.
      result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
      result = 31 * result + getSender();
      result = 31 * result + (getTrackerLocation() != null ? getTrackerLocation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The action id comes first, then each argument; a null location prints as "null".
      return "ActionConfigTrackerFragmentToConfigTrackerFragment(actionId=" + getActionId() + "){"
          + "configTrackerFlowType=" + getConfigTrackerFlowType()
          + ", configTrackerState=" + getConfigTrackerState()
          + ", deviceId=" + getDeviceId()
          + ", sender=" + getSender()
          + ", trackerLocation=" + getTrackerLocation()
          + "}";
    }
  }
}
