// Stands in for the devices themselves and the push service: what a device reports updates its
// status and history on the backend, and queues push messages (the app's "default" payload)
// for the push tokens of the users of the device's account.
package stubs.server;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class DeviceReports {
    private static final Set<String> SWITCHES = Set.of("open", "online", "motion", "shock", "configured");
    private static final Set<String> BATTERY_LEVELS = Set.of("Ok", "Low", "Critical", "Unknown");
    private static final Set<String> CONFIGURATION_STAGES = Set.of(
            "position_1_config_start", "position_1_config_complete",
            "position_2_config_start", "position_2_config_complete");

    private final Store store;

    DeviceReports(Store store) {
        this.store = store;
    }

    /**
     * Applies one report of a registered device, e.g. {"open": true, "battery_level": "Low",
     * "battery_percentage": 20, "configuration_stage": "position_1_config_start",
     * "location": {"lat": 1.5, "long": 2.5, "addressString": "..."}, "events": ["open"]},
     * and answers the device as the backend now shows it. Nothing changes if any key is invalid.
     */
    Map<String, Object> report(String serial, Map<String, Object> report) {
        Store.Device device = store.deviceBySerial(serial);
        if (device == null) {
            throw ApiError.message(404, "No registered device has the serial number " + serial + ".");
        }
        List<String> events = Json.strings(report, "events");
        if (events == null) {
            events = List.of();
        }
        Map<String, Map<String, Object>> entries = new LinkedHashMap<>();
        Integer batteryPercentage = null;
        String stage = null;
        Map<String, Object> location = null;
        for (String key : report.keySet()) {
            if (SWITCHES.contains(key)) {
                entries.put(key, Json.map("key", key, "value", Json.bool(report, key)));
            } else if (key.equals("battery_level")) {
                entries.put(key, Json.map("key", key, "value", oneOf(report, key, BATTERY_LEVELS)));
            } else if (key.equals("configuration_stage")) {
                stage = oneOf(report, key, CONFIGURATION_STAGES);
                entries.put(key, Json.map("key", key, "value", stage));
            } else if (key.equals("battery_percentage")) {
                long percentage = Json.integer(report, key);
                if (percentage < 0 || percentage > 100) {
                    throw ApiError.field(key, "Ensure this value is between 0 and 100.");
                }
                batteryPercentage = (int) percentage;
            } else if (key.equals("location")) {
                location = Json.object(report, key);
            } else if (!key.equals("events")) {
                throw ApiError.message(400, "Unknown report key: " + key);
            }
        }
        Instant now = Instant.now();
        if (location != null) {
            double latitude = Json.number(location, "lat");
            double longitude = Json.number(location, "long");
            String address = Json.optString(location, "addressString");
            address = address != null ? address : "";
            entries.put("location", Json.map("key", "location", "lat", latitude, "long", longitude,
                    "addressString", address, "events", events));
            device.locations.add(Json.map("lat", latitude, "long", longitude, "addressString", address,
                    "time", Json.time(now), "events", events));
        }

        device.lastUpdated = now;
        device.state.putAll(entries);
        if (batteryPercentage != null) {
            device.batteryPercentage = batteryPercentage;
        }
        if (!events.isEmpty()) {
            Store.Alert alert = new Store.Alert(events, now);
            device.history.add(alert);
            device.alert = alert;
            push(device, "alert", events.get(0), String.join(", ", events));
        }
        if (stage != null) {
            push(device, "config", stage, stage);
        }
        return store.deviceJson(device);
    }

    private static String oneOf(Map<String, Object> report, String key, Set<String> allowed) {
        String value = Json.string(report, key);
        if (!allowed.contains(value)) {
            throw ApiError.field(key, "\"" + value + "\" is not a valid choice.");
        }
        return value;
    }

    /**
     * Queues {"default": "<JSON of {message, context}>"} for every push token of the account's
     * users. Alerts skip users who turned push off for the account; configuration steps do not.
     */
    private void push(Store.Device device, String category, String type, String text) {
        long groupId = store.groupIdsOf(device).stream().findFirst().orElse(0L);
        Map<String, Object> context = Json.map(
                "account_id", device.accountId,
                "message_category", category,
                "message_type", type,
                "device_id", device.id,
                "group_id", groupId,
                "device_type", device.type);
        String name = device.name != null ? device.name : device.serial;
        String payload = Json.write(Json.map("message", name + ": " + text, "context", context));
        for (Store.Membership membership : store.membershipsOfAccount(device.accountId)) {
            if (category.equals("alert") && pushOff(membership)) {
                continue;
            }
            for (Store.Subscription subscription : store.subscriptions.values()) {
                if (subscription.userId() == membership.userId()) {
                    store.pushes.computeIfAbsent(subscription.token(), token -> new ArrayList<>())
                            .add(Map.of("default", payload));
                }
            }
        }
    }

    private boolean pushOff(Store.Membership membership) {
        Map<String, Object> settings = store.notificationSettings
                .get(Store.accountKey(membership.accountId(), membership.userId()));
        return settings != null && Boolean.FALSE.equals(settings.get("push_enabled"));
    }

    /** Takes the queued push messages of one push token. */
    List<Map<String, String>> takePushes(String token) {
        List<Map<String, String>> queued = store.pushes.remove(token);
        return queued != null ? queued : List.of();
    }
}
