/*
 * Builds the navigation action that leaves this screen carrying deviceId and groupId, which the
 * navigation library passes on as a Bundle. The static factory is the only way in, and the private
 * constructor puts both values in the map, so every getter and getArguments finds them. The Bundle
 * uses the key names that DeviceSettingsFragmentArgs.fromBundle demands.
 * shouldSelectTrackerLocationFeed is not among the arguments this action carries.
 */
package sts.cloud.secure.view.device.location;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.iotglobal.stssecure.R;

import java.util.HashMap;

public class DeviceLocationFragmentDirections {
  @NonNull
  public static ActionDeviceLocationFragmentToDeviceSettingsFragment actionDeviceLocationFragmentToDeviceSettingsFragment(
      long deviceId, long groupId) {
    return new ActionDeviceLocationFragmentToDeviceSettingsFragment(deviceId, groupId);
  }

  public static class ActionDeviceLocationFragmentToDeviceSettingsFragment implements NavDirections {
    /**
     * Written only by the constructor; it holds boxed Long values under the argument names.
     */
    private final HashMap arguments = new HashMap();

    private ActionDeviceLocationFragmentToDeviceSettingsFragment(long deviceId, long groupId) {
      this.arguments.put("deviceId", deviceId);
      this.arguments.put("groupId", groupId);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Each call returns a new Bundle copied from the map, so edits to that Bundle leave this
      // action unchanged.
      Bundle __result = new Bundle();
      // The containsKey guards always pass here, because the constructor stores both keys.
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
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_device_location_fragment_to_device_settings_fragment;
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
      ActionDeviceLocationFragmentToDeviceSettingsFragment that = (ActionDeviceLocationFragmentToDeviceSettingsFragment) object;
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
      // Compared after the arguments. The action ids are equal whenever the classes match, since
      // both sides return the same constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Each long id is folded to an int by XORing its upper 32 bits into its lower ones. For a
      // groupId of 2^32+3 that is (2^32+3) ^ 1, and the low 32 bits give 2.
      result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
      result = 31 * result + (int) (getGroupId() ^ (getGroupId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDeviceLocationFragmentToDeviceSettingsFragment(actionId=" + getActionId() + "){"
          + "deviceId=" + getDeviceId()
          + ", groupId=" + getGroupId()
          + "}";
    }
  }
}
