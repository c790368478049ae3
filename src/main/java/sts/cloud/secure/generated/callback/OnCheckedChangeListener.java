package sts.cloud.secure.generated.callback;

import android.widget.CompoundButton;

/**
 * Forwards a checked change to a shared listener, tagged with the viewId fixed at construction so
 * one handler can tell views apart.
 */
public final class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final Listener listener;
    final int viewId;

    public OnCheckedChangeListener(Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.listener.onCheckedChanged2(viewId, button, isChecked);
    }

    public interface Listener {
        void onCheckedChanged2(int viewId, CompoundButton button, boolean isChecked);
    }
}
