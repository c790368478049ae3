/*
 * Builds the two navigation actions that leave the naming step: one back to association carrying a
 * SetupStep, and one onward to the routine screen carrying a RoutineFlow and a Routine. Each
 * action stores its non-null arguments in a private map. getArguments turns them into a Bundle
 * keyed by argument name, choosing Parcelable or Serializable storage per type, and getActionId
 * supplies the graph action id. equals and hashCode combine the arguments with that id, and the
 * static factory methods are the only way to construct either action.
 */
package sts.cloud.secure.view.setup.naming;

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

public class NamingFragmentDirections {
  /**
   * Returns a new action on each call. The "setupStep" key it writes matches what
   * AssociationFragmentArgs.fromBundle reads.
   */
  @NonNull
  public static ActionNamingFragmentToAssociationFragment toAssociationFragment(
      @NonNull SetupStep setupStep) {
    return new ActionNamingFragmentToAssociationFragment(setupStep);
  }

  /**
   * Both arguments are required; passing null for either one throws IllegalArgumentException from
   * the constructor.
   */
  @NonNull
  public static ActionNamingFragmentToRoutineFragment toRoutineFragment(
      @NonNull RoutineFlow flow, @NonNull Routine routine) {
    return new ActionNamingFragmentToRoutineFragment(flow, routine);
  }

  public static class ActionNamingFragmentToAssociationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNamingFragmentToAssociationFragment(@NonNull SetupStep setupStep) {
      // This is a run-time guard, since @NonNull is only an annotation and Java callers can still
      // pass null.
      if (setupStep == null) {
        throw new IllegalArgumentException("Argument \"setupStep\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("setupStep", setupStep);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("setupStep")) {
        SetupStep setupStep = (SetupStep) arguments.get("setupStep");
        // Parcelable storage wins when SetupStep implements it, and Serializable storage is used
        // otherwise. A type with neither throws UnsupportedOperationException when the bundle is
        // built, not when the action is created.
        if (Parcelable.class.isAssignableFrom(SetupStep.class) || setupStep == null) {
          __result.putParcelable("setupStep", Parcelable.class.cast(setupStep));
        } else if (Serializable.class.isAssignableFrom(SetupStep.class)) {
          __result.putSerializable("setupStep", Serializable.class.cast(setupStep));
        } else {
          throw new UnsupportedOperationException(SetupStep.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_naming_fragment_to_association_fragment;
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
      ActionNamingFragmentToAssociationFragment that = (ActionNamingFragmentToAssociationFragment) object;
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
      // A step hash of 5 gives 31 * (31 + 5) + actionId = 1116 + actionId.
      result = 31 * result + (getSetupStep() != null ? getSetupStep().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNamingFragmentToAssociationFragment(actionId=" + getActionId() + "){"
          + "setupStep=" + getSetupStep()
          + "}";
    }
  }

  public static class ActionNamingFragmentToRoutineFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNamingFragmentToRoutineFragment(@NonNull RoutineFlow flow,
        @NonNull Routine routine) {
      // flow is checked and stored before routine is checked. A null routine still throws after
      // flow is in the map, but the half-built action is never returned.
      if (flow == null) {
        throw new IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flow", flow);
      if (routine == null) {
        throw new IllegalArgumentException("Argument \"routine\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("routine", routine);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each argument is written independently with the same Parcelable-then-Serializable rule, so
      // the two can end up stored in different ways.
      if (arguments.containsKey("flow")) {
        RoutineFlow flow = (RoutineFlow) arguments.get("flow");
        if (Parcelable.class.isAssignableFrom(RoutineFlow.class) || flow == null) {
          __result.putParcelable("flow", Parcelable.class.cast(flow));
        } else if (Serializable.class.isAssignableFrom(RoutineFlow.class)) {
          __result.putSerializable("flow", Serializable.class.cast(flow));
        } else {
          throw new UnsupportedOperationException(RoutineFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("routine")) {
        Routine routine = (Routine) arguments.get("routine");
        if (Parcelable.class.isAssignableFrom(Routine.class) || routine == null) {
          __result.putParcelable("routine", Parcelable.class.cast(routine));
        } else if (Serializable.class.isAssignableFrom(Routine.class)) {
          __result.putSerializable("routine", Serializable.class.cast(routine));
        } else {
          throw new UnsupportedOperationException(Routine.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This graph action id is fixed for the class, so it is the same for every instance of this
      // action.
      return R.id.action_naming_fragment_to_routine_fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RoutineFlow getFlow() {
      // The value is cast back from the raw map; the constructor guarantees it is a non-null
      // RoutineFlow.
      return (RoutineFlow) arguments.get("flow");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Routine getRoutine() {
      return (Routine) arguments.get("routine");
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
      ActionNamingFragmentToRoutineFragment that = (ActionNamingFragmentToRoutineFragment) object;
      // Each argument is compared first by key presence and then by null-safe equals, so flow and
      // routine must both match. The action id is compared last.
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
      // The order matters: flow is folded in first, then routine, then the id. With flow hash 2
      // and routine hash 3, this is 31 * (31 * 33 + 3) + actionId = 31 * 1026 + actionId = 31806 +
      // actionId.
      result = 31 * result + (getFlow() != null ? getFlow().hashCode() : 0);
      result = 31 * result + (getRoutine() != null ? getRoutine().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id followed by both arguments, each through its own toString.
      return "ActionNamingFragmentToRoutineFragment(actionId=" + getActionId() + "){"
          + "flow=" + getFlow()
          + ", routine=" + getRoutine()
          + "}";
    }
  }
}
