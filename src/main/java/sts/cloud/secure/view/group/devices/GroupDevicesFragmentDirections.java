/*
 * Builds the three navigation requests that leave the group devices screen: one to a device's
 * history, one to its location, and one to the group's settings. Each static factory returns a
 * NavDirections object that keeps its boxed arguments in a private map. The navigation library
 * calls getActionId to pick the action and getArguments to get the Bundle for the destination.
 * getArguments copies the key strings unchanged, so they must match the keys the destination
 * reads. Equality and hashing combine every argument with the action id.
 */
package sts.cloud.secure.view.group.devices;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.iotglobal.stssecure.R;

import java.util.HashMap;

public class GroupDevicesFragmentDirections {
    /**
     * Both ids are primitives, so no null check is needed and any long value is accepted,
     * including 0 and negative values.
     */
    @SuppressWarnings("unchecked")
    public static ActionGroupDevicesFragmentToDeviceHistoryFragment toDeviceHistoryFragment(long deviceId,
                                                                                            long groupId) {
        return new ActionGroupDevicesFragmentToDeviceHistoryFragment(deviceId, groupId);
    }

    /**
     * The flag is stored as given and then passed on as a Bundle boolean, next to the two ids.
     */
    @SuppressWarnings("unchecked")
    public static ActionGroupDevicesFragmentToDeviceLocationFragment toDeviceLocationFragment(long deviceId,
                                                                                              long groupId,
                                                                                              boolean shouldSelectTrackerLocationFeed) {
        return new ActionGroupDevicesFragmentToDeviceLocationFragment(deviceId, groupId, shouldSelectTrackerLocationFeed);
    }

    @SuppressWarnings("unchecked")
    public static ActionGroupDevicesFragmentToGroupSettingsFragment toGroupSettingsFragment(long groupId) {
        return new ActionGroupDevicesFragmentToGroupSettingsFragment(groupId);
    }

    /**
     * Carries a device id and a group id to the history destination.
     */
    public static class ActionGroupDevicesFragmentToDeviceHistoryFragment implements NavDirections {
        /**
         * Maps each key string to a boxed value. Only the private constructor writes to this map,
         * and it fills every key, so the containsKey checks below always pass for instances built
         * here.
         */
        private final HashMap arguments = new HashMap();

