/*
 * Rebuilds one required SetupStep argument from a Bundle and hands it out through getSetupStep.
 * fromBundle is the only way to get an instance, and it rejects a missing or null value, so every
 * instance holds a non-null step that equals, hashCode and toString all read through getSetupStep.
 */
package sts.cloud.secure.view.setup.assoc;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import sts.cloud.secure.view.setup.SetupStep;

public class AssociationFragmentArgs implements NavArgs {
  /**
   * Holds the argument under the key "setupStep". The map is raw, so each read is cast back to
   * SetupStep.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private AssociationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static AssociationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AssociationFragmentArgs __result = new AssociationFragmentArgs();
    // Points the bundle at this class's loader so that a SetupStep stored in it can be
    // unmarshalled.
    bundle.setClassLoader(AssociationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("setupStep")) {
      // The test depends only on the SetupStep type, so it gives the same outcome on every call.
      // Any enum passes because every enum is Serializable.
      if (Parcelable.class.isAssignableFrom(SetupStep.class) || Serializable.class.isAssignableFrom(SetupStep.class)) {
        SetupStep setupStep = (SetupStep) bundle.get("setupStep");
        if (setupStep == null) {
          throw new IllegalArgumentException("Argument \"setupStep\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("setupStep", setupStep);
      } else {
        throw new UnsupportedOperationException(SetupStep.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key fails here because there is no default value to fall back on.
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
    AssociationFragmentArgs that = (AssociationFragmentArgs) object;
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
    // With a step whose hash is h, this gives 31 + h.
    result = 31 * result + (getSetupStep() != null ? getSetupStep().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AssociationFragmentArgs{"
        + "setupStep=" + getSetupStep()
        + "}";
  }
}
