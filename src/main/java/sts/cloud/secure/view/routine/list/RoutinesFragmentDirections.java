/*
 * Builds the navigation actions that leave the routines list for three destinations: naming, a
 * single routine, and routine settings. Each static factory passes its non-null arguments to a
 * nested NavDirections class, which keeps them in a private map keyed by argument name. When
 * navigation asks for getArguments, the map is copied into a fresh Bundle, using putParcelable or
 * putSerializable according to the declared argument type. getActionId supplies the resource id of
 * the action to run. equals and hashCode compare the stored values plus the action id, so two
 * actions built from equal inputs count as the same.
 */
package sts.cloud.secure.view.routine.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.iotglobal.stssecure.R;

import java.io.Serializable;
import java.util.HashMap;

import sts.cloud.secure.data.model.Routine;
import sts.cloud.secure.view.routine.RoutineFlow;
import sts.cloud.secure.view.setup.SetupStep;

public class RoutinesFragmentDirections {
  /**
   * Wraps the setup step for the naming destination; a null step makes the constructor throw
   * IllegalArgumentException.
   */
  @NonNull
  public static ActionRoutinesFragmentToNamingFragment toNamingFragment(
      @NonNull SetupStep setupStep) {
    return new ActionRoutinesFragmentToNamingFragment(setupStep);
  }

  /**
   * Both arguments are required, and a null in either one throws IllegalArgumentException before
   * any action is returned.
   */
  @NonNull
  public static ActionRoutinesFragmentToRoutineFragment toRoutineFragment(
      @NonNull RoutineFlow flow, @NonNull Routine routine) {
    return new ActionRoutinesFragmentToRoutineFragment(flow, routine);
  }

  /**
   * The "routine" key written here matches the key that RoutineSettingsFragmentArgs.fromBundle
   * requires.
   */
  @NonNull
  public static ActionRoutinesFragmentToRoutineSettingsFragment toRoutineSettingsFragment(
      @NonNull Routine routine) {
    return new ActionRoutinesFragmentToRoutineSettingsFragment(routine);
  }

  public static class ActionRoutinesFragmentToNamingFragment implements NavDirections {
    /**
     * Raw map from argument name to value, written only by the private constructor, so once built
     * it holds exactly one entry, "setupStep".
     */
    @SuppressWarnings("assignment")
    private final HashMap arguments = new HashMap();

