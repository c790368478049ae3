// Stands in for Firebase's instance-id service, which needs Google's servers: it hands the app a
// push token made on this machine. Installed as a Robolectric shadow (src/test/resources/robolectric.properties).
package stubs.host;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Subscriber;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.platforminfo.UserAgentPublisher;
import java.util.UUID;
import java.util.concurrent.Executor;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;

@Implements(FirebaseInstanceId.class)
public class ShadowFirebaseInstanceId {
    private static String token = newToken();

    // The library's full constructor (its shorter one reads the FirebaseApp before delegating here).
    @Implementation
    protected void __constructor__(FirebaseApp app, @ClassName("com.google.firebase.iid.zzao") Object metadata,
                                   Executor receiver, Executor background, Subscriber subscriber,
                                   UserAgentPublisher publisher, HeartBeatInfo heartBeatInfo,
                                   FirebaseInstallationsApi installations) {
    }

    @Implementation
    protected static FirebaseInstanceId getInstance() throws ClassNotFoundException {
        return Shadow.newInstance(FirebaseInstanceId.class,
            new Class<?>[] {FirebaseApp.class, Class.forName("com.google.firebase.iid.zzao"), Executor.class, Executor.class,
                Subscriber.class, UserAgentPublisher.class, HeartBeatInfo.class, FirebaseInstallationsApi.class},
            new Object[] {null, null, null, null, null, null, null, null});
    }

    @Implementation
    protected Task<InstanceIdResult> getInstanceId() {
        String current = token;
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return "local";
            }

            @Override
            public String getToken() {
                return current;
            }
        });
    }

    /** The token the app is handed now. */
    public static String token() {
        return token;
    }

    /** Replaces the token, as the platform does when it rotates one, and returns the new one. */
    public static String rotate() {
        token = newToken();
        return token;
    }

    @Resetter
    public static void reset() {
        token = newToken();
    }

    private static String newToken() {
        return "push-" + UUID.randomUUID();
    }
}
