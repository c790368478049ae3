/*
 * Rebuilds the one required argument, a DeviceType, from the Bundle a destination receives and
 * exposes it through a typed getter. fromBundle is the only way to get an instance, since the
 * constructor is private. It either stores the value under the key "deviceType" or throws, so a
 * returned object always carries a non-null DeviceType. equals, hashCode and toString all read
 * that single map entry.
 */
package sts.cloud.secure.view.setup.register;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import sts.cloud.secure.data.model.DeviceType;

public class DeviceRegistrationFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();
  private DeviceRegistrationFragmentArgs() {
  }
  @SuppressWarnings("unchecked")
  public static DeviceRegistrationFragmentArgs fromBundle(Bundle bundle) {
    DeviceRegistrationFragmentArgs __result = new DeviceRegistrationFragmentArgs();
    // The class loader is set before get is called, so the Bundle can unmarshal DeviceType values
    // with the app's own classes.
    bundle.setClassLoader(DeviceRegistrationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("deviceType")) {
      // Enums are always Serializable, so an enum DeviceType passes this check. The else branch
      // fires only for a type that is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(DeviceType.class) || Serializable.class.isAssignableFrom(DeviceType.class)) {
        DeviceType deviceType = (DeviceType) bundle.get("deviceType");
        if (deviceType == null) {
          throw new IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("deviceType", deviceType);
      } else {
        throw new UnsupportedOperationException(DeviceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key fails at once instead of producing an object whose getter returns null.
      throw new IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public DeviceType getDeviceType() {
    return (DeviceType) arguments.get("deviceType");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || DeviceRegistrationFragmentArgs.class != object.getClass()) {
        return false;
    }
    DeviceRegistrationFragmentArgs that = (DeviceRegistrationFragmentArgs) object;
    if (arguments.containsKey("deviceType") != that.arguments.containsKey("deviceType")) {
      return false;
    }
    // The value comparison is null-safe on both sides, even though fromBundle never stores null.
    if (getDeviceType() != null ? !getDeviceType().equals(that.getDeviceType()) : that.getDeviceType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one field, the hash is 31 plus the value's hash. For a value hashing to 7 this gives 31
    // + 7 = 38.
    result = 31 * result + (getDeviceType() != null ? getDeviceType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeviceRegistrationFragmentArgs{" +
        "deviceType=" + getDeviceType() +
        "}";
  }
}
