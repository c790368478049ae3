/*
 * Builds the one navigation request that leads from the group list to a group's devices screen,
 * carrying the chosen group id. The factory returns directions whose getArguments Bundle stores
 * that id under groupId. GroupDevicesFragmentArgs.fromBundle requires that same key, so the
 * receiving side finds the argument instead of throwing IllegalArgumentException.
 */
package sts.cloud.secure.view.group.list;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.iotglobal.stssecure.R;

import java.util.HashMap;

public class GroupsFragmentDirections {
    @SuppressWarnings("unchecked")
    public static ActionGroupsFragmentToGroupDevicesFragment toGroupDevicesFragment(long groupId) {
        return new ActionGroupsFragmentToGroupDevicesFragment(groupId);
    }

    public static class ActionGroupsFragmentToGroupDevicesFragment implements NavDirections {
        /**
         * Only the constructor writes to this map, so groupId is always present and getGroupId
         * never unboxes null.
         */
        private final HashMap arguments = new HashMap();

        private ActionGroupsFragmentToGroupDevicesFragment(long groupId) {
            arguments.put("groupId", groupId);
        }

        @Override
        public Bundle getArguments() {
            // Builds a fresh Bundle on each call, so callers may change it without affecting this
            // object.
            Bundle __result = new Bundle();
            if (arguments.containsKey("groupId")) {
                long groupId = (long) arguments.get("groupId");
                __result.putLong("groupId", groupId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_groups_fragment_to_group_devices_fragment;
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
            ActionGroupsFragmentToGroupDevicesFragment that = (ActionGroupsFragmentToGroupDevicesFragment) object;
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
            // groupId -1 has all 64 bits set, so its two halves XOR to 0. The hash is then 31 * 31
            // = 961 plus the action id.
            result = 31 * result + (int) (getGroupId() ^ (getGroupId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGroupsFragmentToGroupDevicesFragment(actionId=" + getActionId() + "){" +
                    "groupId=" + getGroupId() +
                    "}";
        }
    }
}
