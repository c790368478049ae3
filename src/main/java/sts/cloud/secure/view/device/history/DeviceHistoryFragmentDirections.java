/*
 * Builds the navigation action that carries deviceId and groupId away from this screen, packed
 * into a Bundle for the navigation library. Callers can get an instance only through the static
 * factory, and its private constructor stores both values, so the map always holds both keys.
 * getArguments writes them under the same key names that DeviceSettingsFragmentArgs.fromBundle
 * requires, so a destination that reads its arguments that way will not throw. getActionId returns
 * the id of the action resource that the navigation controller follows.
 */
package sts.cloud.secure.view.device.history;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.iotglobal.stssecure.R;

import java.util.HashMap;

public class DeviceHistoryFragmentDirections {
  @NonNull
  public static ActionDeviceHistoryFragmentToDeviceSettingsFragment actionDeviceHistoryFragmentToDeviceSettingsFragment(
      long deviceId, long groupId) {
    return new ActionDeviceHistoryFragmentToDeviceSettingsFragment(deviceId, groupId);
  }

  public static class ActionDeviceHistoryFragmentToDeviceSettingsFragment implements NavDirections {
    /**
     * Boxed Long values keyed by argument name; the constructor fills the map once and no other
     * method writes to it.
     */
    private final HashMap arguments = new HashMap();

    private ActionDeviceHistoryFragmentToDeviceSettingsFragment(long deviceId, long groupId) {
      this.arguments.put("deviceId", deviceId);
      this.arguments.put("groupId", groupId);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes a caller makes to the returned Bundle do
      // not reach this object.
      Bundle __result = new Bundle();
      if (arguments.containsKey("deviceId")) {
        long deviceId = (long) arguments.get("deviceId");
        __result.putLong("deviceId", deviceId);
      }
      // The guards always pass for instances built by the factory, since the constructor puts both
      // keys.
      if (arguments.containsKey("groupId")) {
        long groupId = (long) arguments.get("groupId");
        __result.putLong("groupId", groupId);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_device_history_fragment_to_device_settings_fragment;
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
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeviceHistoryFragmentToDeviceSettingsFragment that = (ActionDeviceHistoryFragmentToDeviceSettingsFragment) object;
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
      // Action ids are compared last. They always match when the classes match, because both sides
      // return the same constant.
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
      // Mixes in the action id after the two folded ids. With deviceId 5 and groupId 7 the running
      // value is 1123 before this step, and the result is 31*1123 plus the id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDeviceHistoryFragmentToDeviceSettingsFragment(actionId=" + getActionId() + "){"
          + "deviceId=" + getDeviceId()
          + ", groupId=" + getGroupId()
          + "}";
    }
  }
}
