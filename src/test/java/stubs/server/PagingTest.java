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

public class PagingTest {
    private StubServer server;
    private Client client;
    private String groups;

    @Before
    public void setUp() throws IOException {
        server = StubServer.start(0, null);
        server.setPageSize(2);
        server.addUser("pat@test.example", "Secret-pass1", "Pat", true);
        long account = server.addAccount("Home", "pat@test.example");
        client = new Client(server).signIn("pat@test.example", "Secret-pass1");
        groups = "api/v1/accounts/" + account + "/groups/";
        for (String name : List.of("A", "B", "C", "D", "E")) {
            assertEquals(201, client.post(groups, Map.of("name", name)).status());
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void countIsTheTotalAndNextKeepsTheQuery() {
        Map<String, Object> first = client.get(groups + "?includeDeviceManagementAlerts=true&summary=true").body();
        assertEquals(5.0, first.get("count"));
        assertEquals(2, ((List<?>) first.get("results")).size());
        String next = (String) first.get("next");
        assertTrue(next, next.startsWith(server.baseUrl()));
        assertTrue(next, next.contains("includeDeviceManagementAlerts=true&summary=true"));
        assertEquals(5.0, client.get(next).body().get("count"));
    }

    @Test
    public void lastPageHasNoNext() {
        String url = groups + "?includeDeviceManagementAlerts=true&summary=true";
        int pages = 0;
        int items = 0;
        while (url != null) {
            Map<String, Object> page = client.get(url).body();
            items += ((List<?>) page.get("results")).size();
            pages++;
            assertTrue(page.containsKey("next"));
            url = (String) page.get("next");
        }
        assertEquals(3, pages);
        assertEquals(5, items);
        Map<String, Object> single = client.get(groups + "?page=3").body();
        assertNull(single.get("next"));
    }
}
