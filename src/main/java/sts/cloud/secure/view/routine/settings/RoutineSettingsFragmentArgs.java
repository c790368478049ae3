/*
 * Reads the required "routine" argument for the routine settings screen from a Bundle into a
 * private map, under the same key that RoutinesFragmentDirections writes for its settings action.
 * fromBundle is the only path to an instance and rejects a missing key or a null value, so
 * getRoutine always returns a non-null Routine, which equals and hashCode then compare.
 */
package sts.cloud.secure.view.routine.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import sts.cloud.secure.data.model.Routine;

public class RoutineSettingsFragmentArgs implements NavArgs {
  @SuppressWarnings("assignment")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private RoutineSettingsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RoutineSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RoutineSettingsFragmentArgs __result = new RoutineSettingsFragmentArgs();
    // Must come before bundle.get so that a Parcelable Routine can be unparcelled with the app's
    // class loader.
    bundle.setClassLoader(RoutineSettingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("routine")) {
      Routine routine;
      if (Parcelable.class.isAssignableFrom(Routine.class) || Serializable.class.isAssignableFrom(Routine.class)) {
        routine = (Routine) bundle.get("routine");
      } else {
        throw new UnsupportedOperationException(Routine.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but mapped to null is rejected just like an absent key, though with
      // a different message.
      if (routine == null) {
        throw new IllegalArgumentException("Argument \"routine\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("routine", routine);
    } else {
      throw new IllegalArgumentException("Required argument \"routine\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Routine getRoutine() {
    return (Routine) this.arguments.get("routine");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RoutineSettingsFragmentArgs that = (RoutineSettingsFragmentArgs) object;
    if (arguments.containsKey("routine") != that.arguments.containsKey("routine")) {
      return false;
    }
    if (getRoutine() != null ? !getRoutine().equals(that.getRoutine()) : that.getRoutine() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, a routine hashing to 4 gives 31*1+4 = 35.
    result = 31 * result + (getRoutine() != null ? getRoutine().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RoutineSettingsFragmentArgs{"
        + "routine=" + getRoutine()
        + "}";
  }
}
