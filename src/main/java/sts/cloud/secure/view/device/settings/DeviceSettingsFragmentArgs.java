/*
 * Reads the required deviceId and groupId longs from a Bundle into a holder for a navigation
 * destination. The constructor is private, so fromBundle is the only factory, and it throws
 * IllegalArgumentException unless both keys are present. As a result every instance holds both
 * values, nothing writes the map afterwards, and the getters can unbox without a null check.
 */
package sts.cloud.secure.view.device.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DeviceSettingsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private DeviceSettingsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DeviceSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DeviceSettingsFragmentArgs __result = new DeviceSettingsFragmentArgs();
    // Sets the loader the Bundle uses to unparcel its values, before any key is looked up.
    bundle.setClassLoader(DeviceSettingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("deviceId")) {
      long deviceId;
      deviceId = bundle.getLong("deviceId");
      __result.arguments.put("deviceId", deviceId);
    } else {
      throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
    }
    // Reached only if deviceId was found, so a Bundle missing both keys reports deviceId.
    if (bundle.containsKey("groupId")) {
      long groupId;
      groupId = bundle.getLong("groupId");
      __result.arguments.put("groupId", groupId);
    } else {
      throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    DeviceSettingsFragmentArgs that = (DeviceSettingsFragmentArgs) object;
    // Presence is compared before value. fromBundle stores both keys in every instance, so in
    // practice only the value comparisons decide the result.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same folding as Long.hashCode. deviceId 5 and groupId 7 give 31*(31+5)+7 = 1123.
    result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
    result = 31 * result + (int) (getGroupId() ^ (getGroupId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "DeviceSettingsFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + ", groupId=" + getGroupId()
        + "}";
  }
}