        private ActionGroupDevicesFragmentToDeviceHistoryFragment(long deviceId, long groupId) {
            arguments.put("deviceId", deviceId);
            arguments.put("groupId", groupId);
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so a caller that changes it leaves this
            // object's map untouched. Each key found in the map is copied with putLong.
            Bundle __result = new Bundle();
            if (arguments.containsKey("deviceId")) {
                long deviceId = (long) arguments.get("deviceId");
                __result.putLong("deviceId", deviceId);
            }
            if (arguments.containsKey("groupId")) {
                long groupId = (long) arguments.get("groupId");
                __result.putLong("groupId", groupId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of the navigation action that the library follows when these directions
            // are navigated.
            return R.id.action_group_devices_fragment_to_device_history_fragment;
        }

        @SuppressWarnings("unchecked")
        public long getDeviceId() {
            return (long) arguments.get("deviceId");
        }

        @SuppressWarnings("unchecked")
        public long getGroupId() {
            return (long) arguments.get("groupId");
        }

        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGroupDevicesFragmentToDeviceHistoryFragment that = (ActionGroupDevicesFragmentToDeviceHistoryFragment) object;
            // Key presence is compared before the value. Both keys are always present here, so the
            // value comparisons decide the result.
            if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
                return false;
            }
            if (getDeviceId() != that.getDeviceId()) {
                return false;
            }
            if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
                return false;
            }
            if (getGroupId() != that.getGroupId()) {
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
            // Each long is folded to 32 bits and mixed in with a factor of 31. For example,
            // deviceId 2 and groupId 3 give 31 + 2 = 33, then 33 * 31 + 3 = 1026, then 1026 * 31
            // plus the action id. A value such as 4294967297 (2^32 + 1) has both halves equal to
            // 1, so it folds to 0.
            result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
            result = 31 * result + (int) (getGroupId() ^ (getGroupId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGroupDevicesFragmentToDeviceHistoryFragment(actionId=" + getActionId() + "){" +
                    "deviceId=" + getDeviceId() +
                    ", groupId=" + getGroupId() +
                    "}";
        }
    }

    /**
     * Same shape as the history route, with a third argument that is a boolean.
     */
    public static class ActionGroupDevicesFragmentToDeviceLocationFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGroupDevicesFragmentToDeviceLocationFragment(long deviceId, long groupId,
                                                                   boolean shouldSelectTrackerLocationFeed) {
            arguments.put("deviceId", deviceId);
            arguments.put("groupId", groupId);
            arguments.put("shouldSelectTrackerLocationFeed", shouldSelectTrackerLocationFeed);
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("deviceId")) {
                long deviceId = (long) arguments.get("deviceId");
                __result.putLong("deviceId", deviceId);
            }
            if (arguments.containsKey("groupId")) {
                long groupId = (long) arguments.get("groupId");
                __result.putLong("groupId", groupId);
            }
            // The flag is written with putBoolean, not putLong, so the receiving side must read it
            // back as a boolean.
            if (arguments.containsKey("shouldSelectTrackerLocationFeed")) {
                boolean shouldSelectTrackerLocationFeed = (boolean) arguments.get("shouldSelectTrackerLocationFeed");
                __result.putBoolean("shouldSelectTrackerLocationFeed", shouldSelectTrackerLocationFeed);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_group_devices_fragment_to_device_location_fragment;
        }

        @SuppressWarnings("unchecked")
        public long getDeviceId() {
            return (long) arguments.get("deviceId");
        }

        @SuppressWarnings("unchecked")
        public long getGroupId() {
            return (long) arguments.get("groupId");
        }

        @SuppressWarnings("unchecked")
        public boolean getShouldSelectTrackerLocationFeed() {
            // Unboxes the stored Boolean. The constructor always stores one, so this never sees
            // null.
            return (boolean) arguments.get("shouldSelectTrackerLocationFeed");
        }

        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGroupDevicesFragmentToDeviceLocationFragment that = (ActionGroupDevicesFragmentToDeviceLocationFragment) object;
            if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
                return false;
            }
            if (getDeviceId() != that.getDeviceId()) {
                return false;
            }
            if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
                return false;
            }
            if (getGroupId() != that.getGroupId()) {
                return false;
            }
            if (arguments.containsKey("shouldSelectTrackerLocationFeed") != that.arguments.containsKey("shouldSelectTrackerLocationFeed")) {
                return false;
            }
            // Primitive booleans are compared with !=, so a true and a false flag make otherwise
            // identical requests unequal.
            if (getShouldSelectTrackerLocationFeed() != that.getShouldSelectTrackerLocationFeed()) {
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
            result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
            result = 31 * result + (int) (getGroupId() ^ (getGroupId() >>> 32));
            // True adds 1 and false adds 0 just before the final multiply by 31. Two requests that
            // differ only in the flag therefore get hash codes that differ by 31.
            result = 31 * result + (getShouldSelectTrackerLocationFeed() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGroupDevicesFragmentToDeviceLocationFragment(actionId=" + getActionId() + "){" +
                    "deviceId=" + getDeviceId() +
                    ", groupId=" + getGroupId() +
                    ", shouldSelectTrackerLocationFeed=" + getShouldSelectTrackerLocationFeed() +
                    "}";
        }
    }

    /**
     * Carries only the group id. GroupSettingsFragmentArgs.fromBundle requires the same groupId
     * key, so the Bundle returned here passes its required-argument check.
     */
    public static class ActionGroupDevicesFragmentToGroupSettingsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGroupDevicesFragmentToGroupSettingsFragment(long groupId) {
            arguments.put("groupId", groupId);
        }

        @Override
        public Bundle getArguments() {
            // Like the other routes, this builds a fresh Bundle on each call, holding one long
            // under groupId.
            Bundle __result = new Bundle();
            if (arguments.containsKey("groupId")) {
                long groupId = (long) arguments.get("groupId");
                __result.putLong("groupId", groupId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_group_devices_fragment_to_group_settings_fragment;
        }

        @SuppressWarnings("unchecked")
        public long getGroupId() {
            return (long) arguments.get("groupId");
        }

        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGroupDevicesFragmentToGroupSettingsFragment that = (ActionGroupDevicesFragmentToGroupSettingsFragment) object;
            if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
                return false;
            }
            if (getGroupId() != that.getGroupId()) {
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
            // With a single id the hash is 31 * (31 + folded id) plus the action id. For example,
            // id 7 gives 31 * 38 = 1178 plus the action id.
            result = 31 * result + (int) (getGroupId() ^ (getGroupId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGroupDevicesFragmentToGroupSettingsFragment(actionId=" + getActionId() + "){" +
                    "groupId=" + getGroupId() +
                    "}";
        }
    }
}
