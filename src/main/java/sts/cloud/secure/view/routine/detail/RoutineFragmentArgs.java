/*
 * Reads the two required arguments of the routine detail screen, a RoutineFlow and a Routine, out
 * of a Bundle. fromBundle is the only way to construct one. It checks "flow" first and then
 * "routine", stores each in the arguments map, and throws on the first one that is missing or
 * null, so a returned instance always holds both. The getters cast from that map, and equals,
 * hashCode and toString compare, fold and print the two values through those getters.
 */
package sts.cloud.secure.view.routine.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import sts.cloud.secure.data.model.Routine;
import sts.cloud.secure.view.routine.RoutineFlow;

public class RoutineFragmentArgs implements NavArgs {
    /**
     * Keys are "flow" and "routine"; the values keep their original types and are cast back on
     * read.
     */
    private final HashMap arguments = new HashMap();

    private RoutineFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static RoutineFragmentArgs fromBundle(Bundle bundle) {
        RoutineFragmentArgs __result = new RoutineFragmentArgs();
        // Needed before get so that parcelled app classes such as Routine are loaded with this
        // app's class loader.
        bundle.setClassLoader(RoutineFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("flow")) {
            // The type check rejects a RoutineFlow that is neither Parcelable nor Serializable; an
            // enum passes because every Java enum is Serializable.
            if (Parcelable.class.isAssignableFrom(RoutineFlow.class)
                    || Serializable.class.isAssignableFrom(RoutineFlow.class)) {
                RoutineFlow flow = (RoutineFlow) bundle.get("flow");
                if (flow == null) {
                    throw new IllegalArgumentException(
                            "Argument \"flow\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("flow", flow);
            } else {
                throw new UnsupportedOperationException(RoutineFlow.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // If both keys are absent, this "flow" error is the one raised, because the flow check
            // runs first.
            throw new IllegalArgumentException("Required argument \"flow\" is missing and does not have an"
                    + " android:defaultValue");
        }
        if (bundle.containsKey("routine")) {
            if (Parcelable.class.isAssignableFrom(Routine.class)
                    || Serializable.class.isAssignableFrom(Routine.class)) {
                // A value of another type stored under "routine" fails on this cast with
                // ClassCastException; a stored null is caught just below.
                Routine routine = (Routine) bundle.get("routine");
                if (routine == null) {
                    throw new IllegalArgumentException(
                            "Argument \"routine\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("routine", routine);
            } else {
                throw new UnsupportedOperationException(Routine.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"routine\" is missing and does not have an"
                    + " android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public RoutineFlow getFlow() {
        return (RoutineFlow) arguments.get("flow");
    }

    @SuppressWarnings("unchecked")
    public Routine getRoutine() {
        return (Routine) arguments.get("routine");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RoutineFragmentArgs that = (RoutineFragmentArgs) object;
        if (arguments.containsKey("flow") != that.arguments.containsKey("flow")) {
            return false;
        }
        // The comparison is null-safe on both sides, matching the null handling in hashCode.
        if (getFlow() != null ? !getFlow().equals(that.getFlow()) : that.getFlow() != null) {
            return false;
        }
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
        // Example: a flow hash f and a routine hash r give 31*(31+f)+r = 961+31f+r.
        result = 31 * result + (getFlow() != null ? getFlow().hashCode() : 0);
        result = 31 * result + (getRoutine() != null ? getRoutine().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "RoutineFragmentArgs{"
                + "flow=" + getFlow()
                + ", routine=" + getRoutine()
                + "}";
    }
}
