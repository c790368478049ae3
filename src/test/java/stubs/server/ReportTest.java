package stubs.server;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** What a device reports shows up in the group's alert and the history, and as pushes. */
public class ReportTest {
    private StubServer server;
    private Client client;
    private String account;

    @Before
    public void setUp() throws IOException {
        server = StubServer.start(0, null);
        server.addUser("pat@test.example", "Secret-pass1", "Pat", true);
        account = "api/v1/accounts/" + server.addAccount("Home", "pat@test.example") + "/";
        server.addInventory("00A1B2C3D4E5F6", "Atf.Magnetometer");
        client = new Client(server).signIn("pat@test.example", "Secret-pass1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private long idOf(Client.Response response) {
        return ((Double) response.body().get("id")).longValue();
    }

    @Test
    public void reportUpdatesHistoryAndQueuesPushes() {
        long device = idOf(client.post(account + "devices/",
                Map.of("serial_number", "00A1B2C3D4E5F6", "device_type", "Atf.Magnetometer")));
        long group = idOf(client.post(account + "groups/", Map.of("name", "Doors")));
        client.post(account + "groups/" + group + "/devices/", Map.of("device_id", device));
        client.post(client.userPath() + "/subscriptions/", Map.of("platform", "gcm", "token", "push-1"));

        server.report("00A1B2C3D4E5F6", Map.of("open", true, "battery_level", "Low", "events", List.of("open")));
        server.report("00A1B2C3D4E5F6", Map.of("configuration_stage", "position_1_config_start"));

        Map<?, ?> summary = (Map<?, ?>) ((List<?>) client.get(account + "groups/").body().get("results")).get(0);
        assertEquals(List.of("open"), ((Map<?, ?>) summary.get("alert")).get("events"));
        assertEquals(1.0, client.get(account + "devices/" + device + "/history/").body().get("count"));

        List<Map<String, String>> pushes = server.takePushes("push-1");
        assertEquals(2, pushes.size());
        Map<?, ?> alert = (Map<?, ?>) ((Map<?, ?>) Json.parse(pushes.get(0).get("default"))).get("context");
        assertEquals("alert", alert.get("message_category"));
        assertEquals("open", alert.get("message_type"));
        assertEquals((double) group, alert.get("group_id"));
        Map<?, ?> config = (Map<?, ?>) ((Map<?, ?>) Json.parse(pushes.get(1).get("default"))).get("context");
        assertEquals("config", config.get("message_category"));
        assertEquals("position_1_config_start", config.get("message_type"));
        assertEquals(List.of(), server.takePushes("push-1"));
    }
}
