/*
 * Rebuilds the two navigation arguments for the member detail screen from a Bundle and exposes
 * them through typed getters. The constructor is private, so fromBundle is the only way to get an
 * instance. It fills the arguments map with both "membership" and "deletable", or it throws, so
 * the getters never meet a missing key on an instance it returned. equals, hashCode and toString
 * all read through the same getters, so two instances built from bundles with equal values compare
 * equal.
 */
package sts.cloud.secure.view.membership;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import sts.cloud.secure.data.model.Membership;

public class MemberDetailFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; its values are a Membership and a boxed Boolean, which the
     * getters cast back.
     */
    private final HashMap arguments = new HashMap();

    private MemberDetailFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static MemberDetailFragmentArgs fromBundle(Bundle bundle) {
        MemberDetailFragmentArgs __result = new MemberDetailFragmentArgs();
        // The class loader is set before any read so that unparcelling the app's own Membership
        // class uses this app's classes rather than the framework default.
        bundle.setClassLoader(MemberDetailFragmentArgs.class.getClassLoader());
        // Each key is required: a missing or null membership raises IllegalArgumentException
        // instead of leaving the argument empty.
        if (bundle.containsKey("membership")) {
            if (Parcelable.class.isAssignableFrom(Membership.class)
                    || Serializable.class.isAssignableFrom(Membership.class)) {
                Membership membership = (Membership) bundle.get("membership");
                if (membership == null) {
                    throw new IllegalArgumentException(
                            "Argument \"membership\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("membership", membership);
            } else {
                throw new UnsupportedOperationException(Membership.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"membership\" is missing and does not have an"
                    + " android:defaultValue");
        }
        if (bundle.containsKey("deletable")) {
            // getBoolean would quietly return false for an absent key, which is why the key's
            // presence is checked first.
            boolean deletable = bundle.getBoolean("deletable");
            __result.arguments.put("deletable", deletable);
        } else {
            throw new IllegalArgumentException("Required argument \"deletable\" is missing and does not have"
                    + " an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getDeletable() {
        // Unboxing here would throw if the key were absent, but instances from fromBundle always
        // hold it.
        return (boolean) arguments.get("deletable");
    }

    @SuppressWarnings("unchecked")
    public Membership getMembership() {
        return (Membership) arguments.get("membership");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MemberDetailFragmentArgs that = (MemberDetailFragmentArgs) object;
        if (arguments.containsKey("membership") != that.arguments.containsKey("membership")) {
            return false;
        }
        if (getMembership() != null ? !getMembership().equals(that.getMembership()) : that.getMembership() != null) {
            return false;
        }
        if (arguments.containsKey("deletable") != that.arguments.containsKey("deletable")) {
            return false;
        }
        if (getDeletable() != that.getDeletable()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Standard 31-multiplier fold: with membership hash h and deletable true, the result is
        // 31*(31+h)+1 = 962+31h.
        result = 31 * result + (getMembership() != null ? getMembership().hashCode() : 0);
        result = 31 * result + (getDeletable() ? 1 : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "MemberDetailFragmentArgs{"
                + "membership=" + getMembership()
                + ", deletable=" + getDeletable()
                + "}";
    }
}
