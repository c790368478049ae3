package sts.cloud.secure.generated.callback;

import android.view.View;

/**
 * Forwards a click to a shared listener along with the viewId fixed at construction.
 */
public final class OnClickListener implements View.OnClickListener {
    final Listener listener;
    final int viewId;

    public OnClickListener(Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }

    @Override
    public void onClick(View view) {
        this.listener.onCallbackClick(viewId, view);
    }

    public interface Listener {
        void onCallbackClick(int viewId, View view);
    }
}
