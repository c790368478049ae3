package stubs.server;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class InventoryTest {
    private StubServer server;
    private Client client;
    private String devices;

    @Before
    public void setUp() throws IOException {
        server = StubServer.start(0, null);
        server.addUser("pat@test.example", "Secret-pass1", "Pat", true);
        long account = server.addAccount("Home", "pat@test.example");
        server.addInventory("00A1B2C3D4E5F6", "Atf.Magnetometer");
        server.addInventory("351756000000009", "Atf.Tracker");
        client = new Client(server).signIn("pat@test.example", "Secret-pass1");
        devices = "api/v1/accounts/" + account + "/devices/";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aSerialCreatesADeviceOfItsType() {
        Client.Response created = client.post(devices,
                Map.of("serial_number", "351756000000009", "device_type", "Atf.Tracker"));
        assertEquals(201, created.status());
        assertEquals("Atf.Tracker", created.body().get("device_type"));
        assertEquals("351756000000009", created.body().get("serial_number"));

        long id = ((Double) created.body().get("id")).longValue();
        Map<String, Object> fetched = client.get(devices + id + "/?includeDeviceManagementAlerts=true").body();
        assertEquals("Atf.Tracker", fetched.get("device_type"));
        assertEquals(240.0, client.get(devices + id + "/configuration/").body().get("heartbeat_period"));
    }

    @Test
    public void aSerialOfAnotherTypeIsRefused() {
        Client.Response response = client.post(devices,
                Map.of("serial_number", "00A1B2C3D4E5F6", "device_type", "Atf.Tracker"));
        assertEquals(400, response.status());
        assertEquals(1, ((List<?>) response.body().get("device_type")).size());
    }
}
