/*
 * Builds the two navigation actions that lead from the main graph to the config screens, each as a
 * NavDirections object that pairs an action id with its arguments. The static factory methods are
 * the only way to create them because the constructors are private; each constructor rejects null
 * required arguments and stores every argument in a private map under its name. A NavController
 * reads getActionId and getArguments when navigating, and getArguments copies that map into a
 * Bundle, choosing the put method by each argument's type. equals, hashCode and toString all read
 * the same map through the getters, so two actions built from equal arguments compare equal.
 */
package sts.cloud.secure;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.iotglobal.stssecure.R;

import java.io.Serializable;
import java.util.HashMap;

import sts.cloud.secure.data.model.Location;
import sts.cloud.secure.view.device.config.ConfigState;
import sts.cloud.secure.view.device.config.tracker.ConfigTrackerFlowType;
import sts.cloud.secure.view.device.config.tracker.ConfigTrackerState;

public class MainNavDirections {

    /**
     * Delegates to the private constructor, so a null configState throws IllegalArgumentException
     * here, before any navigation can start.
     */
    public static ActionMainNavToConfig actionMainNavToConfig(
            ConfigState configState, long deviceId, int sender) {
        return new ActionMainNavToConfig(configState, deviceId, sender);
    }

    /**
     * trackerLocation may be null; only the flow type and the state are rejected when null, and
     * they are checked in that order.
     */
    public static ActionMainNavToConfigTracker actionMainNavToConfigTracker(
            ConfigTrackerFlowType configTrackerFlowType,
            ConfigTrackerState configTrackerState, long deviceId, int sender,
            Location trackerLocation) {
        return new ActionMainNavToConfigTracker(configTrackerFlowType, configTrackerState, deviceId,
                sender, trackerLocation);
    }

    /**
     * Action to the config screen carrying a config state, a device id and a sender value.
     */
    public static class ActionMainNavToConfig implements NavDirections {
        /**
         * Raw map from argument name to boxed value; only the constructor writes to it and it
         * always puts all three keys, so every containsKey check below is true for any instance of
         * this class.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ConfigState getConfigState() {
            return (ConfigState) arguments.get("configState");
        }

        @SuppressWarnings("unchecked")
        public long getDeviceId() {
            // Unboxes the Long stored by the constructor; the cast would throw
            // NullPointerException if the key were absent, which the constructor rules out.
            return (long) arguments.get("deviceId");
        }

        public int getSender() {
            return (int) arguments.get("sender");
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // Builds a fresh Bundle on each call, so adding or removing entries in the returned
            // Bundle leaves this object's map unchanged.
            Bundle __result = new Bundle();
            if (arguments.containsKey("configState")) {
                ConfigState configState = (ConfigState) arguments.get("configState");
                // The type test picks the Bundle method: a Parcelable type or a null value goes to
                // putParcelable, otherwise a Serializable type (enums included) goes to
                // putSerializable, and any other type fails at runtime with
                // UnsupportedOperationException. configState is never null here, so ConfigState's
                // type alone decides the branch.
                if (Parcelable.class.isAssignableFrom(ConfigState.class) || configState == null) {
                    __result.putParcelable("configState", Parcelable.class.cast(configState));
                } else if (Serializable.class.isAssignableFrom(ConfigState.class)) {
                    __result.putSerializable("configState", Serializable.class.cast(configState));
                } else {
                    throw new UnsupportedOperationException(ConfigState.class.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("deviceId")) {
                long deviceId = (long) arguments.get("deviceId");
                __result.putLong("deviceId", deviceId);
            }
            if (arguments.containsKey("sender")) {
                int sender = (int) arguments.get("sender");
                __result.putInt("sender", sender);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of the navigation action; the NavController resolves it from the current
            // destination to find the target screen.
            return R.id.action_main_nav_to_config;
        }

        @Override
        public boolean equals(Object object) {
            // Checks key presence and then value for each argument in the order the map is filled,
            // then the action id; configState uses a null-guarded equals, the primitives use ==.
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionMainNavToConfig that = (ActionMainNavToConfig) object;
            if (arguments.containsKey("configState") != that.arguments.containsKey("configState")) {
                return false;
            }
            if (getConfigState() != null ? !getConfigState().equals(that.getConfigState()) : that.getConfigState() != null) {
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Each step multiplies the running result by 31 and adds one field's hash, so actions
            // that are equal under equals also get equal hashes.
            int result = 1;
            result = 31 * result + (getConfigState() != null ? getConfigState().hashCode() : 0);
            // Folds the 64-bit id into 32 bits by XORing its high and low halves, as Long.hashCode
            // does; for deviceId 0x100000005 the halves 1 and 5 give 4.
            result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
            result = 31 * result + getSender();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMainNavToConfig(actionId=" + getActionId() + "){"
                    + "configState=" + getConfigState()
                    + ", deviceId=" + getDeviceId()
                    + ", sender=" + getSender()
                    + "}";
        }

        /**
         * Private so instances come only from actionMainNavToConfig; the null check runs before
         * anything is stored.
         */
        private ActionMainNavToConfig(ConfigState configState, long deviceId, int sender) {
            if (configState == null) {
                throw new IllegalArgumentException("Argument \"configState\" is marked as non-null "
                        + "but was passed a null value.");
            }
            this.arguments.put("configState", configState);
            this.arguments.put("deviceId", deviceId);
            this.arguments.put("sender", sender);
        }
    }

