/*
 * Holds three required arguments for a navigation destination, read from a Bundle: deviceId and
 * groupId as longs, and shouldSelectTrackerLocationFeed as a boolean. The constructor is private,
 * so fromBundle is the only way to build an instance. fromBundle stores all three or throws, so
 * the getters, equals, hashCode and toString never meet a missing key. The boolean gets no
 * default, so a Bundle without it is rejected just like one that lacks an id.
 */
package sts.cloud.secure.view.device.location;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DeviceLocationFragmentArgs implements NavArgs {
  /**
   * Maps argument names to boxed Long or Boolean values, which the getters unbox.
   */
  private final HashMap arguments = new HashMap();

  private DeviceLocationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DeviceLocationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DeviceLocationFragmentArgs __result = new DeviceLocationFragmentArgs();
    // Lets the Bundle unparcel its contents with this class's loader before any key is looked up.
    bundle.setClassLoader(DeviceLocationFragmentArgs.class.getClassLoader());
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
    // Keys are checked in the order deviceId, groupId, then the flag. The first missing one is
    // named in the exception, and the partly filled result is dropped.
    if (bundle.containsKey("shouldSelectTrackerLocationFeed")) {
      boolean shouldSelectTrackerLocationFeed;
      shouldSelectTrackerLocationFeed = bundle.getBoolean("shouldSelectTrackerLocationFeed");
      __result.arguments.put("shouldSelectTrackerLocationFeed", shouldSelectTrackerLocationFeed);
    } else {
      throw new IllegalArgumentException("Required argument \"shouldSelectTrackerLocationFeed\" is missing and does not have an android:defaultValue");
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
  public boolean getShouldSelectTrackerLocationFeed() {
    // Unboxes the stored Boolean. fromBundle always puts one here before returning, so the cast
    // never meets null.
    return (boolean) arguments.get("shouldSelectTrackerLocationFeed");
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
    DeviceLocationFragmentArgs that = (DeviceLocationFragmentArgs) object;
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
    if (getShouldSelectTrackerLocationFeed() != that.getShouldSelectTrackerLocationFeed()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
    result = 31 * result + (int) (getGroupId() ^ (getGroupId() >>> 32));
    // The flag adds 1 or 0. With deviceId 5 and groupId 7 the value is 1123 before this step, so
    // true gives 31*1123+1 = 34814 and false gives 34813.
    result = 31 * result + (getShouldSelectTrackerLocationFeed() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeviceLocationFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + ", groupId=" + getGroupId()
        + ", shouldSelectTrackerLocationFeed=" + getShouldSelectTrackerLocationFeed()
        + "}";
  }
}
