// Stands in for both servers the app talks to, on one local port: its device backend
// (service/remote/STSApi.kt) and its sign-in service (service/auth/Auth0Api.kt). Starts from a
// seed file; tests and stub-only paths record what devices report and read queued pushes.
package stubs.server;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubServer {
    public static final int DEFAULT_PORT = 8089;
    public static final Path DEFAULT_SEED = Path.of("stubs", "seed.json");

    private final Store store = new Store();
    private final DeviceReports reports = new DeviceReports(store);
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        Router router = new Router(store, "http://localhost:" + http.getAddress().getPort());
        AuthApi auth = new AuthApi(store);
        auth.addRoutes(router);
        new BackendApi(store, auth).addRoutes(router);
        router.add("POST", "/stub/devices/{serial}/report",
                request -> Reply.ok(reports.report(request.param("serial"), request.body())));
        router.add("POST", "/stub/verify",
                request -> Reply.ok(verify(Json.string(request.body(), "email"))));
        http.createContext("/", router);
    }

    /** Starts on the port (0 = any free one) with stubs/seed.json, if the working directory has it. */
    public static StubServer start(int port) throws IOException {
        return start(port, Files.exists(DEFAULT_SEED) ? DEFAULT_SEED : null);
    }

    /** Starts on the port (0 = any free one) with the given seed file, or empty for null. */
    public static StubServer start(int port, Path seed) throws IOException {
        StubServer server = new StubServer(port);
        if (seed != null) {
            server.loadSeed(seed);
        }
        server.http.start();
        return server;
    }

    /** Arguments: [port, default 8089] [seed file, default stubs/seed.json]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path seed = args.length > 1 ? Path.of(args[1]) : DEFAULT_SEED;
        StubServer server = start(port, seed);
        System.out.println("Stub server listening on " + server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // Settings for tests

    public void setPageSize(int pageSize) {
        synchronized (store) {
            store.pageSize = pageSize;
        }
    }

    /** How long new tokens last; 0 makes them expired at once. */
    public void setTokenLifetimeSeconds(int seconds) {
        synchronized (store) {
            store.tokenLifetimeSeconds = seconds;
        }
    }

    // Seeding

    /** Adds a user without any account; returns the user's id. */
    public long addUser(String email, String password, String name, boolean verified) {
        synchronized (store) {
            if (store.userByEmail(email) != null) {
                throw new IllegalArgumentException("User exists: " + email);
            }
            Store.User user = store.addUser(email);
            user.password = password;
            user.name = name;
            user.verified = verified;
            return user.id;
        }
    }

    /** Adds an account owned by an existing user; returns the account's id. */
    public long addAccount(String name, String ownerEmail) {
        synchronized (store) {
            long accountId = store.addAccount(name).id;
            store.addMembership(accountId, existingUser(ownerEmail).id, Store.OWNER);
            return accountId;
        }
    }

    /** Makes an existing user a Member of an existing account. */
    public void addMember(long accountId, String email) {
        synchronized (store) {
            if (!store.accounts.containsKey(accountId)) {
                throw new IllegalArgumentException("No account " + accountId);
            }
            store.addMembership(accountId, existingUser(email).id, Store.MEMBER);
        }
    }

    /** Puts a serial number in stock for a device type (Atf.Wpir, Atf.Magnetometer, Atf.Tracker). */
    public void addInventory(String serial, String deviceType) {
        synchronized (store) {
            if (!Store.DEVICE_TYPES.contains(deviceType)) {
                throw new IllegalArgumentException("Unknown device type: " + deviceType);
            }
            store.inventory.put(serial, deviceType);
        }
    }

    /** Marks a user's e-mail as verified, as following the verification link would. */
    public void verifyUser(String email) {
        synchronized (store) {
            existingUser(email).verified = true;
        }
    }

    private Map<String, Object> verify(String email) {
        Store.User user = store.userByEmail(email);
        if (user == null) {
            throw ApiError.message(404, "No user with that email.");
        }
        user.verified = true;
        return store.userInfoJson(user);
    }

    private Store.User existingUser(String email) {
        Store.User user = store.userByEmail(email);
        if (user == null) {
            throw new IllegalArgumentException("No user " + email);
        }
        return user;
    }

    /**
     * Seed file: {"users": [{"email", "password", "name", "verified"}],
     * "accounts": [{"name", "owner": email, "members": [email]}],
     * "inventory": {"Atf.Wpir": [serial], ...}}.
     */
    @SuppressWarnings("unchecked")
    private void loadSeed(Path file) throws IOException {
        Map<String, Object> seed = (Map<String, Object>) Json.parse(Files.readString(file, StandardCharsets.UTF_8));
        for (Object item : (List<Object>) seed.getOrDefault("users", List.of())) {
            Map<String, Object> user = (Map<String, Object>) item;
            addUser(Json.string(user, "email"), Json.string(user, "password"),
                    Json.optString(user, "name"), Json.bool(user, "verified"));
        }
        for (Object item : (List<Object>) seed.getOrDefault("accounts", List.of())) {
            Map<String, Object> account = (Map<String, Object>) item;
            long accountId = addAccount(Json.optString(account, "name"), Json.string(account, "owner"));
            List<String> members = Json.strings(account, "members");
            for (String email : members != null ? members : List.<String>of()) {
                addMember(accountId, email);
            }
        }
        Map<String, Object> inventory = (Map<String, Object>) seed.getOrDefault("inventory", Map.of());
        for (String type : inventory.keySet()) {
            for (String serial : Json.strings(inventory, type)) {
                addInventory(serial, type);
            }
        }
    }

    // What devices do

    /**
     * Records a report of the registered device with this serial number (see DeviceReports for
     * the keys) and returns the device as the backend now shows it.
     */
    public Map<String, Object> report(String serial, Map<String, ?> report) {
        synchronized (store) {
            try {
                return reports.report(serial, new LinkedHashMap<>(report));
            } catch (ApiError e) {
                throw new IllegalArgumentException(e.getMessage(), e);
            }
        }
    }

    /** Takes the push messages queued for one push (FCM) token, each {"default": "<JSON>"}. */
    public List<Map<String, String>> takePushes(String pushToken) {
        synchronized (store) {
            return reports.takePushes(pushToken);
        }
    }

    public List<String> verificationRequests() {
        synchronized (store) {
            return List.copyOf(store.verificationRequests);
        }
    }

    public List<String> passwordResetRequests() {
        synchronized (store) {
            return List.copyOf(store.passwordResetRequests);
        }
    }
}
