/*
 * Reconstructs a required SetupStep argument from a Bundle for the naming step and returns it
 * through getSetupStep. Instances come only from fromBundle, which throws on a missing key, a null
 * value, or a SetupStep type that is neither Parcelable nor Serializable. So each instance holds
 * one non-null step, which equals, hashCode and toString read.
 */
package sts.cloud.secure.view.setup.naming;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import sts.cloud.secure.view.setup.SetupStep;

public class NamingFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private NamingFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static NamingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NamingFragmentArgs __result = new NamingFragmentArgs();
    // Without this class loader, the bundle could not rebuild a SetupStep stored as a custom
    // Parcelable or Serializable.
    bundle.setClassLoader(NamingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("setupStep")) {
      if (Parcelable.class.isAssignableFrom(SetupStep.class) || Serializable.class.isAssignableFrom(SetupStep.class)) {
        // Bundle.get returns whatever object sits under the key, so a value of another type would
        // fail this cast with ClassCastException.
        SetupStep setupStep = (SetupStep) bundle.get("setupStep");
        if (setupStep == null) {
          throw new IllegalArgumentException("Argument \"setupStep\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("setupStep", setupStep);
      } else {
        throw new UnsupportedOperationException(SetupStep.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"setupStep\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SetupStep getSetupStep() {
    return (SetupStep) arguments.get("setupStep");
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
    NamingFragmentArgs that = (NamingFragmentArgs) object;
    // Both instances always hold the key, so in practice only the value comparison below decides
    // the result.
    if (arguments.containsKey("setupStep") != that.arguments.containsKey("setupStep")) {
      return false;
    }
    if (getSetupStep() != null ? !getSetupStep().equals(that.getSetupStep()) : that.getSetupStep() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A step with hash h gives 31 + h.
    result = 31 * result + (getSetupStep() != null ? getSetupStep().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NamingFragmentArgs{"
        + "setupStep=" + getSetupStep()
        + "}";
  }
}
