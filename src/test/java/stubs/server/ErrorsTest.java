package stubs.server;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Errors in the statuses and body shapes the app's ErrorParser and sign-in screens read. */
public class ErrorsTest {
    private StubServer server;
    private Client client;
    private String devices;

    @Before
    public void setUp() throws IOException {
        server = StubServer.start(0, null);
        server.addUser("pat@test.example", "Secret-pass1", "Pat", true);
        server.addUser("una@test.example", "Secret-pass2", "Una", false);
        long account = server.addAccount("Home", "pat@test.example");
        server.addInventory("AB1234", "Atf.Wpir");
        client = new Client(server);
        devices = "api/v1/accounts/" + account + "/devices/";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void wrongPasswordIs403() {
        Client.Response response = client.post("oauth/token",
                Map.of("username", "pat@test.example", "password", "Wrong-pass1", "grant_type", "password"));
        assertEquals(403, response.status());
        assertEquals("Wrong email or password.", response.body().get("error_description"));
    }

    @Test
    public void unverifiedUserGetsTheVerifyMessageNot403() {
        Client.Response response = client.post("oauth/token",
                Map.of("username", "una@test.example", "password", "Secret-pass2", "grant_type", "password"));
        assertEquals(401, response.status());
        assertEquals("Please verify your email before logging in.", response.body().get("error_description"));
    }

    @Test
    public void unknownAndDuplicateSerials() {
        client.signIn("pat@test.example", "Secret-pass1");
        Client.Response unknown = client.post(devices, Map.of("serial_number", "ZZ9999", "device_type", "Atf.Wpir"));
        assertEquals(400, unknown.status());
        assertEquals(List.of("Id not found in inventory"), unknown.body().get("serial_number"));

        Map<String, String> stocked = Map.of("serial_number", "AB1234", "device_type", "Atf.Wpir");
        assertEquals(201, client.post(devices, stocked).status());
        Client.Response duplicate = client.post(devices, stocked);
        assertEquals(400, duplicate.status());
        assertEquals(List.of("This field must be unique."), duplicate.body().get("serial_number"));
    }

    @Test
    public void registeringAnExistingEmailOrWeakPassword() {
        Client.Response existing = client.post("api/v1/users/", Map.of("email", "pat@test.example",
                "password", "Other-pass1", "user_metadata", Map.of("name", "Pat", "locale", "en-US")));
        assertEquals(400, existing.status());
        assertEquals(List.of("user with that email already exists"), existing.body().get("email"));

        Client.Response weak = client.post("api/v1/users/", Map.of("email", "new@test.example",
                "password", "password", "user_metadata", Map.of("name", "New", "locale", "en-US")));
        assertEquals(400, weak.status());
        assertEquals("PasswordStrengthError: Password is too weak", weak.body().get("message"));
    }

    @Test
    public void verificationOfAVerifiedUserIs400() {
        Map<String, String> verified = Map.of("email", "pat@test.example", "client_id", "app");
        assertEquals(400, client.post("api/v1/verifications/", verified).status());
        Map<String, String> unverified = Map.of("email", "una@test.example", "client_id", "app");
        assertEquals(200, client.post("api/v1/verifications/", unverified).status());
    }
}
