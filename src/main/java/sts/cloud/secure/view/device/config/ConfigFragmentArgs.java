/*
 * Rebuilds three required navigation arguments, configState, deviceId and sender, from a Bundle
 * and exposes them through typed getters. The constructor is private, so fromBundle is the only
 * way to get an instance, and it either stores all three values or throws. Because of that, the
 * unboxing casts in the getters always find a value. equals, hashCode and toString all read the
 * same map.
 */
package sts.cloud.secure.view.device.config;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ConfigFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private ConfigFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ConfigFragmentArgs fromBundle(Bundle bundle) {
    ConfigFragmentArgs __result = new ConfigFragmentArgs();
    // The class loader is set before any read so the bundle can rebuild a ConfigState stored as a
    // Parcelable or Serializable.
    bundle.setClassLoader(ConfigFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("configState")) {
      // Tests the declared ConfigState class, not the stored value; a class that is neither
      // Parcelable nor Serializable fails with UnsupportedOperationException even though the key
      // exists.
      if (Parcelable.class.isAssignableFrom(ConfigState.class) || Serializable.class.isAssignableFrom(ConfigState.class)) {
        ConfigState configState = (ConfigState) bundle.get("configState");
        if (configState == null) {
          throw new IllegalArgumentException("Argument \"configState\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("configState", configState);
      } else {
        throw new UnsupportedOperationException(ConfigState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"configState\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("deviceId")) {
      long deviceId;
      // Bundle.getLong yields 0 when the key holds a value of another type, so only a missing
      // deviceId is rejected.
      deviceId = bundle.getLong("deviceId");
      __result.values.put("deviceId", deviceId);
    } else {
      throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("sender")) {
      int sender;
      // getInt likewise yields 0 for a value of another type.
      sender = bundle.getInt("sender");
      __result.values.put("sender", sender);
    } else {
      throw new IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public ConfigState getConfigState() {
    return (ConfigState) values.get("configState");
  }

  @SuppressWarnings("unchecked")
  public long getDeviceId() {
    return (long) values.get("deviceId");
  }

  @SuppressWarnings("unchecked")
  public int getSender() {
    return (int) values.get("sender");
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null || getClass() != obj.getClass()) return false;
    ConfigFragmentArgs that = (ConfigFragmentArgs) obj;
    // Key presence is compared first, then the values; fromBundle always puts all three keys, so
    // the presence tests match for any two instances.
    if (values.containsKey("configState") != that.values.containsKey("configState")) {
      return false;
    }
    if (getConfigState() != null ? !getConfigState().equals(that.getConfigState()) : that.getConfigState() != null) {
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getConfigState() != null ? getConfigState().hashCode() : 0);
    // Folds the 64-bit id into 32 bits by XOR of its halves: 0x100000002 gives 1 ^ 2 = 3.
    result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
    result = 31 * result + getSender();
    return result;
  }

  @Override
  public String toString() {
    return "ConfigFragmentArgs{"
        + "configState=" + getConfigState()
        + ", deviceId=" + getDeviceId()
        + ", sender=" + getSender()
        + "}";
  }
}
