// Part of the stand-in for the app's device backend and sign-in service: the in-memory state both
// answer from, and how each record is written as JSON (the keys of the app's data/model classes).
package stubs.server;

import java.time.Instant;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

final class Store {
    static final String OWNER = "Owner";
    static final String MEMBER = "Member";
    static final List<String> DEVICE_TYPES = List.of("Atf.Wpir", "Atf.Magnetometer", "Atf.Tracker");
    static final int DEFAULT_HEARTBEAT_MINUTES = 240;

    static final class User {
        final long id;
        final String email;
        /** Null for a user who was invited as a member and has not registered. */
        String password;
        String name;
        boolean verified;

        User(long id, String email) {
            this.id = id;
            this.email = email;
        }

        /** The token subject, and the {authId} of the user paths. */
        String authId() {
            return "user|" + id;
        }
    }

    static final class Account {
        final long id;
        String name;

        Account(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    record Membership(long id, long accountId, long userId, String role) {
    }

    record Alert(List<String> events, Instant time) {
    }

    record Schedule(long id, LocalTime start, LocalTime end, List<String> days, String timezone) {
    }

    record Subscription(String id, long userId, String platform, String token) {
    }

    record Session(long userId, Instant expiresAt) {
    }

    static final class Device {
        final long id;
        final long accountId;
        final String serial;
        final String type;
        String name;
        /** Null until the device first reports; the device then has a status. */
        Instant lastUpdated;
        /** State entries by key, as the app's Attribute.fromEntry reads them. */
        final Map<String, Map<String, Object>> state = new LinkedHashMap<>();
        Alert alert;
        int batteryPercentage = 100;
        int heartbeatPeriod = DEFAULT_HEARTBEAT_MINUTES;
        Double geofenceLatitude;
        Double geofenceLongitude;
        Integer geofenceRadius;
        /** Oldest first. */
        final List<Alert> history = new ArrayList<>();
        /** Oldest first. */
        final List<Map<String, Object>> locations = new ArrayList<>();

        Device(long id, long accountId, String serial, String type) {
            this.id = id;
            this.accountId = accountId;
            this.serial = serial;
            this.type = type;
        }
    }

    static final class Group {
        final long id;
        final long accountId;
        String name;
        Long routineId;
        final Set<Long> deviceIds = new LinkedHashSet<>();

        Group(long id, long accountId, String name) {
            this.id = id;
            this.accountId = accountId;
            this.name = name;
        }
    }

    static final class Routine {
        final long id;
        final long accountId;
        String name;
        List<Schedule> schedules = List.of();

        Routine(long id, long accountId, String name) {
            this.id = id;
            this.accountId = accountId;
            this.name = name;
        }
    }

    int pageSize = 20;
    int tokenLifetimeSeconds = 3600;

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<Long, Membership> memberships = new LinkedHashMap<>();
    final Map<Long, Device> devices = new LinkedHashMap<>();
    final Map<Long, Group> groups = new LinkedHashMap<>();
    final Map<Long, Routine> routines = new LinkedHashMap<>();
    final Map<String, Subscription> subscriptions = new LinkedHashMap<>();
    /** Keyed by accountKey(accountId, userId); absent until the user first saves settings. */
    final Map<String, Map<String, Object>> notificationSettings = new LinkedHashMap<>();
    /** Serial number to device type. */
    final Map<String, String> inventory = new LinkedHashMap<>();
    /** Access and id tokens. */
    final Map<String, Session> sessions = new LinkedHashMap<>();
    /** Refresh token to user id. */
    final Map<String, Long> refreshTokens = new LinkedHashMap<>();
    final List<String> verificationRequests = new ArrayList<>();
    final List<String> passwordResetRequests = new ArrayList<>();
    /** Push messages waiting for the push token they go to. */
    final Map<String, List<Map<String, String>>> pushes = new LinkedHashMap<>();

    private long lastId;

    long nextId() {
        return ++lastId;
    }

    // Changes shared by the seed, the Java helpers and the endpoints.

    User addUser(String email) {
        User user = new User(nextId(), email);
        users.put(user.id, user);
        return user;
    }

    Account addAccount(String name) {
        Account account = new Account(nextId(), name);
        accounts.put(account.id, account);
        return account;
    }

    Membership addMembership(long accountId, long userId, String role) {
        Membership membership = new Membership(nextId(), accountId, userId, role);
        memberships.put(membership.id(), membership);
        return membership;
    }

    // Look-ups

    User userByEmail(String email) {
        return users.values().stream()
                .filter(user -> user.email.equalsIgnoreCase(email))
                .findFirst().orElse(null);
    }

    Membership membership(long accountId, long userId) {
        return memberships.values().stream()
                .filter(m -> m.accountId() == accountId && m.userId() == userId)
                .findFirst().orElse(null);
    }

    List<Membership> membershipsOfAccount(long accountId) {
        return memberships.values().stream().filter(m -> m.accountId() == accountId).toList();
    }

    Device deviceBySerial(String serial) {
        return devices.values().stream()
                .filter(device -> device.serial.equals(serial))
                .findFirst().orElse(null);
    }

    List<Long> groupIdsOf(Device device) {
        return groups.values().stream()
                .filter(group -> group.deviceIds.contains(device.id))
                .map(group -> group.id)
                .toList();
    }

    static String accountKey(long accountId, long userId) {
        return accountId + "/" + userId;
    }

    // JSON, with the keys of the app's models

    Map<String, Object> userInfoJson(User user) {
        List<Object> accountList = new ArrayList<>();
        for (Membership m : memberships.values()) {
            if (m.userId() == user.id) {
                accountList.add(accountJson(accounts.get(m.accountId()), m.role()));
            }
        }
        return Json.map("id", user.id, "email", user.email, "is_active", user.verified,
                "accounts", accountList);
    }

    static Map<String, Object> accountJson(Account account, String role) {
        return Json.map("id", account.id, "name", account.name, "role", role);
    }

    Map<String, Object> membershipJson(Membership membership) {
        User user = users.get(membership.userId());
        // The app requires a name; a user who never gave one is shown by e-mail.
        String name = user.name != null ? user.name : user.email;
        return Json.map("id", membership.id(), "user_id", user.id, "name", name,
                "email", user.email, "role", membership.role());
    }

    Map<String, Object> deviceJson(Device device) {
        Map<String, Object> status = device.lastUpdated == null ? null : Json.map(
                "last_updated", Json.time(device.lastUpdated),
                "state", new ArrayList<>(device.state.values()),
                "alert", alertJson(device.alert),
                "battery_percentage", device.batteryPercentage);
        return Json.map("id", device.id, "serial_number", device.serial, "device_type", device.type,
                "name", device.name, "status", status, "groups", groupIdsOf(device));
    }

    static Map<String, Object> configurationJson(Device device) {
        return Json.map("heartbeat_period", device.heartbeatPeriod,
                "geofence_center_latitude", device.geofenceLatitude,
                "geofence_center_longitude", device.geofenceLongitude,
                "geofence_radius_meters", device.geofenceRadius);
    }

    static Map<String, Object> alertJson(Alert alert) {
        return alert == null ? null : Json.map("events", alert.events(), "time", Json.time(alert.time()));
    }

    /** Group.Summary: the alert is the latest alert of the group's devices. */
    Map<String, Object> groupSummaryJson(Group group) {
        Alert latest = group.deviceIds.stream()
                .map(id -> devices.get(id).alert)
                .filter(Objects::nonNull)
                .max(Comparator.comparing(Alert::time))
                .orElse(null);
        return Json.map("id", group.id, "name", group.name, "device_count", group.deviceIds.size(),
                "alert", alertJson(latest), "routine", group.routineId);
    }

    /** Group.Detailed */
    Map<String, Object> groupJson(Group group) {
        List<Object> deviceList = group.deviceIds.stream().map(id -> (Object) deviceJson(devices.get(id))).toList();
        return Json.map("id", group.id, "name", group.name, "devices", deviceList, "routine", group.routineId);
    }

    static Map<String, Object> routineJson(Routine routine) {
        List<Object> scheduleList = routine.schedules.stream().map(s -> (Object) Json.map(
                "id", s.id(),
                "start_time", Json.timeOfDay(s.start()),
                "end_time", Json.timeOfDay(s.end()),
                "days", s.days(),
                "timezone", s.timezone())).toList();
        return Json.map("id", routine.id, "name", routine.name, "schedules", scheduleList);
    }

    static Map<String, Object> subscriptionJson(Subscription subscription) {
        return Json.map("id", subscription.id(), "platform", subscription.platform(),
                "token", subscription.token());
    }
}
