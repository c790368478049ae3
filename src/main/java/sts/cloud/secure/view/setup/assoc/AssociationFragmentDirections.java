/*
 * Builds the navigation action that carries a SetupStep from the association step to the naming
 * step. toNamingFragment is the only entry point, and the constructor rejects null, so each action
 * holds a non-null step. getArguments packs the step into a Bundle under "setupStep", the same key
 * NamingFragmentArgs.fromBundle requires, and getActionId names the graph action to run.
 */
package sts.cloud.secure.view.setup.assoc;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.iotglobal.stssecure.R;

import java.io.Serializable;
import java.util.HashMap;

import sts.cloud.secure.view.setup.SetupStep;

public class AssociationFragmentDirections {
  @NonNull
  public static ActionAssociationFragmentToNamingFragment toNamingFragment(
      @NonNull SetupStep setupStep) {
    return new ActionAssociationFragmentToNamingFragment(setupStep);
  }

  public static class ActionAssociationFragmentToNamingFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAssociationFragmentToNamingFragment(@NonNull SetupStep setupStep) {
      // The check runs at run time as well, because the @NonNull annotation does not stop a Java
      // caller from passing null.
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
        // Parcelable storage is used when the type allows it. A null value also takes this branch,
        // because casting null succeeds for any type. Otherwise the value must be Serializable, or
        // the call throws.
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
      // This is the resource id of the graph action that a navigation controller runs for these
      // directions.
      return R.id.action_association_fragment_to_naming_fragment;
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
      ActionAssociationFragmentToNamingFragment that = (ActionAssociationFragmentToNamingFragment) object;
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
      result = 31 * result + (getSetupStep() != null ? getSetupStep().hashCode() : 0);
      // For a step hash h, the result is 31 * (31 + h) + actionId. For h = 0, that is 961 +
      // actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Renders as ActionAssociationFragmentToNamingFragment(actionId=<id>){setupStep=<step>}.
      return "ActionAssociationFragmentToNamingFragment(actionId=" + getActionId() + "){"
          + "setupStep=" + getSetupStep()
          + "}";
    }
  }
}
