/*
 * Describes one navigation action whose destination needs a SetupStep. toNamingFragment builds the
 * action object, and the Navigation library reads its getActionId and getArguments when the object
 * is passed to navigate. The private constructor rejects null, so every instance holds a SetupStep
 * in its map under "setupStep". getArguments copies that entry into a fresh Bundle, picking the
 * Parcelable or Serializable put method from the class's type. equals and hashCode take both the
 * argument and the action id into account.
 */
package sts.cloud.secure.view.setup.register;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.iotglobal.stssecure.R;

import java.io.Serializable;
import java.util.HashMap;

import sts.cloud.secure.view.setup.SetupStep;

public class DeviceRegistrationFragmentDirections {
  /**
   * This is the only way callers obtain the action. A null step makes the constructor throw
   * IllegalArgumentException before any navigation happens.
   */
  public static ActionDeviceAssociationFragmentToNamingFragment toNamingFragment(
      SetupStep setupStep) {
    return new ActionDeviceAssociationFragmentToNamingFragment(setupStep);
  }

  public static class ActionDeviceAssociationFragmentToNamingFragment implements NavDirections {
    /**
     * The map is keyed by argument name, and getArguments writes the Bundle under the same
     * "setupStep" key.
     */
    private final HashMap arguments = new HashMap();

    private ActionDeviceAssociationFragmentToNamingFragment(SetupStep setupStep) {
      if (setupStep == null) {
        throw new IllegalArgumentException("Argument \"setupStep\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("setupStep", setupStep);
    }

    @SuppressWarnings("unchecked")
    public SetupStep getSetupStep() {
      return (SetupStep) arguments.get("setupStep");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so adding or removing entries in the returned Bundle
      // does not touch this object's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("setupStep")) {
        SetupStep setupStep = (SetupStep) arguments.get("setupStep");
        // Parcelable is checked before Serializable, so a Parcelable SetupStep always goes through
        // putParcelable. An enum that is not Parcelable falls through to putSerializable.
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
      // The resource id ties this object to the action declared in the navigation graph, and
      // NavController uses it to find the target destination.
      return R.id.action_device_association_fragment_to_naming_fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || ActionDeviceAssociationFragmentToNamingFragment.class != object.getClass()) {
          return false;
      }
      ActionDeviceAssociationFragmentToNamingFragment that = (ActionDeviceAssociationFragmentToNamingFragment) object;
      if (arguments.containsKey("setupStep") != that.arguments.containsKey("setupStep")) {
        return false;
      }
      if (getSetupStep() != null ? !getSetupStep().equals(that.getSetupStep()) : that.getSetupStep() != null) {
        return false;
      }
      // The action id is compared as well, which keeps equals consistent with hashCode, since
      // hashCode folds in the same id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSetupStep() != null ? getSetupStep().hashCode() : 0);
      // For a step hashing to 5 and an action id A, the result is 31 * (31 + 5) + A = 1116 + A.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDeviceAssociationFragmentToNamingFragment(actionId=" + getActionId() + "){"
          + "setupStep=" + getSetupStep()
          + "}";
    }
  }
}