    /**
     * Action to the tracker config screen carrying a flow type, a tracker state, a device id, a
     * sender value and an optional tracker location.
     */
    public static class ActionMainNavToConfigTracker implements NavDirections {
        /**
         * Same scheme as ActionMainNavToConfig: only the constructor writes here, and it puts all
         * five keys, trackerLocation included even when its value is null.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ConfigTrackerFlowType getConfigTrackerFlowType() {
            return (ConfigTrackerFlowType) arguments.get("configTrackerFlowType");
        }

        @SuppressWarnings("unchecked")
        public ConfigTrackerState getConfigTrackerState() {
            return (ConfigTrackerState) arguments.get("configTrackerState");
        }

        @SuppressWarnings("unchecked")
        public long getDeviceId() {
            return (long) arguments.get("deviceId");
        }

        public int getSender() {
            return (int) arguments.get("sender");
        }

        @SuppressWarnings("unchecked")
        public Location getTrackerLocation() {
            // Returns null when the factory was given no location, because the key is stored with
            // a null value.
            return (Location) arguments.get("trackerLocation");
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("configTrackerFlowType")) {
                ConfigTrackerFlowType configTrackerFlowType = (ConfigTrackerFlowType) arguments.get("configTrackerFlowType");
                // As with configState, this value is never null, so ConfigTrackerFlowType's own
                // type decides which put method is used.
                if (Parcelable.class.isAssignableFrom(ConfigTrackerFlowType.class) || configTrackerFlowType == null) {
                    __result.putParcelable("configTrackerFlowType", Parcelable.class.cast(configTrackerFlowType));
                } else if (Serializable.class.isAssignableFrom(ConfigTrackerFlowType.class)) {
                    __result.putSerializable("configTrackerFlowType", Serializable.class.cast(configTrackerFlowType));
                } else {
                    throw new UnsupportedOperationException(ConfigTrackerFlowType.class.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("configTrackerState")) {
                ConfigTrackerState configTrackerState = (ConfigTrackerState) arguments.get("configTrackerState");
                if (Parcelable.class.isAssignableFrom(ConfigTrackerState.class) || configTrackerState == null) {
                    __result.putParcelable("configTrackerState", Parcelable.class.cast(configTrackerState));
                } else if (Serializable.class.isAssignableFrom(ConfigTrackerState.class)) {
                    __result.putSerializable("configTrackerState", Serializable.class.cast(configTrackerState));
                } else {
                    throw new UnsupportedOperationException(ConfigTrackerState.class.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("deviceId")) {
                long deviceId = (long) arguments.get("deviceId");
                __result.putLong("deviceId", deviceId);
            }
            if (arguments.containsKey("sender")) {
                int sender = (int) arguments.get("sender");
                __result.putInt("sender", sender);
            }
            if (arguments.containsKey("trackerLocation")) {
                Location trackerLocation = (Location) arguments.get("trackerLocation");
                // Here the value can be null: a null trackerLocation goes to putParcelable
                // whatever Location's type is, so the Bundle still holds the key, with a null
                // value.
                if (Parcelable.class.isAssignableFrom(Location.class) || trackerLocation == null) {
                    __result.putParcelable("trackerLocation", Parcelable.class.cast(trackerLocation));
                } else if (Serializable.class.isAssignableFrom(Location.class)) {
                    __result.putSerializable("trackerLocation", Serializable.class.cast(trackerLocation));
                } else {
                    throw new UnsupportedOperationException(Location.class.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_main_nav_to_config_tracker;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionMainNavToConfigTracker that = (ActionMainNavToConfigTracker) object;
            // Both instances always hold the same keys, so in practice equality rests on the value
            // checks that follow each presence check.
            if (arguments.containsKey("configTrackerFlowType") != that.arguments.containsKey("configTrackerFlowType")) {
                return false;
            }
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
            // A null location on both sides counts as equal; a null on one side only does not.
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
            result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
            result = 31 * result + getSender();
            // A null location adds 0, so an action without a location still hashes consistently
            // with equals.
            result = 31 * result + (getTrackerLocation() != null ? getTrackerLocation().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMainNavToConfigTracker(actionId=" + getActionId() + "){"
                    + "configTrackerFlowType=" + getConfigTrackerFlowType()
                    + ", configTrackerState=" + getConfigTrackerState()
                    + ", deviceId=" + getDeviceId()
                    + ", sender=" + getSender()
                    + ", trackerLocation=" + getTrackerLocation()
                    + "}";
        }

        private ActionMainNavToConfigTracker(
                ConfigTrackerFlowType configTrackerFlowType,
                ConfigTrackerState configTrackerState, long deviceId, int sender,
                Location trackerLocation) {
            // Validates the flow type, stores it, then validates the state; if the second check
            // throws, the partly filled object is never returned to the caller.
            if (configTrackerFlowType == null) {
                throw new IllegalArgumentException("Argument \"configTrackerFlowType\" is marked as "
                        + "non-null but was passed a null value.");
            }
            this.arguments.put("configTrackerFlowType", configTrackerFlowType);
            if (configTrackerState == null) {
                throw new IllegalArgumentException("Argument \"configTrackerState\" is marked as "
                        + "non-null but was passed a null value.");
            }
            this.arguments.put("configTrackerState", configTrackerState);
            this.arguments.put("deviceId", deviceId);
            this.arguments.put("sender", sender);
            this.arguments.put("trackerLocation", trackerLocation);
        }
    }
}
