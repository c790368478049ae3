/*
 * Describes the navigation action from the routine detail screen to the schedule screen, carrying
 * a routine id and a Schedule. actionToScheduleFragment calls the private constructor, which
 * stores both values in an arguments map and refuses a null schedule. getArguments then copies
 * them into a new Bundle under the keys "routineId" and "schedule", and getActionId supplies the
 * action's resource id. equals and hashCode cover the routine id, the schedule and the action id.
 */
package sts.cloud.secure.view.routine.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.iotglobal.stssecure.R;

import java.io.Serializable;
import java.util.HashMap;

import sts.cloud.secure.data.model.Schedule;

public class RoutineFragmentDirections {
    public static ActionRoutineFragmentToScheduleFragment actionToScheduleFragment(long routineId,
            Schedule schedule) {
        // routineId is a primitive long, so it cannot be null, and any value is accepted,
        // including 0 or a negative one.
        return new ActionRoutineFragmentToScheduleFragment(routineId, schedule);
    }

    public static class ActionRoutineFragmentToScheduleFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionRoutineFragmentToScheduleFragment(long routineId, Schedule schedule) {
            // routineId is stored before the schedule check, but a null schedule still throws
            // before the object escapes, so no caller ever holds a half-filled action.
            arguments.put("routineId", routineId);
            if (schedule == null) {
                throw new IllegalArgumentException(
                        "Argument \"schedule\" is marked as non-null but was passed a null value.");
            }
            arguments.put("schedule", schedule);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("routineId")) {
                // The cast unboxes the stored Long back to a primitive before it is written with
                // putLong.
                long routineId = (long) arguments.get("routineId");
                result.putLong("routineId", routineId);
            }
            if (arguments.containsKey("schedule")) {
                Schedule schedule = (Schedule) arguments.get("schedule");
                // Parcelable is preferred and Serializable is the fallback; a Schedule type that
                // is neither fails here with UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(Schedule.class) || schedule == null) {
                    result.putParcelable("schedule", Parcelable.class.cast(schedule));
                } else if (Serializable.class.isAssignableFrom(Schedule.class)) {
                    result.putSerializable("schedule", Serializable.class.cast(schedule));
                } else {
                    throw new UnsupportedOperationException(Schedule.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_routine_fragment_to_schedule_fragment;
        }

        @SuppressWarnings("unchecked")
        public long getRoutineId() {
            // The key is always present for an instance built by the constructor, so this unboxing
            // has a value to read.
            return (long) arguments.get("routineId");
        }

        @SuppressWarnings("unchecked")
        public Schedule getSchedule() {
            return (Schedule) arguments.get("schedule");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionRoutineFragmentToScheduleFragment that = (ActionRoutineFragmentToScheduleFragment) object;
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the 64-bit id into 32 bits by XORing its high half into its low half, as
            // Long.hashCode does. For example, id 5 gives 5, while id 4294967297 (2^32+1) gives 0.
            result = 31 * result + (int) (getRoutineId() ^ (getRoutineId() >>> 32));
            result = 31 * result + (getSchedule() != null ? getSchedule().hashCode() : 0);
            // The action id is folded in last, matching the extra getActionId comparison in
            // equals.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionRoutineFragmentToScheduleFragment(actionId=" + getActionId() + "){"
                    + "routineId=" + getRoutineId()
                    + ", schedule=" + getSchedule()
                    + "}";
        }
    }
}
