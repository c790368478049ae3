package sts.cloud.secure.generated.callback;

import android.widget.CompoundButton;

/**
 * Forwards a checked change to a shared listener, tagged with the sourceId fixed at construction
 * so one handler can tell views apart.
 */
public final class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final Listener listener;
    final int sourceId;

    public OnCheckedChangeListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.listener.onCallbackCheckedChanged(sourceId, button, isChecked);
    }

    public interface Listener {
        void onCallbackCheckedChanged(int sourceId, CompoundButton button, boolean isChecked);
    }
}
