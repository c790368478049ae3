package stubs.server;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The rules the app's token refresh and account fallback rest on. */
public class TokensTest {
    private StubServer server;
    private long account;

    @Before
    public void setUp() throws IOException {
        server = StubServer.start(0, null);
        server.addUser("pat@test.example", "Secret-pass1", "Pat", true);
        server.addUser("sam@test.example", "Secret-pass2", "Sam", true);
        account = server.addAccount("Home", "pat@test.example");
        server.addAccount("Flat", "sam@test.example");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void expiredTokenIs401AndARefreshGivesAWorkingOne() {
        server.setTokenLifetimeSeconds(0);
        Client client = new Client(server);
        Map<String, Object> tokens = client.post("oauth/token",
                Map.of("username", "pat@test.example", "password", "Secret-pass1", "grant_type", "password")).body();
        client.useToken((String) tokens.get("access_token"));
        String user = client.userPath();
        assertEquals(401, client.get(user).status());

        server.setTokenLifetimeSeconds(3600);
        // The app's refresh request sends grant_type "password" with the refresh token.
        Map<String, Object> refreshed = client.post("oauth/token", Map.of("refresh_token", tokens.get("refresh_token"),
                "grant_type", "password", "scope", "openid offline_access")).body();
        assertEquals("openid offline_access", refreshed.get("scope"));
        client.useToken((String) refreshed.get("access_token"));
        Client.Response info = client.get(user);
        assertEquals(200, info.status());
        assertEquals("pat@test.example", info.body().get("email"));
    }

    @Test
    public void anotherUsersAccountIs403() {
        Client sam = new Client(server).signIn("sam@test.example", "Secret-pass2");
        assertEquals(403, sam.get("api/v1/accounts/" + account + "/memberships/").status());
    }
}
