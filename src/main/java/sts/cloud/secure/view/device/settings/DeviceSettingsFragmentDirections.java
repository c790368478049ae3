/*
 * Builds the navigation requests that leave the device settings screen for the reset, config,
 * config tracker and naming destinations. Each static factory hands its values to a private
 * constructor, which rejects null where a value is required and stores every argument in a HashMap
 * keyed by argument name. When the navigation controller calls getArguments, that map is copied
 * into a Bundle under the same keys. The action ID comes from an R.id resource. equals, hashCode
 * and toString cover both the stored arguments and the action ID, so two requests built from equal
 * values compare equal.
 */
package sts.cloud.secure.view.device.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.iotglobal.stssecure.R;

import java.io.Serializable;
import java.util.HashMap;

import sts.cloud.secure.data.model.Location;
import sts.cloud.secure.view.device.config.ConfigState;
import sts.cloud.secure.view.device.config.tracker.ConfigTrackerFlowType;
import sts.cloud.secure.view.device.config.tracker.ConfigTrackerState;
import sts.cloud.secure.view.setup.SetupStep;

public class DeviceSettingsFragmentDirections {
  /**
   * The reset destination takes no arguments, so a plain ActionOnlyNavDirections carrying only the
   * action ID is enough here.
   */
  public static NavDirections actionDeviceSettingsFragmentToDeviceResetFragment() {
    return new ActionOnlyNavDirections(R.id.action_device_settings_fragment_to_device_reset_fragment);
  }

  /**
   * configState must be non-null or the constructor throws IllegalArgumentException; deviceId and
   * sender are primitives, so any value is accepted, including zero or negative ones.
   */
  public static ActionDeviceSettingsFragmentToConfigFragment actionDeviceSettingsFragmentToConfigFragment(
      ConfigState configState, long deviceId, int sender) {
    return new ActionDeviceSettingsFragmentToConfigFragment(configState, deviceId, sender);
  }

  /**
   * Both the flow type and the state must be non-null, while trackerLocation may be null and is
   * still passed through and stored.
   */
  public static ActionDeviceSettingsFragmentToConfigTrackerFragment actionDeviceSettingsFragmentToConfigTrackerFragment(
      ConfigTrackerFlowType configTrackerFlowType,
      ConfigTrackerState configTrackerState, long deviceId, int sender,
      Location trackerLocation) {
    return new ActionDeviceSettingsFragmentToConfigTrackerFragment(configTrackerFlowType, configTrackerState, deviceId, sender, trackerLocation);
  }

  /**
   * setupStep must be non-null; a null value throws IllegalArgumentException before any request
   * object exists.
   */
  public static ActionDeviceSettingsFragmentToNamingFragment actionDeviceSettingsFragmentToNamingFragment(
      SetupStep setupStep) {
    return new ActionDeviceSettingsFragmentToNamingFragment(setupStep);
  }