    private ActionRoutinesFragmentToNamingFragment(@NonNull SetupStep setupStep) {
      if (setupStep == null) {
        throw new IllegalArgumentException("Argument \"setupStep\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("setupStep", setupStep);
    }

    /**
     * Never null, because the constructor refused null before storing the value.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public SetupStep getSetupStep() {
      return (SetupStep) this.arguments.get("setupStep");
    }

    /**
     * Builds a new Bundle on every call, so a caller that edits the result does not change the
     * stored arguments.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (this.arguments.containsKey("setupStep")) {
        SetupStep setupStep = (SetupStep) this.arguments.get("setupStep");
        // The test is on the declared class, not on the value: a Parcelable type goes through
        // putParcelable, otherwise a Serializable type (which includes any enum) goes through
        // putSerializable; a null value takes the Parcelable arm, where casting null succeeds.
        if (Parcelable.class.isAssignableFrom(SetupStep.class) || setupStep == null) {
          __outArguments.putParcelable("setupStep", Parcelable.class.cast(setupStep));
        } else if (Serializable.class.isAssignableFrom(SetupStep.class)) {
          __outArguments.putSerializable("setupStep", Serializable.class.cast(setupStep));
        } else {
          // Reached only when the declared type is neither Parcelable nor Serializable, which is a
          // property of the model class rather than of the value passed in.
          throw new UnsupportedOperationException(SetupStep.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    /**
     * Resource id of the navigation action that the controller runs together with the Bundle
     * above.
     */
    @Override
    public int getActionId() {
      return R.id.action_routines_fragment_to_naming_fragment;
    }

    /**
     * Equal only if the other object is this exact class, holds the same keys with equal values,
     * and reports the same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRoutinesFragmentToNamingFragment that = (ActionRoutinesFragmentToNamingFragment) object;
      // Key presence is compared first, so an absent key and a key mapped to null are not counted
      // as equal.
      if (arguments.containsKey("setupStep") != that.arguments.containsKey("setupStep")) {
        return false;
      }
      if (getSetupStep() != null ? !getSetupStep().equals(that.getSetupStep()) : that.getSetupStep() != null) {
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
      // Accumulates with a multiplier of 31 starting from 1; a step hashing to 7 with action id A
      // gives 31*(31*1+7)+A = 1178+A.
      result = 31 * result + (getSetupStep() != null ? getSetupStep().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRoutinesFragmentToNamingFragment(actionId=" + getActionId() + "){"
          + "setupStep=" + getSetupStep()
          + "}";
    }
  }

  /**
   * Action to the single-routine destination, carrying the "flow" and "routine" arguments.
   */
  public static class ActionRoutinesFragmentToRoutineFragment implements NavDirections {
    @SuppressWarnings("assignment")
    private final HashMap arguments = new HashMap();

    private ActionRoutinesFragmentToRoutineFragment(@NonNull RoutineFlow flow,
        @NonNull Routine routine) {
      if (flow == null) {
        throw new IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flow", flow);
      if (routine == null) {
        throw new IllegalArgumentException("Argument \"routine\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("routine", routine);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RoutineFlow getFlow() {
      return (RoutineFlow) this.arguments.get("flow");
    }

    /**
     * Each of the two arguments is written on its own, using the same Parcelable-then-Serializable
     * rule as the naming action; an unsupported routine type throws after flow is already in the
     * Bundle, but that Bundle is never returned.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (this.arguments.containsKey("flow")) {
        RoutineFlow flow = (RoutineFlow) this.arguments.get("flow");
        if (Parcelable.class.isAssignableFrom(RoutineFlow.class) || flow == null) {
          __outArguments.putParcelable("flow", Parcelable.class.cast(flow));
        } else if (Serializable.class.isAssignableFrom(RoutineFlow.class)) {
          __outArguments.putSerializable("flow", Serializable.class.cast(flow));
        } else {
          throw new UnsupportedOperationException(RoutineFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (this.arguments.containsKey("routine")) {
        Routine routine = (Routine) this.arguments.get("routine");
        if (Parcelable.class.isAssignableFrom(Routine.class) || routine == null) {
          __outArguments.putParcelable("routine", Parcelable.class.cast(routine));
        } else if (Serializable.class.isAssignableFrom(Routine.class)) {
          __outArguments.putSerializable("routine", Serializable.class.cast(routine));
        } else {
          throw new UnsupportedOperationException(Routine.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_routines_fragment_to_routine_fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Routine getRoutine() {
      return (Routine) this.arguments.get("routine");
    }

    /**
     * Compares flow, then routine, and the action id last; the first mismatch returns false.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRoutinesFragmentToRoutineFragment that = (ActionRoutinesFragmentToRoutineFragment) object;
      if (arguments.containsKey("flow") != that.arguments.containsKey("flow")) {
        return false;
      }
      if (getFlow() != null ? !getFlow().equals(that.getFlow()) : that.getFlow() != null) {
        return false;
      }
      if (arguments.containsKey("routine") != that.arguments.containsKey("routine")) {
        return false;
      }
      if (getRoutine() != null ? !getRoutine().equals(that.getRoutine()) : that.getRoutine() != null) {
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
      // Folds in flow, then routine, then the action id; reordering these steps would change the
      // value but would not break its agreement with equals.
      result = 31 * result + (getFlow() != null ? getFlow().hashCode() : 0);
      result = 31 * result + (getRoutine() != null ? getRoutine().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRoutinesFragmentToRoutineFragment(actionId=" + getActionId() + "){"
          + "flow=" + getFlow()
          + ", routine=" + getRoutine()
          + "}";
    }
  }

  /**
   * Action to routine settings with the single "routine" argument; it uses the same map, Bundle
   * and equality scheme as the other two actions.
   */
  public static class ActionRoutinesFragmentToRoutineSettingsFragment implements NavDirections {
    @SuppressWarnings("assignment")
    private final HashMap arguments = new HashMap();

    private ActionRoutinesFragmentToRoutineSettingsFragment(@NonNull Routine routine) {
      if (routine == null) {
        throw new IllegalArgumentException("Argument \"routine\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("routine", routine);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Routine getRoutine() {
      return (Routine) this.arguments.get("routine");
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (this.arguments.containsKey("routine")) {
        Routine routine = (Routine) this.arguments.get("routine");
        if (Parcelable.class.isAssignableFrom(Routine.class) || routine == null) {
          __outArguments.putParcelable("routine", Parcelable.class.cast(routine));
        } else if (Serializable.class.isAssignableFrom(Routine.class)) {
          __outArguments.putSerializable("routine", Serializable.class.cast(routine));
        } else {
          throw new UnsupportedOperationException(Routine.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_routines_fragment_to_routine_settings_fragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRoutinesFragmentToRoutineSettingsFragment that = (ActionRoutinesFragmentToRoutineSettingsFragment) object;
      if (arguments.containsKey("routine") != that.arguments.containsKey("routine")) {
        return false;
      }
      if (getRoutine() != null ? !getRoutine().equals(that.getRoutine()) : that.getRoutine() != null) {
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
      // A routine hashing to h gives 31*(31+h) plus the action id.
      result = 31 * result + (getRoutine() != null ? getRoutine().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRoutinesFragmentToRoutineSettingsFragment(actionId=" + getActionId() + "){"
          + "routine=" + getRoutine()
          + "}";
    }
  }
}
