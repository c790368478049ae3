/*
 * Builds the navigation request from group settings to the naming screen, carrying a non-null
 * SetupStep value. The private constructor rejects null up front. getArguments decides how to
 * store the value in a Bundle by checking at run time whether SetupStep is Parcelable or
 * Serializable. Equality and hashing rely on SetupStep's own equals and hashCode and also include
 * the action id.
 */
package sts.cloud.secure.view.group.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.iotglobal.stssecure.R;

import java.io.Serializable;
import java.util.HashMap;

import sts.cloud.secure.view.setup.SetupStep;

public class GroupSettingsFragmentDirections {
    @SuppressWarnings("unchecked")
    public static ActionGroupSettingsFragmentToNamingFragment toNamingFragment(SetupStep setupStep) {
        return new ActionGroupSettingsFragmentToNamingFragment(setupStep);
    }

    public static class ActionGroupSettingsFragmentToNamingFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejecting null at creation reports the bad argument before any navigation is attempted.
         */
        private ActionGroupSettingsFragmentToNamingFragment(SetupStep setupStep) {
            if (setupStep == null) {
                throw new IllegalArgumentException("Argument \"setupStep\" is marked as non-null but was passed a null value.");
            }
            arguments.put("setupStep", setupStep);
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("setupStep")) {
                SetupStep setupStep = (SetupStep) arguments.get("setupStep");
                // Parcelable is checked before Serializable. An enum type implements Serializable,
                // so unless it also implements Parcelable it takes the putSerializable branch.
                if (Parcelable.class.isAssignableFrom(SetupStep.class) || setupStep == null) {
                    __result.putParcelable("setupStep", Parcelable.class.cast(setupStep));
                } else if (Serializable.class.isAssignableFrom(SetupStep.class)) {
                    __result.putSerializable("setupStep", Serializable.class.cast(setupStep));
                } else {
                    // Reached only if SetupStep implements neither interface. The failure comes
                    // when the Bundle is requested, not when the directions are built.
                    throw new UnsupportedOperationException(SetupStep.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_group_settings_fragment_to_naming_fragment;
        }

        @SuppressWarnings("unchecked")
        public SetupStep getSetupStep() {
            return (SetupStep) arguments.get("setupStep");
        }

        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGroupSettingsFragmentToNamingFragment that = (ActionGroupSettingsFragmentToNamingFragment) object;
            if (arguments.containsKey("setupStep") != that.arguments.containsKey("setupStep")) {
                return false;
            }
            // Compares through SetupStep.equals instead of by reference, with the null check
            // placed first so the call cannot dereference null.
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
            // Uses SetupStep's own hashCode, so it agrees with the equals check above. A null step
            // would contribute 0.
            result = 31 * result + (getSetupStep() != null ? getSetupStep().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGroupSettingsFragmentToNamingFragment(actionId=" + getActionId() + "){" +
                    "setupStep=" + getSetupStep() +
                    "}";
        }
    }
}
