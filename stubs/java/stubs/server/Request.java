// Part of the stand-in for the app's device backend and sign-in service: one request, with its
// path parameters, headers, JSON body and the paging of list answers.
package stubs.server;

import com.sun.net.httpserver.Headers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Request {
    private final Map<String, String> params;
    private final Headers headers;
    private final String bodyText;
    private final String rawPath;
    private final String rawQuery;
    private final String origin;

    Request(Map<String, String> params, Headers headers, String bodyText,
            String rawPath, String rawQuery, String origin) {
        this.params = params;
        this.headers = headers;
        this.bodyText = bodyText;
        this.rawPath = rawPath;
        this.rawQuery = rawQuery;
        this.origin = origin;
    }

    /** A decoded path parameter, e.g. "user|1" for authId. */
    String param(String name) {
        return params.get(name);
    }

    /** A numeric path parameter; anything else is not a path the server has. */
    long id(String name) {
        try {
            return Long.parseLong(params.get(name));
        } catch (NumberFormatException e) {
            throw ApiError.notFound();
        }
    }

    String header(String name) {
        return headers.getFirst(name);
    }

    /** The JSON object sent; an empty body reads as an empty object. */
    @SuppressWarnings("unchecked")
    Map<String, Object> body() {
        if (bodyText.isBlank()) {
            return Map.of();
        }
        if (Json.parse(bodyText) instanceof Map<?, ?> map) {
            return (Map<String, Object>) map;
        }
        throw ApiError.message(400, "A JSON object is expected.");
    }

    /**
     * One page of items as the app's Page reads it: count is the total, next and previous are
     * absolute URLs of this path that keep the rest of the query, or null.
     */
    Map<String, Object> page(List<?> items, int pageSize) {
        int pages = Math.max(1, (items.size() + pageSize - 1) / pageSize);
        int page = requestedPage();
        if (page < 1 || page > pages) {
            throw ApiError.message(404, "Invalid page.");
        }
        int from = (page - 1) * pageSize;
        List<?> results = items.subList(from, Math.min(items.size(), from + pageSize));
        return Json.map(
                "count", items.size(),
                "next", page < pages ? pageUrl(page + 1) : null,
                "previous", page > 1 ? pageUrl(page - 1) : null,
                "results", new ArrayList<>(results));
    }

    private int requestedPage() {
        for (String part : queryParts()) {
            if (part.startsWith("page=")) {
                try {
                    return Integer.parseInt(part.substring("page=".length()));
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        }
        return 1;
    }

    private String pageUrl(int page) {
        List<String> parts = new ArrayList<>(queryParts());
        parts.removeIf(part -> part.startsWith("page="));
        parts.add("page=" + page);
        return origin + rawPath + "?" + String.join("&", parts);
    }

    private List<String> queryParts() {
        if (rawQuery == null || rawQuery.isEmpty()) {
            return List.of();
        }
        return List.of(rawQuery.split("&"));
    }
}
