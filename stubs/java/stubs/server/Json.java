// Part of the stand-in for the app's device backend and sign-in service: reading and writing
// JSON (untyped Moshi: objects are Maps, arrays Lists, numbers Doubles) and the date format the
// app's Joda adapter reads.
package stubs.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    private static final JsonAdapter<Object> ADAPTER =
            new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter TIME_OF_DAY = DateTimeFormatter.ofPattern("HH:mm:ss.SSS");

    private Json() {
    }

    static Object parse(String text) {
        try {
            return ADAPTER.fromJson(text);
        } catch (IOException | RuntimeException e) {
            throw ApiError.message(400, "Malformed JSON: " + e.getMessage());
        }
    }

    static String write(Object value) {
        return ADAPTER.toJson(value);
    }

    /** A date as Joda's DateTime.toString() writes it in UTC, e.g. 2021-03-04T10:15:30.000Z. */
    static String time(Instant instant) {
        return TIME.format(instant);
    }

    /** A time of day as Joda's LocalTime.toString() writes it, e.g. 07:00:00.000. */
    static String timeOfDay(LocalTime time) {
        return TIME_OF_DAY.format(time);
    }

    /** An ordered map from alternating keys and values; values may be null. */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    // Field readers: a missing or mistyped field is a 400 naming the field.

    static String string(Map<String, Object> body, String key) {
        String value = optString(body, key);
        if (value == null || value.isBlank()) {
            throw ApiError.field(key, "This field is required.");
        }
        return value;
    }

    static String optString(Map<String, Object> body, String key) {
        Object value = body.get(key);
        if (value == null || value instanceof String) {
            return (String) value;
        }
        throw ApiError.field(key, "Not a valid string.");
    }

    static boolean bool(Map<String, Object> body, String key) {
        if (body.get(key) instanceof Boolean value) {
            return value;
        }
        throw ApiError.field(key, "Must be true or false.");
    }

    static double number(Map<String, Object> body, String key) {
        if (body.get(key) instanceof Number value) {
            return value.doubleValue();
        }
        throw ApiError.field(key, "A number is required.");
    }

    static long integer(Map<String, Object> body, String key) {
        double value = number(body, key);
        if (value != Math.rint(value)) {
            throw ApiError.field(key, "A whole number is required.");
        }
        return (long) value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> object(Map<String, Object> body, String key) {
        Object value = body.get(key);
        if (value == null || value instanceof Map) {
            return (Map<String, Object>) value;
        }
        throw ApiError.field(key, "An object is required.");
    }

    /** A list of strings, or null when the key is absent. */
    static List<String> strings(Map<String, Object> body, String key) {
        Object value = body.get(key);
        if (value == null) {
            return null;
        }
        if (value instanceof List<?> list && list.stream().allMatch(String.class::isInstance)) {
            return list.stream().map(String.class::cast).toList();
        }
        throw ApiError.field(key, "A list of strings is required.");
    }
}