  /**
   * Carries the three arguments needed to open the config screen and turns them into a Bundle on
   * demand.
   */
  public static class ActionDeviceSettingsFragmentToConfigFragment implements NavDirections {
    /**
     * The map is raw, so primitives are stored boxed as Long and Integer and every getter casts
     * back to its declared type; the keys must match the names the destination reads from its
     * Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ActionDeviceSettingsFragmentToConfigFragment(ConfigState configState,
        long deviceId, int sender) {
      // The check runs before anything is stored, so a null configState never reaches the map or
      // the Bundle.
      if (configState == null) {
        throw new IllegalArgumentException("Argument \"configState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("configState", configState);
      // deviceId is autoboxed to Long here, which is what lets the (long) cast in getDeviceId
      // unbox it later; a missing key would make that unboxing throw NullPointerException, but the
      // constructor always sets it.
      this.arguments.put("deviceId", deviceId);
      this.arguments.put("sender", sender);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // containsKey is always true for objects built by the constructor; the guard only keeps keys
      // that were never set out of the Bundle.
      if (arguments.containsKey("configState")) {
        ConfigState configState = (ConfigState) arguments.get("configState");
        // The test is on the declared class rather than the runtime object, so the same branch is
        // taken on every call. A null value takes the Parcelable path and is stored as a null
        // entry. A Serializable type, which includes any enum, goes to putSerializable. A type
        // that is neither fails here, at navigation time, rather than at construction.
        if (Parcelable.class.isAssignableFrom(ConfigState.class) || configState == null) {
          __result.putParcelable("configState", Parcelable.class.cast(configState));
        } else if (Serializable.class.isAssignableFrom(ConfigState.class)) {
          __result.putSerializable("configState", Serializable.class.cast(configState));
        } else {
          throw new UnsupportedOperationException(ConfigState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("deviceId")) {
        __result.putLong("deviceId", (long) arguments.get("deviceId"));
      }
      if (arguments.containsKey("sender")) {
        __result.putInt("sender", (int) arguments.get("sender"));
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_device_settings_fragment_to_config_fragment;
    }

    public ConfigState getConfigState() {
      return (ConfigState) arguments.get("configState");
    }

    public long getDeviceId() {
      return (long) arguments.get("deviceId");
    }

    public int getSender() {
      return (int) arguments.get("sender");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeviceSettingsFragmentToConfigFragment that = (ActionDeviceSettingsFragmentToConfigFragment) object;
      if (arguments.containsKey("configState") != that.arguments.containsKey("configState")) {
        return false;
      }
      // This is a null-safe comparison of the two configState values; both sides are equal when
      // both are null, or when the left value's equals accepts the right.
      if (getConfigState() != null ? !getConfigState().equals(that.getConfigState()) : that.getConfigState() != null) {
        return false;
      }
      if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
        return false;
      }
      // Primitive values are compared directly after unboxing, so different deviceId values make
      // the requests unequal even when every other argument matches.
      if (getDeviceId() != that.getDeviceId()) {
        return false;
      }
      if (arguments.containsKey("sender") != that.arguments.containsKey("sender")) {
        return false;
      }
      if (getSender() != that.getSender()) {
        return false;
      }
      // Instances of the same class always share one action ID, so this check never fails here; it
      // completes the contract that both arguments and destination define equality.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The hash is built by multiplying by 31 and adding each field in a fixed order, so swapping
      // the field order would change every hash value; a null configState contributes 0.
      result = 31 * result + (getConfigState() != null ? getConfigState().hashCode() : 0);
      // The long is folded into 32 bits by XORing its high and low halves, as Long.hashCode does.
      // For example, deviceId 1L<<32 gives (1L<<32) ^ 1, which casts to 1.
      result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
      result = 31 * result + getSender();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The output is meant for logging; it calls the getters, so it reflects the current map
      // contents rather than a cached copy.
      return "ActionDeviceSettingsFragmentToConfigFragment(actionId=" + getActionId() + "){"
          + "configState=" + getConfigState()
          + ", deviceId=" + getDeviceId()
          + ", sender=" + getSender()
          + "}";
    }
  }

  /**
   * Carries the five arguments for the config tracker screen. It is the only request here that can
   * hold a null value, in trackerLocation.
   */
  public static class ActionDeviceSettingsFragmentToConfigTrackerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDeviceSettingsFragmentToConfigTrackerFragment(
        ConfigTrackerFlowType configTrackerFlowType,
        ConfigTrackerState configTrackerState, long deviceId, int sender,
        Location trackerLocation) {
      // Each required value is checked just before it is stored. A null flow type therefore throws
      // before the state is even examined.
      if (configTrackerFlowType == null) {
        throw new IllegalArgumentException("Argument \"configTrackerFlowType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("configTrackerFlowType", configTrackerFlowType);
      if (configTrackerState == null) {
        throw new IllegalArgumentException("Argument \"configTrackerState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("configTrackerState", configTrackerState);
      this.arguments.put("deviceId", deviceId);
      this.arguments.put("sender", sender);
      // trackerLocation is stored even when null, so its key is always present and getArguments
      // always writes a trackerLocation entry, possibly a null one.
      this.arguments.put("trackerLocation", trackerLocation);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("configTrackerFlowType")) {
        ConfigTrackerFlowType configTrackerFlowType = (ConfigTrackerFlowType) arguments.get("configTrackerFlowType");
        if (Parcelable.class.isAssignableFrom(ConfigTrackerFlowType.class) || configTrackerFlowType == null) {
          __result.putParcelable("configTrackerFlowType", Parcelable.class.cast(configTrackerFlowType));
        } else if (Serializable.class.isAssignableFrom(ConfigTrackerFlowType.class)) {
          __result.putSerializable("configTrackerFlowType", Serializable.class.cast(configTrackerFlowType));
        } else {
          throw new UnsupportedOperationException(ConfigTrackerFlowType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("configTrackerState")) {
        ConfigTrackerState configTrackerState = (ConfigTrackerState) arguments.get("configTrackerState");
        // This uses the same class-level choice between putParcelable and putSerializable as for
        // the flow type; the state is never null here because the constructor rejects null.
        if (Parcelable.class.isAssignableFrom(ConfigTrackerState.class) || configTrackerState == null) {
          __result.putParcelable("configTrackerState", Parcelable.class.cast(configTrackerState));
        } else if (Serializable.class.isAssignableFrom(ConfigTrackerState.class)) {
          __result.putSerializable("configTrackerState", Serializable.class.cast(configTrackerState));
        } else {
          throw new UnsupportedOperationException(ConfigTrackerState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("deviceId")) {
        __result.putLong("deviceId", (long) arguments.get("deviceId"));
      }
      if (arguments.containsKey("sender")) {
        __result.putInt("sender", (int) arguments.get("sender"));
      }
      if (arguments.containsKey("trackerLocation")) {
        Location trackerLocation = (Location) arguments.get("trackerLocation");
        // A null location falls into the putParcelable branch whatever Location implements, so the
        // destination receives the key with a null value rather than no key at all.
        if (Parcelable.class.isAssignableFrom(Location.class) || trackerLocation == null) {
          __result.putParcelable("trackerLocation", Parcelable.class.cast(trackerLocation));
        } else if (Serializable.class.isAssignableFrom(Location.class)) {
          __result.putSerializable("trackerLocation", Serializable.class.cast(trackerLocation));
        } else {
          throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_device_settings_fragment_to_config_tracker_fragment;
    }

    public ConfigTrackerFlowType getConfigTrackerFlowType() {
      return (ConfigTrackerFlowType) arguments.get("configTrackerFlowType");
    }

    public ConfigTrackerState getConfigTrackerState() {
      return (ConfigTrackerState) arguments.get("configTrackerState");
    }

    public long getDeviceId() {
      return (long) arguments.get("deviceId");
    }

    public int getSender() {
      return (int) arguments.get("sender");
    }

    public Location getTrackerLocation() {
      return (Location) arguments.get("trackerLocation");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeviceSettingsFragmentToConfigTrackerFragment that = (ActionDeviceSettingsFragmentToConfigTrackerFragment) object;
      if (arguments.containsKey("configTrackerFlowType") != that.arguments.containsKey("configTrackerFlowType")) {
        return false;
      }
      // The flow type is never null for a constructed object, but the comparison stays null-safe
      // in the same form as the nullable fields.
      if (getConfigTrackerFlowType() != null ? !getConfigTrackerFlowType().equals(that.getConfigTrackerFlowType()) : that.getConfigTrackerFlowType() != null) {
        return false;
      }
      if (arguments.containsKey("configTrackerState") != that.arguments.containsKey("configTrackerState")) {
        return false;
      }
      if (getConfigTrackerState() != null ? !getConfigTrackerState().equals(that.getConfigTrackerState()) : that.getConfigTrackerState() != null) {
        return false;
      }
      if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
        return false;
      }
      if (getDeviceId() != that.getDeviceId()) {
        return false;
      }
      if (arguments.containsKey("sender") != that.arguments.containsKey("sender")) {
        return false;
      }
      if (getSender() != that.getSender()) {
        return false;
      }
      if (arguments.containsKey("trackerLocation") != that.arguments.containsKey("trackerLocation")) {
        return false;
      }
      // This null-safe check matters here: two requests with null locations are equal, while a
      // null and a non-null location are not.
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
      // This step folds the 64-bit deviceId into 32 bits by XORing its two halves, as in the
      // config request.
      result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
      result = 31 * result + getSender();
      // A null trackerLocation contributes 0, so it hashes the same as a location whose own
      // hashCode is 0; equals still tells the two apart.
      result = 31 * result + (getTrackerLocation() != null ? getTrackerLocation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDeviceSettingsFragmentToConfigTrackerFragment(actionId=" + getActionId() + "){"
          + "configTrackerFlowType=" + getConfigTrackerFlowType()
          + ", configTrackerState=" + getConfigTrackerState()
          + ", deviceId=" + getDeviceId()
          + ", sender=" + getSender()
          + ", trackerLocation=" + getTrackerLocation()
          + "}";
    }
  }

  /**
   * Carries the single setup step that the naming screen is opened with.
   */
  public static class ActionDeviceSettingsFragmentToNamingFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDeviceSettingsFragmentToNamingFragment(SetupStep setupStep) {
      if (setupStep == null) {
        throw new IllegalArgumentException("Argument \"setupStep\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("setupStep", setupStep);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present after construction, so the Bundle always holds exactly one
      // entry, setupStep.
      if (arguments.containsKey("setupStep")) {
        SetupStep setupStep = (SetupStep) arguments.get("setupStep");
        // The choice between Parcelable and Serializable depends only on the SetupStep class. An
        // enum or other Serializable type is written with putSerializable, and a type that is
        // neither throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(SetupStep.class) || setupStep == null) {
          __result.putParcelable("setupStep", Parcelable.class.cast(setupStep));
        } else if (Serializable.class.isAssignableFrom(SetupStep.class)) {
          __result.putSerializable("setupStep", Serializable.class.cast(setupStep));
        } else {
          throw new UnsupportedOperationException(SetupStep.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_device_settings_fragment_to_naming_fragment;
    }

    public SetupStep getSetupStep() {
      return (SetupStep) arguments.get("setupStep");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeviceSettingsFragmentToNamingFragment that = (ActionDeviceSettingsFragmentToNamingFragment) object;
      if (arguments.containsKey("setupStep") != that.arguments.containsKey("setupStep")) {
        return false;
      }
      // setupStep cannot be null after construction, so this reduces to SetupStep's own equals.
      if (getSetupStep() != null ? !getSetupStep().equals(that.getSetupStep()) : that.getSetupStep() != null) {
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
      // The hash starts at 1 and combines the setup step's hash with the action ID, so requests
      // with equal steps hash alike.
      result = 31 * result + (getSetupStep() != null ? getSetupStep().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The string includes the action ID and the setup step's own toString, for use in logs.
      return "ActionDeviceSettingsFragmentToNamingFragment(actionId=" + getActionId() + "){"
          + "setupStep=" + getSetupStep()
          + "}";
    }
  }
}
