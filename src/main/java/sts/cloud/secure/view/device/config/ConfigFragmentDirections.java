/*
 * Builds a navigation action, identified by a fixed resource id, that carries configState,
 * deviceId and sender. The static factory passes the three values to a private constructor, which
 * rejects a null configState and stores them by key. getArguments writes them into a Bundle under
 * the same keys that ConfigFragmentArgs.fromBundle reads. equals and hashCode take the action id
 * into account as well as the values.
 */
package sts.cloud.secure.view.device.config;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.iotglobal.stssecure.R;

import java.io.Serializable;
import java.util.HashMap;

public class ConfigFragmentDirections {
  /**
   * The only way to build the action, since its constructor is private; the arguments pass through
   * unchanged.
   */
  public static ActionConfigFragmentToConfigFragment actionConfigFragmentToConfigFragment(
      ConfigState configState, long deviceId, int sender) {
    return new ActionConfigFragmentToConfigFragment(configState, deviceId, sender);
  }

  public static class ActionConfigFragmentToConfigFragment implements NavDirections {
    private final HashMap values = new HashMap();

    private ActionConfigFragmentToConfigFragment(ConfigState configState, long deviceId,
        int sender) {
      // Checked before anything is stored, so no instance exists with a null configState.
      if (configState == null) {
        throw new IllegalArgumentException("Argument \"configState\" is marked as non-null but was passed a null value.");
      }
      this.values.put("configState", configState);
      this.values.put("deviceId", deviceId);
      this.values.put("sender", sender);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle on every call, so callers can change the result without affecting this
      // action.
      Bundle __result = new Bundle();
      if (values.containsKey("configState")) {
        // The declared type of ConfigState picks the writer: Parcelable first, then Serializable,
        // else UnsupportedOperationException; fromBundle reads either form back with bundle.get.
        if (Parcelable.class.isAssignableFrom(ConfigState.class) || values.get("configState") == null) {
          __result.putParcelable("configState", Parcelable.class.cast(values.get("configState")));
        } else if (Serializable.class.isAssignableFrom(ConfigState.class)) {
          __result.putSerializable("configState", Serializable.class.cast(values.get("configState")));
        } else {
          throw new UnsupportedOperationException(ConfigState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (values.containsKey("deviceId")) {
        // Boxed by the constructor and unboxed here; the key is always present because the
        // constructor puts all three.
        long deviceId = (long) values.get("deviceId");
        __result.putLong("deviceId", deviceId);
      }
      if (values.containsKey("sender")) {
        int sender = (int) values.get("sender");
        __result.putInt("sender", sender);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The same value for every instance, so the action-id checks in equals and hashCode never
      // tell two instances of this class apart.
      return R.id.action_config_fragment_to_config_fragment;
    }

    @SuppressWarnings("unchecked")
    public ConfigState getConfigState() {
      return (ConfigState) values.get("configState");
    }

    @SuppressWarnings("unchecked")
    public long getDeviceId() {
      return (long) values.get("deviceId");
    }

    @SuppressWarnings("unchecked")
    public int getSender() {
      return (int) values.get("sender");
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) return true;
      if (obj == null || getClass() != obj.getClass()) return false;
      ActionConfigFragmentToConfigFragment that = (ActionConfigFragmentToConfigFragment) obj;
      if (values.containsKey("configState") != that.values.containsKey("configState")) {
        return false;
      }
      if (getConfigState() != null ? !getConfigState().equals(that.getConfigState()) : that.getConfigState() != null) {
        return false;
      }
      if (values.containsKey("deviceId") != that.values.containsKey("deviceId")) {
        return false;
      }
      if (getDeviceId() != that.getDeviceId()) {
        return false;
      }
      if (values.containsKey("sender") != that.values.containsKey("sender")) {
        return false;
      }
      if (getSender() != that.getSender()) {
        return false;
      }
      // Runs last, after all three arguments matched.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getConfigState() != null ? getConfigState().hashCode() : 0);
      // deviceId is folded by XOR of its halves, so 0x100000002 adds 3, before sender and finally
      // the action id are mixed in with the factor 31.
      result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
      result = 31 * result + getSender();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The action id is printed ahead of the arguments, which makes two actions with equal
      // arguments easy to tell apart in logs.
      return "ActionConfigFragmentToConfigFragment(actionId=" + getActionId() + "){"
          + "configState=" + getConfigState()
          + ", deviceId=" + getDeviceId()
          + ", sender=" + getSender()
          + "}";
    }
  }
}
