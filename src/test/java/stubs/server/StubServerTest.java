/*
 * Tests the HTTP test server on its own, with Client sending JSON requests. Each test starts a
 * fresh server with one verified and one unverified user, a Home account owned by the verified
 * user, and two inventory serials, then signs the verified user in. The checks cover paged group
 * listings, the statuses and body fields of the error responses, and how the inventory governs
 * device creation.
 */
package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stand-in's rules that the app's jobs rest on: paging, error bodies and statuses, the inventory. */
public class StubServerTest {
    private StubServer server;
    private Client client;
    private String account;

    @Before
    public void setUp() throws IOException {
        server = StubServer.start(0, null);
        server.addUser("pat@test.example", "Secret-pass1", "Pat", true);
        server.addUser("una@test.example", "Secret-pass2", "Una", false);
        // The account path ends in a slash, so resource names such as groups/ are appended
        // directly.
        account = "api/v1/accounts/" + server.addAccount("Home", "pat@test.example") + "/";
        server.addInventory("AB1234", "Atf.Wpir");
        server.addInventory("351756000000009", "Atf.Tracker");
        client = new Client(server).signIn("pat@test.example", "Secret-pass1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pagingCountsTheTotalAndEndsWithNullNext() {
        // Five groups at two per page give pages of 2, 2 and 1, hence three pages.
        server.setPageSize(2);
        for (String name : List.of("A", "B", "C", "D", "E")) {
            assertEquals(201, client.post(account + "groups/", Map.of("name", name)).status());
        }
        String url = account + "groups/?includeDeviceManagementAlerts=true&summary=true";
        int pages = 0;
        int items = 0;
        while (url != null) {
            Map<String, Object> page = client.get(url).body();
            // Parsed JSON numbers come back as doubles here, so the total is compared as 5.0.
            assertEquals(5.0, page.get("count"));
            // next is present on every page and null on the last one, which is how the loop stops.
            assertTrue(page.containsKey("next"));
            items += ((List<?>) page.get("results")).size();
            pages++;
            url = (String) page.get("next");
            // The next link is absolute and keeps the original query parameters, so the client
            // follows it exactly as given.
            assertTrue(url == null || url.startsWith(server.baseUrl()) && url.contains("includeDeviceManagementAlerts=true&summary=true"));
        }
        assertEquals(3, pages);
        assertEquals(5, items);
        // Asking for page 3 directly also gives a null next.
        assertNull(client.get(account + "groups/?page=3").body().get("next"));
    }

    @Test
    public void errorsComeInTheShapesTheAppParses() {
        Client anonymous = new Client(server);
        // A wrong password gives 403, while an unverified user with the right password gives 401.
        // Both put their text in error_description.
        Client.Response wrong = anonymous.post("oauth/token",
                Map.of("username", "pat@test.example", "password", "Wrong-pass1", "grant_type", "password"));
        assertEquals(403, wrong.status());
        assertEquals("Wrong email or password.", wrong.body().get("error_description"));
        Client.Response unverified = anonymous.post("oauth/token",
                Map.of("username", "una@test.example", "password", "Secret-pass2", "grant_type", "password"));
        assertEquals(401, unverified.status());
        assertEquals("Please verify your email before logging in.", unverified.body().get("error_description"));

        Client.Response existing = anonymous.post("api/v1/users/", Map.of("email", "pat@test.example",
                "password", "Other-pass1", "user_metadata", Map.of("name", "Pat", "locale", "en-US")));
        // A field error comes as a list of messages under the field's name, while the
        // weak-password error is a single message string.
        assertEquals(List.of("user with that email already exists"), existing.body().get("email"));
        Client.Response weak = anonymous.post("api/v1/users/", Map.of("email", "new@test.example",
                "password", "password", "user_metadata", Map.of("name", "New", "locale", "en-US")));
        assertEquals("PasswordStrengthError: Password is too weak", weak.body().get("message"));

        // Asking to verify an already verified address is refused with 400, while an unverified
        // one is accepted.
        assertEquals(400, anonymous.post("api/v1/verifications/", Map.of("email", "pat@test.example", "client_id", "app")).status());
        assertEquals(200, anonymous.post("api/v1/verifications/", Map.of("email", "una@test.example", "client_id", "app")).status());
    }

    @Test
    public void theInventoryDecidesWhichSerialsMakeDevices() {
        String devices = account + "devices/";
        // A serial in the inventory, sent with its matching type, creates the device and echoes
        // that type.
        Client.Response created = client.post(devices, Map.of("serial_number", "351756000000009", "device_type", "Atf.Tracker"));
        assertEquals(201, created.status());
        assertEquals("Atf.Tracker", created.body().get("device_type"));

        // An unknown serial, a reused serial and a known serial with another type each get an
        // error under the field that failed.
        Client.Response unknown = client.post(devices, Map.of("serial_number", "ZZ9999", "device_type", "Atf.Wpir"));
        assertEquals(400, unknown.status());
        assertEquals(List.of("Id not found in inventory"), unknown.body().get("serial_number"));
        Client.Response duplicate = client.post(devices, Map.of("serial_number", "351756000000009", "device_type", "Atf.Tracker"));
        assertEquals(List.of("This field must be unique."), duplicate.body().get("serial_number"));
        Client.Response otherType = client.post(devices, Map.of("serial_number", "AB1234", "device_type", "Atf.Tracker"));
        // Only the number of device_type messages is checked, not their wording.
        assertEquals(1, ((List<?>) otherType.body().get("device_type")).size());
    }
}
