// Stands in for the app's device backend (service/remote/STSApi.kt): accounts, members, groups,
// devices, routines, notification settings, push subscriptions, registration and verification,
// at the exact paths the app's Retrofit interface builds.
package stubs.server;

import java.time.Instant;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class BackendApi {
    private static final String ACCOUNT = "/api/v1/accounts/{accountId}/";
    private static final List<String> DAYS = List.of("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat");

    private final Store store;
    private final AuthApi auth;

    BackendApi(Store store, AuthApi auth) {
        this.store = store;
        this.auth = auth;
    }

    void addRoutes(Router router) {
        router.add("PUT", ACCOUNT, this::renameAccount);

        router.add("GET", ACCOUNT + "groups/", this::listGroups);
        router.add("POST", ACCOUNT + "groups/", this::createGroup);
        router.add("GET", ACCOUNT + "groups/{groupId}", this::getGroup);
        router.add("PATCH", ACCOUNT + "groups/{groupId}/", this::editGroup);
        router.add("DELETE", ACCOUNT + "groups/{groupId}/", this::deleteGroup);
        router.add("POST", ACCOUNT + "groups/{groupId}/devices/", this::addGroupDevice);
        router.add("DELETE", ACCOUNT + "groups/{groupId}/devices/{deviceId}/", this::removeGroupDevice);

        router.add("GET", ACCOUNT + "devices/", this::listDevices);
        router.add("POST", ACCOUNT + "devices/", this::createDevice);
        router.add("GET", ACCOUNT + "devices/{deviceId}/", this::getDevice);
        router.add("PATCH", ACCOUNT + "devices/{deviceId}/", this::renameDevice);
        router.add("DELETE", ACCOUNT + "devices/{deviceId}/", this::deleteDevice);
        router.add("PUT", ACCOUNT + "devices/{deviceId}/reset/", this::resetDevice);
        router.add("GET", ACCOUNT + "devices/{deviceId}/configuration/", this::getConfiguration);
        router.add("PATCH", ACCOUNT + "devices/{deviceId}/configuration/", this::editConfiguration);
        router.add("GET", ACCOUNT + "devices/{deviceId}/history/", this::deviceHistory);
        router.add("GET", ACCOUNT + "devices/{deviceId}/location-history/", this::locationHistory);

        router.add("GET", ACCOUNT + "routines/", this::listRoutines);
        router.add("POST", ACCOUNT + "routines/", this::createRoutine);
        router.add("GET", ACCOUNT + "routines/{routineId}/", this::getRoutine);
        router.add("PUT", ACCOUNT + "routines/{routineId}/", this::replaceRoutine);
        router.add("DELETE", ACCOUNT + "routines/{routineId}/", this::deleteRoutine);
        router.add("GET", ACCOUNT + "routines/{routineId}/groups", this::routineGroups);

        router.add("GET", ACCOUNT + "memberships/", this::listMemberships);
        router.add("POST", ACCOUNT + "memberships/", this::addMembership);
        router.add("DELETE", ACCOUNT + "memberships/{membershipId}/", this::removeMembership);

        router.add("GET", ACCOUNT + "users/{userId}/unified-notifications/", this::getNotificationSettings);
        router.add("PUT", ACCOUNT + "users/{userId}/unified-notifications/", this::putNotificationSettings);

        router.add("POST", "/api/v1/users/", this::register);
        router.add("GET", "/api/v1/users/{authId}", this::userInfo);
        router.add("POST", "/api/v1/users/{authId}/subscriptions/", this::subscribe);
        router.add("DELETE", "/api/v1/users/{authId}/subscriptions/{subscriptionId}", this::unsubscribe);
        router.add("POST", "/api/v1/verifications/", this::requestVerification);
    }

    // Access: a valid token (else 401) of a member of the account in the path (else 403).

    private record Caller(Store.User user, Store.Account account) {
    }

    private Caller caller(Request request) {
        Store.User user = auth.authenticate(request);
        long accountId = request.id("accountId");
        if (store.membership(accountId, user.id) == null) {
            throw ApiError.forbidden();
        }
        return new Caller(user, store.accounts.get(accountId));
    }

    /** A user path must be the caller's own. */
    private Store.User self(Request request) {
        Store.User user = auth.authenticate(request);
        if (!user.authId().equals(request.param("authId"))) {
            throw ApiError.forbidden();
        }
        return user;
    }

    private Store.Device device(Caller caller, long id) {
        Store.Device device = store.devices.get(id);
        if (device == null || device.accountId != caller.account.id) {
            throw ApiError.notFound();
        }
        return device;
    }

    private Store.Group group(Caller caller, long id) {
        Store.Group group = store.groups.get(id);
        if (group == null || group.accountId != caller.account.id) {
            throw ApiError.notFound();
        }
        return group;
    }

    private Store.Routine routine(Caller caller, long id) {
        Store.Routine routine = store.routines.get(id);
        if (routine == null || routine.accountId != caller.account.id) {
            throw ApiError.notFound();
        }
        return routine;
    }

    /** A name as the app's screens allow it: not blank, at most 255 characters. */
    private static String name(Map<String, Object> body) {
        String name = Json.string(body, "name");
        if (name.length() > 255) {
            throw ApiError.field("name", "Ensure this field has no more than 255 characters.");
        }
        return name;
    }

    // Account

    private Reply renameAccount(Request request) {
        Caller caller = caller(request);
        caller.account.name = name(request.body());
        String role = store.membership(caller.account.id, caller.user.id).role();
        return Reply.ok(Store.accountJson(caller.account, role));
    }

    // Groups

    private Reply listGroups(Request request) {
        Caller caller = caller(request);
        List<Object> summaries = store.groups.values().stream()
                .filter(group -> group.accountId == caller.account.id)
                .map(group -> (Object) store.groupSummaryJson(group))
                .toList();
        return Reply.ok(request.page(summaries, store.pageSize));
    }

    private Reply createGroup(Request request) {
        Caller caller = caller(request);
        Store.Group group = new Store.Group(store.nextId(), caller.account.id, name(request.body()));
        store.groups.put(group.id, group);
        return Reply.created(store.groupJson(group));
    }

    private Reply getGroup(Request request) {
        Caller caller = caller(request);
        return Reply.ok(store.groupJson(group(caller, request.id("groupId"))));
    }

    /** Renames the group and/or sets its routine, whichever keys the body has. */
    private Reply editGroup(Request request) {
        Caller caller = caller(request);
        Store.Group group = group(caller, request.id("groupId"));
        Map<String, Object> body = request.body();
        String name = body.containsKey("name") ? name(body) : group.name;
        Long routineId = group.routineId;
        if (body.containsKey("routine")) {
            routineId = body.get("routine") == null ? null : existing(caller, body, "routine").id;
        }
        group.name = name;
        group.routineId = routineId;
        return Reply.ok(store.groupJson(group));
    }

    /** The routine named by a body key, or a 400 naming that key. */
    private Store.Routine existing(Caller caller, Map<String, Object> body, String key) {
        long id = Json.integer(body, key);
        Store.Routine routine = store.routines.get(id);
        if (routine == null || routine.accountId != caller.account.id) {
            throw ApiError.field(key, "Invalid pk \"" + id + "\" - object does not exist.");
        }
        return routine;
    }

    private Reply deleteGroup(Request request) {
        Caller caller = caller(request);
        store.groups.remove(group(caller, request.id("groupId")).id);
        return Reply.noContent();
    }

    private Reply addGroupDevice(Request request) {
        Caller caller = caller(request);
        Store.Group group = group(caller, request.id("groupId"));
        long deviceId = Json.integer(request.body(), "device_id");
        Store.Device device = store.devices.get(deviceId);
        if (device == null || device.accountId != caller.account.id) {
            throw ApiError.field("device_id", "Invalid pk \"" + deviceId + "\" - object does not exist.");
        }
        group.deviceIds.add(device.id);
        return Reply.created(store.groupJson(group));
    }

    private Reply removeGroupDevice(Request request) {
        Caller caller = caller(request);
        Store.Group group = group(caller, request.id("groupId"));
        if (!group.deviceIds.remove(request.id("deviceId"))) {
            throw ApiError.notFound();
        }
        return Reply.noContent();
    }

    // Devices

    private Reply listDevices(Request request) {
        Caller caller = caller(request);
        List<Object> devices = store.devices.values().stream()
                .filter(device -> device.accountId == caller.account.id)
                .map(device -> (Object) store.deviceJson(device))
                .toList();
        return Reply.ok(request.page(devices, store.pageSize));
    }

    /** A serial number from the inventory, not yet registered, becomes a device of its type. */
    private Reply createDevice(Request request) {
        Caller caller = caller(request);
        Map<String, Object> body = request.body();
        String serial = Json.string(body, "serial_number");
        String type = Json.string(body, "device_type");
        if (!Store.DEVICE_TYPES.contains(type)) {
            throw ApiError.field("device_type", "\"" + type + "\" is not a valid choice.");
        }
        String stockedType = store.inventory.get(serial);
        if (stockedType == null) {
            throw ApiError.field("serial_number", "Id not found in inventory");
        }
        if (store.deviceBySerial(serial) != null) {
            throw ApiError.field("serial_number", "This field must be unique.");
        }
        if (!stockedType.equals(type)) {
            throw ApiError.field("device_type", "This serial number is for another device type.");
        }
        Store.Device device = new Store.Device(store.nextId(), caller.account.id, serial, type);
        store.devices.put(device.id, device);
        return Reply.created(store.deviceJson(device));
    }

    private Reply getDevice(Request request) {
        Caller caller = caller(request);
        return Reply.ok(store.deviceJson(device(caller, request.id("deviceId"))));
    }

    private Reply renameDevice(Request request) {
        Caller caller = caller(request);
        Store.Device device = device(caller, request.id("deviceId"));
        device.name = name(request.body());
        return Reply.ok(store.deviceJson(device));
    }

    /** The serial number goes back to being free to register. */
    private Reply deleteDevice(Request request) {
        Caller caller = caller(request);
        Store.Device device = device(caller, request.id("deviceId"));
        store.devices.remove(device.id);
        store.groups.values().forEach(group -> group.deviceIds.remove(device.id));
        return Reply.noContent();
    }

    /** Clears the device's configuration state: not configured, no configuration stage. */
    private Reply resetDevice(Request request) {
        Caller caller = caller(request);
        Store.Device device = device(caller, request.id("deviceId"));
        if (device.lastUpdated != null) {
            device.state.put("configured", Json.map("key", "configured", "value", false));
            device.state.remove("configuration_stage");
            device.lastUpdated = Instant.now();
        }
        return Reply.noContent();
    }

    private Reply getConfiguration(Request request) {
        Caller caller = caller(request);
        return Reply.ok(Store.configurationJson(device(caller, request.id("deviceId"))));
    }

    /** Sets whichever of the heartbeat and geofence keys the body has. */
    private Reply editConfiguration(Request request) {
        Caller caller = caller(request);
        Store.Device device = device(caller, request.id("deviceId"));
        Map<String, Object> body = request.body();
        int heartbeat = device.heartbeatPeriod;
        Double latitude = device.geofenceLatitude;
        Double longitude = device.geofenceLongitude;
        Integer radius = device.geofenceRadius;
        if (body.containsKey("heartbeat_period")) {
            heartbeat = (int) positive(body, "heartbeat_period");
        }
        if (body.containsKey("geofence_center_latitude")) {
            latitude = within(body, "geofence_center_latitude", 90);
        }
        if (body.containsKey("geofence_center_longitude")) {
            longitude = within(body, "geofence_center_longitude", 180);
        }
        if (body.containsKey("geofence_radius_meters")) {
            radius = (int) positive(body, "geofence_radius_meters");
        }
        device.heartbeatPeriod = heartbeat;
        device.geofenceLatitude = latitude;
        device.geofenceLongitude = longitude;
        device.geofenceRadius = radius;
        return Reply.ok(Store.configurationJson(device));
    }

    private static long positive(Map<String, Object> body, String key) {
        long value = Json.integer(body, key);
        if (value <= 0 || value > Integer.MAX_VALUE) {
            throw ApiError.field(key, "Ensure this value is greater than 0.");
        }
        return value;
    }

    private static double within(Map<String, Object> body, String key, double limit) {
        double value = Json.number(body, key);
        if (Math.abs(value) > limit) {
            throw ApiError.field(key, "Ensure this value is between -" + limit + " and " + limit + ".");
        }
        return value;
    }

    /** Newest first. */
    private Reply deviceHistory(Request request) {
        Caller caller = caller(request);
        List<Object> bundles = new ArrayList<>();
        device(caller, request.id("deviceId")).history.forEach(alert -> bundles.add(0, Store.alertJson(alert)));
        return Reply.ok(request.page(bundles, store.pageSize));
    }

    /** Newest first. */
    private Reply locationHistory(Request request) {
        Caller caller = caller(request);
        List<Object> locations = new ArrayList<>();
        device(caller, request.id("deviceId")).locations.forEach(location -> locations.add(0, location));
        return Reply.ok(request.page(locations, store.pageSize));
    }

    // Routines

    private Reply listRoutines(Request request) {
        Caller caller = caller(request);
        List<Object> routines = store.routines.values().stream()
                .filter(routine -> routine.accountId == caller.account.id)
                .map(routine -> (Object) Store.routineJson(routine))
                .toList();
        return Reply.ok(request.page(routines, store.pageSize));
    }

    private Reply createRoutine(Request request) {
        Caller caller = caller(request);
        Map<String, Object> body = request.body();
        Store.Routine routine = new Store.Routine(store.nextId(), caller.account.id, name(body));
        routine.schedules = schedules(body, List.of());
        store.routines.put(routine.id, routine);
        return Reply.created(Store.routineJson(routine));
    }

    private Reply getRoutine(Request request) {
        Caller caller = caller(request);
        return Reply.ok(Store.routineJson(routine(caller, request.id("routineId"))));
    }

    /** Replaces the name and all schedules; a schedule keeps its id only if the routine had it. */
    private Reply replaceRoutine(Request request) {
        Caller caller = caller(request);
        Store.Routine routine = routine(caller, request.id("routineId"));
        Map<String, Object> body = request.body();
        String name = name(body);
        routine.schedules = schedules(body, routine.schedules);
        routine.name = name;
        return Reply.ok(Store.routineJson(routine));
    }

    private Reply deleteRoutine(Request request) {
        Caller caller = caller(request);
        Store.Routine routine = routine(caller, request.id("routineId"));
        store.routines.remove(routine.id);
        store.groups.values().stream()
                .filter(group -> Long.valueOf(routine.id).equals(group.routineId))
                .forEach(group -> group.routineId = null);
        return Reply.noContent();
    }

    /** The groups that follow the routine, as LightGroup {id, name}. */
    private Reply routineGroups(Request request) {
        Caller caller = caller(request);
        Store.Routine routine = routine(caller, request.id("routineId"));
        List<Object> groups = store.groups.values().stream()
                .filter(group -> Long.valueOf(routine.id).equals(group.routineId))
                .map(group -> (Object) Json.map("id", group.id, "name", group.name))
                .toList();
        return Reply.ok(request.page(groups, store.pageSize));
    }

    @SuppressWarnings("unchecked")
    private List<Store.Schedule> schedules(Map<String, Object> body, List<Store.Schedule> current) {
        Object value = body.get("schedules");
        if (value == null) {
            return List.of();
        }
        if (!(value instanceof List<?> items)) {
            throw ApiError.field("schedules", "A list is required.");
        }
        Set<Long> currentIds = new HashSet<>();
        current.forEach(schedule -> currentIds.add(schedule.id()));
        Set<Long> keptIds = new HashSet<>();
        List<Store.Schedule> schedules = new ArrayList<>();
        for (Object item : items) {
            if (!(item instanceof Map<?, ?>)) {
                throw ApiError.field("schedules", "A list of objects is required.");
            }
            Map<String, Object> fields = (Map<String, Object>) item;
            Long id = fields.get("id") == null ? null : Json.integer(fields, "id");
            if (id == null || !currentIds.contains(id) || !keptIds.add(id)) {
                id = store.nextId();
            }
            List<String> days = Json.strings(fields, "days");
            if (days == null) {
                days = DAYS;
            }
            for (String day : days) {
                if (!DAYS.contains(day)) {
                    throw ApiError.field("days", "\"" + day + "\" is not a valid choice.");
                }
            }
            String timezone = Json.optString(fields, "timezone");
            schedules.add(new Store.Schedule(id,
                    timeOfDay(fields, "start_time", "07:00"),
                    timeOfDay(fields, "end_time", "21:00"),
                    days,
                    timezone != null ? timezone : "UTC"));
        }
        return schedules;
    }

    private static LocalTime timeOfDay(Map<String, Object> fields, String key, String fallback) {
        String text = Json.optString(fields, key);
        try {
            return LocalTime.parse(text != null ? text : fallback);
        } catch (DateTimeParseException e) {
            throw ApiError.field(key, "Time has wrong format. Use HH:mm[:ss[.SSS]].");
        }
    }

    // Memberships

    private Reply listMemberships(Request request) {
        Caller caller = caller(request);
        List<Object> memberships = store.membershipsOfAccount(caller.account.id).stream()
                .map(membership -> (Object) store.membershipJson(membership))
                .toList();
        return Reply.ok(request.page(memberships, store.pageSize));
    }

    /** An e-mail with no user yet creates an invited user, who can register later. */
    private Reply addMembership(Request request) {
        Caller caller = caller(request);
        Map<String, Object> body = request.body();
        String email = Json.string(body, "email");
        String role = Json.optString(body, "role");
        if (role == null) {
            role = Store.MEMBER;
        }
        if (!role.equals(Store.MEMBER) && !role.equals(Store.OWNER)) {
            throw ApiError.field("role", "\"" + role + "\" is not a valid choice.");
        }
        Store.User user = store.userByEmail(email);
        if (user != null && store.membership(caller.account.id, user.id) != null) {
            throw ApiError.field("email", "This user is already a member of this account.");
        }
        if (user == null) {
            user = store.addUser(email);
            user.name = Json.optString(body, "name");
        }
        return Reply.created(store.membershipJson(store.addMembership(caller.account.id, user.id, role)));
    }

    private Reply removeMembership(Request request) {
        Caller caller = caller(request);
        Store.Membership membership = store.memberships.get(request.id("membershipId"));
        if (membership == null || membership.accountId() != caller.account.id) {
            throw ApiError.notFound();
        }
        if (membership.role().equals(Store.OWNER)) {
            throw ApiError.message(400, "The account owner cannot be removed.");
        }
        store.memberships.remove(membership.id());
        return Reply.noContent();
    }

    // Notification settings: per user and account, only the user's own; 404 until first saved
    // (the app then saves both flags on).

    private String ownSettingsKey(Request request) {
        Caller caller = caller(request);
        if (request.id("userId") != caller.user.id) {
            throw ApiError.forbidden();
        }
        return Store.accountKey(caller.account.id, caller.user.id);
    }

    private Reply getNotificationSettings(Request request) {
        Map<String, Object> settings = store.notificationSettings.get(ownSettingsKey(request));
        if (settings == null) {
            throw ApiError.notFound();
        }
        return Reply.ok(settings);
    }

    private Reply putNotificationSettings(Request request) {
        String key = ownSettingsKey(request);
        Map<String, Object> body = request.body();
        Map<String, Object> settings = Json.map(
                "push_enabled", Json.bool(body, "push_enabled"),
                "email_enabled", Json.bool(body, "email_enabled"));
        store.notificationSettings.put(key, settings);
        return Reply.ok(settings);
    }

    // Users

    private Reply userInfo(Request request) {
        return Reply.ok(store.userInfoJson(self(request)));
    }

    /** One subscription per push token and user: the same token again gives the same id. */
    private Reply subscribe(Request request) {
        Store.User user = self(request);
        Map<String, Object> body = request.body();
        String platform = Json.string(body, "platform");
        String token = Json.string(body, "token");
        Store.Subscription subscription = store.subscriptions.values().stream()
                .filter(s -> s.userId() == user.id && s.token().equals(token))
                .findFirst().orElse(null);
        if (subscription == null) {
            subscription = new Store.Subscription(String.valueOf(store.nextId()), user.id, platform, token);
            store.subscriptions.put(subscription.id(), subscription);
        }
        return Reply.created(Store.subscriptionJson(subscription));
    }

    private Reply unsubscribe(Request request) {
        Store.User user = self(request);
        Store.Subscription subscription = store.subscriptions.get(request.param("subscriptionId"));
        if (subscription == null || subscription.userId() != user.id) {
            throw ApiError.notFound();
        }
        store.subscriptions.remove(subscription.id());
        return Reply.noContent();
    }

    /**
     * Sign-up, without a token: an unverified user with an account of their own (named after
     * them) where they are Owner. An invited user's e-mail completes that user.
     */
    private Reply register(Request request) {
        Map<String, Object> body = request.body();
        String email = Json.string(body, "email");
        if (!email.contains("@")) {
            throw ApiError.field("email", "Enter a valid email address.");
        }
        String password = Json.string(body, "password");
        Map<String, Object> metadata = Json.object(body, "user_metadata");
        String name = metadata == null ? null : Json.optString(metadata, "name");
        Store.User user = store.userByEmail(email);
        if (user != null && user.password != null) {
            throw ApiError.field("email", "user with that email already exists");
        }
        if (!isStrong(password)) {
            throw ApiError.message(400, "PasswordStrengthError: Password is too weak");
        }
        if (user == null) {
            user = store.addUser(email);
        }
        user.password = password;
        user.name = name;
        user.verified = false;
        store.addMembership(store.addAccount(name).id, user.id, Store.OWNER);
        return Reply.created(store.userInfoJson(user));
    }

    /** At least 8 characters of at least 3 kinds: lower case, upper case, digits, others. */
    static boolean isStrong(String password) {
        int kinds = 0;
        kinds += password.chars().anyMatch(Character::isLowerCase) ? 1 : 0;
        kinds += password.chars().anyMatch(Character::isUpperCase) ? 1 : 0;
        kinds += password.chars().anyMatch(Character::isDigit) ? 1 : 0;
        kinds += password.chars().anyMatch(c -> !Character.isLetterOrDigit(c)) ? 1 : 0;
        return password.length() >= 8 && kinds >= 3;
    }

    /** Without a token; 400 when the user is already verified (the app says so). */
    private Reply requestVerification(Request request) {
        String email = Json.string(request.body(), "email");
        Store.User user = store.userByEmail(email);
        if (user == null) {
            throw ApiError.message(404, "No user with that email.");
        }
        if (user.verified) {
            throw ApiError.message(400, "This user is already verified.");
        }
        store.verificationRequests.add(user.email);
        return Reply.ok(Json.map("message", "Verification e-mail sent."));
    }
}
