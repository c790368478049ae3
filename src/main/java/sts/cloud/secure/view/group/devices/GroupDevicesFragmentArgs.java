/*
 * Reads the single required long groupId out of a navigation argument Bundle and offers value
 * equality, hashing and a readable string form over it. The constructor is private, so fromBundle
 * is the only way to get an instance, and it throws rather than return one without groupId.
 */
package sts.cloud.secure.view.group.devices;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GroupDevicesFragmentArgs implements NavArgs {
    /**
     * Holds the boxed argument under the same key string the Bundle uses; only fromBundle writes
     * to it.
     */
    private final HashMap arguments = new HashMap();

    private GroupDevicesFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static GroupDevicesFragmentArgs fromBundle(Bundle bundle) {
        GroupDevicesFragmentArgs __result = new GroupDevicesFragmentArgs();
        bundle.setClassLoader(GroupDevicesFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("groupId")) {
            long groupId;
            groupId = bundle.getLong("groupId");
            __result.arguments.put("groupId", groupId);
        } else {
            throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public long getGroupId() {
        // The unboxing cast never meets null here, because fromBundle either stores groupId or
        // throws.
        return (long) arguments.get("groupId");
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
        GroupDevicesFragmentArgs that = (GroupDevicesFragmentArgs) object;
        if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
            return false;
        }
        if (getGroupId() != that.getGroupId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit id into 32 bits the way Long.hashCode does, then mixes it with 31:
        // groupId 5 gives 5 ^ 0 = 5 and a result of 31 * 1 + 5 = 36.
        result = 31 * result + (int) (getGroupId() ^ (getGroupId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "GroupDevicesFragmentArgs{" +
                "groupId=" + getGroupId() +
                "}";
    }
}
