// Part of the stand-in for the app's device backend and sign-in service: an error answer, with
// its body in one of the shapes the app's ErrorParser reads.
package stubs.server;

import java.util.List;
import java.util.Map;
import java.util.Set;

final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    /** The only field keys the app's ErrorParser reads as {"field": ["text"]}. */
    private static final Set<String> PARSED_FIELDS = Set.of("serial_number", "device_type", "email");

    final int status;
    final Map<String, Object> body;

    ApiError(int status, Map<String, Object> body) {
        super(status + " " + body);
        this.status = status;
        this.body = body;
    }

    static ApiError message(int status, String text) {
        return new ApiError(status, Json.map("message", text));
    }

    /** A 400 about one field; fields the app cannot read that way go out as a message. */
    static ApiError field(String key, String text) {
        if (PARSED_FIELDS.contains(key)) {
            return new ApiError(400, Json.map(key, List.of(text)));
        }
        return message(400, key + ": " + text);
    }

    static ApiError notFound() {
        return message(404, "Not found.");
    }

    static ApiError forbidden() {
        return message(403, "You do not have permission to perform this action.");
    }
}
