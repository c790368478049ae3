/*
 * Reads the required long groupId from the settings screen's argument Bundle and offers value
 * equality, hashing and a string form over it. Instances come only from fromBundle. When the key
 * is absent, fromBundle throws IllegalArgumentException instead of falling back to a default.
 */
package sts.cloud.secure.view.group.settings;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GroupSettingsFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private GroupSettingsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static GroupSettingsFragmentArgs fromBundle(Bundle bundle) {
        GroupSettingsFragmentArgs __result = new GroupSettingsFragmentArgs();
        bundle.setClassLoader(GroupSettingsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("groupId")) {
            long groupId;
            groupId = bundle.getLong("groupId");
            __result.arguments.put("groupId", groupId);
        } else {
            // No default exists, so a Bundle without groupId, such as an empty one, ends here and
            // no instance is created.
            throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public long getGroupId() {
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
        GroupSettingsFragmentArgs that = (GroupSettingsFragmentArgs) object;
        if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
            return false;
        }
        // fromBundle always stores groupId, so presence matches on both sides and only the two
        // values decide equality.
        if (getGroupId() != that.getGroupId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (int) (getGroupId() ^ (getGroupId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "GroupSettingsFragmentArgs{" +
                "groupId=" + getGroupId() +
                "}";
    }
}
