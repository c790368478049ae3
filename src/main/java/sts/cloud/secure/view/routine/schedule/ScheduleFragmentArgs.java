/*
 * Reads the schedule screen's two required arguments, a long routine id and a Schedule, out of a
 * Bundle and keeps them in a private map. fromBundle is the only way to get an instance. It throws
 * if either key is missing or the schedule is null, so every instance holds both values. The
 * getters cast those values back, and equals, hashCode and toString work through the getters.
 */
package sts.cloud.secure.view.routine.schedule;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import sts.cloud.secure.data.model.Schedule;

public class ScheduleFragmentArgs implements NavArgs {
  @SuppressWarnings("assignment")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ScheduleFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ScheduleFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ScheduleFragmentArgs __result = new ScheduleFragmentArgs();
    // Set before any read so that Parcelable values in the Bundle can be rebuilt with the app's
    // classes.
    bundle.setClassLoader(ScheduleFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("routineId")) {
      long routineId;
      // getLong returns 0 for an absent key, so only the containsKey check above tells a stored 0
      // from a missing id.
      routineId = bundle.getLong("routineId");
      __result.arguments.put("routineId", routineId);
    } else {
      throw new IllegalArgumentException("Required argument \"routineId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("schedule")) {
      Schedule schedule;
      // Checks the declared type, not the stored value; bundle.get returns whatever object sits
      // under the key, and the cast throws ClassCastException if that object is not a Schedule.
      if (Parcelable.class.isAssignableFrom(Schedule.class) || Serializable.class.isAssignableFrom(Schedule.class)) {
        schedule = (Schedule) bundle.get("schedule");
      } else {
        throw new UnsupportedOperationException(Schedule.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (schedule == null) {
        throw new IllegalArgumentException("Argument \"schedule\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("schedule", schedule);
    } else {
      throw new IllegalArgumentException("Required argument \"schedule\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getRoutineId() {
    // Unboxes the stored Long; the key is always present because fromBundle refuses a Bundle
    // without it.
    return (long) this.arguments.get("routineId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Schedule getSchedule() {
    return (Schedule) this.arguments.get("schedule");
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
    ScheduleFragmentArgs that = (ScheduleFragmentArgs) object;
    if (arguments.containsKey("routineId") != that.arguments.containsKey("routineId")) {
      return false;
    }
    if (getRoutineId() != that.getRoutineId()) {
      return false;
    }
    if (arguments.containsKey("schedule") != that.arguments.containsKey("schedule")) {
      return false;
    }
    if (getSchedule() != null ? !getSchedule().equals(that.getSchedule()) : that.getSchedule() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits by xoring its two halves: id 5 gives 5, while id 4294967297
    // (2^32+1) gives 4294967296, whose int cast is 0.
    result = 31 * result + (int) (getRoutineId() ^ (getRoutineId() >>> 32));
    result = 31 * result + (getSchedule() != null ? getSchedule().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ScheduleFragmentArgs{"
        + "routineId=" + getRoutineId()
        + ", schedule=" + getSchedule()
        + "}";
  }
}
