// Stands in for the push service's delivery to the phone (Firebase Cloud Messaging, which needs
// Google's servers): takes the messages the stand-in server queued for a push token and hands each
// to the app the way the platform does, as a com.google.android.c2dm.intent.RECEIVE broadcast
// carrying the message's "default" extra, which the manifest's PushNotificationReceiver receives.
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import java.util.List;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StubServer;

public final class PushDelivery {
    public static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    private PushDelivery() {
    }

    /** Delivers the messages queued for the token and returns how many there were. */
    public static int deliver(StubServer server, String token) {
        List<Map<String, String>> pushes = server.takePushes(token);
        pushes.forEach(PushDelivery::deliver);
        return pushes.size();
    }

    /** Delivers one message, given as its extras. */
    public static void deliver(Map<String, String> push) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(RECEIVE).setPackage(app.getPackageName()).addCategory(app.getPackageName());
        push.forEach(intent::putExtra);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
