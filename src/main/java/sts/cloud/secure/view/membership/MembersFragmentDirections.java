/*
 * Packs a Membership and a deletable flag for the navigation action from the members list to
 * member detail. The static factory calls the private constructor, which rejects a null membership
 * and stores both values in an arguments map. getArguments later copies that map into a new Bundle
 * under the same keys that MemberDetailFragmentArgs.fromBundle reads, and getActionId names the
 * navigation action to take. equals and hashCode include the action id along with both arguments.
 */
package sts.cloud.secure.view.membership;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.iotglobal.stssecure.R;

import java.io.Serializable;
import java.util.HashMap;

import sts.cloud.secure.data.model.Membership;

public class MembersFragmentDirections {
    /**
     * Sole public way to build the action; a null membership fails here with
     * IllegalArgumentException rather than later, when the Bundle is built.
     */
    public static ActionMembersFragmentToMemberDetailFragment actionToMemberDetailFragment(
            Membership membership, boolean deletable) {
        return new ActionMembersFragmentToMemberDetailFragment(membership, deletable);
    }

    public static class ActionMembersFragmentToMemberDetailFragment implements NavDirections {
        /**
         * Holds the two keys put by the constructor, so each getter's cast and unboxing find a
         * value.
         */
        private final HashMap arguments = new HashMap();

        private ActionMembersFragmentToMemberDetailFragment(Membership membership, boolean deletable) {
            if (membership == null) {
                throw new IllegalArgumentException(
                        "Argument \"membership\" is marked as non-null but was passed a null value.");
            }
            arguments.put("membership", membership);
            arguments.put("deletable", deletable);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Each call builds a new Bundle, so a caller that edits the result does not change
            // this action's stored values.
            Bundle result = new Bundle();
            if (arguments.containsKey("membership")) {
                Membership membership = (Membership) arguments.get("membership");
                // Parcelable is tried first, and Serializable is used only when Membership is not
                // Parcelable. A type that is neither raises UnsupportedOperationException at this
                // point rather than at construction.
                if (Parcelable.class.isAssignableFrom(Membership.class) || membership == null) {
                    result.putParcelable("membership", Parcelable.class.cast(membership));
                } else if (Serializable.class.isAssignableFrom(Membership.class)) {
                    result.putSerializable("membership", Serializable.class.cast(membership));
                } else {
                    throw new UnsupportedOperationException(Membership.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("deletable")) {
                boolean deletable = (boolean) arguments.get("deletable");
                // Written under the key "deletable", the same key that fromBundle on the detail
                // side requires.
                result.putBoolean("deletable", deletable);
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_members_fragment_to_member_detail_fragment;
        }

        @SuppressWarnings("unchecked")
        public Membership getMembership() {
            return (Membership) arguments.get("membership");
        }

        public boolean getDeletable() {
            return (boolean) arguments.get("deletable");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionMembersFragmentToMemberDetailFragment that =
                    (ActionMembersFragmentToMemberDetailFragment) object;
            if (arguments.containsKey("membership") != that.arguments.containsKey("membership")) {
                return false;
            }
            if (getMembership() != null
                    ? !getMembership().equals(that.getMembership())
                    : that.getMembership() != null) {
                return false;
            }
            if (arguments.containsKey("deletable") != that.arguments.containsKey("deletable")) {
                return false;
            }
            if (getDeletable() != that.getDeletable()) {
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
            result = 31 * result + (getMembership() != null ? getMembership().hashCode() : 0);
            result = 31 * result + (getDeletable() ? 1 : 0);
            // The action id is mixed in last, so it contributes to the hash just as it does to
            // equals.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMembersFragmentToMemberDetailFragment(actionId=" + getActionId() + "){"
                    + "membership=" + getMembership()
                    + ", deletable=" + getDeletable()
                    + "}";
        }
    }
}
