/*
 * Holds the two required long arguments, deviceId and groupId, for a navigation destination, read
 * once from a Bundle. The constructor is private, so fromBundle is the only way to build an
 * instance. fromBundle either stores both values in the map or throws, so the getters, equals,
 * hashCode and toString never find a key missing when they unbox.
 */
package sts.cloud.secure.view.device.history;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DeviceHistoryFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names and values are boxed Long objects, which the getters cast back to
   * long.
   */
  private final HashMap arguments = new HashMap();

  private DeviceHistoryFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DeviceHistoryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DeviceHistoryFragmentArgs __result = new DeviceHistoryFragmentArgs();
    // Gives the Bundle this class's loader to use when it unparcels its contents, before any key
    // is read.
    bundle.setClassLoader(DeviceHistoryFragmentArgs.class.getClassLoader());
    // deviceId is checked first, so a Bundle that lacks both keys names deviceId in the exception.
    if (bundle.containsKey("deviceId")) {
      long deviceId;
      deviceId = bundle.getLong("deviceId");
      __result.arguments.put("deviceId", deviceId);
    } else {
      throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
    }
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
    DeviceHistoryFragmentArgs that = (DeviceHistoryFragmentArgs) object;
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
    // Folds each 64-bit id to 32 bits by XORing its high and low halves, as Long.hashCode does.
    // With deviceId 5 and groupId 7 the result is 31*1+5 = 36, then 31*36+7 = 1123.
    result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
    result = 31 * result + (int) (getGroupId() ^ (getGroupId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "DeviceHistoryFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + ", groupId=" + getGroupId()
        + "}";
  }
}
