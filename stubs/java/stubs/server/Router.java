// Part of the stand-in for the app's device backend and sign-in service: matches each request to
// a route by method and exact path, runs it under one lock, and writes the JSON answer.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Router implements HttpHandler {
    interface Handler {
        Reply handle(Request request);
    }

    /** segments: the pattern split at "/", e.g. "/a/{id}/" gives "", "a", "{id}", "". */
    private record Route(String method, String[] segments, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();
    private final Object lock;
    private final String fallbackOrigin;

    Router(Object lock, String fallbackOrigin) {
        this.lock = lock;
        this.fallbackOrigin = fallbackOrigin;
    }

    /** pattern is a path as the app sends it, with {name} for a path segment. */
    void add(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.split("/", -1), handler));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Match match = match(exchange);
            if (match == null) {
                throw ApiError.notFound();
            }
            synchronized (lock) {
                reply = match.handler.handle(match.request);
            }
        } catch (ApiError e) {
            reply = new Reply(e.status, e.body);
        } catch (RuntimeException e) {
            reply = new Reply(500, Json.map("message", e.toString()));
        }
        send(exchange, reply);
    }

    private record Match(Handler handler, Request request) {
    }

    private Match match(HttpExchange exchange) throws IOException {
        String rawPath = exchange.getRequestURI().getRawPath();
        String[] segments = rawPath.split("/", -1);
        for (Route route : routes) {
            Map<String, String> params = matchPath(route.segments, segments);
            if (params != null && route.method.equals(exchange.getRequestMethod())) {
                String host = exchange.getRequestHeaders().getFirst("Host");
                String origin = host == null ? fallbackOrigin : "http://" + host;
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                return new Match(route.handler, new Request(params, exchange.getRequestHeaders(), body,
                        rawPath, exchange.getRequestURI().getRawQuery(), origin));
            }
        }
        return null;
    }

    /** The decoded path parameters, or null when the path does not fit the pattern. */
    private static Map<String, String> matchPath(String[] pattern, String[] segments) {
        if (pattern.length != segments.length) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String segment = decode(segments[i]);
            if (segment == null) {
                return null;
            }
            if (pattern[i].startsWith("{")) {
                if (segment.isEmpty()) {
                    return null;
                }
                params.put(pattern[i].substring(1, pattern[i].length() - 1), segment);
            } else if (!pattern[i].equals(segment)) {
                return null;
            }
        }
        return params;
    }

    /** A percent-decoded path segment, or null when its escapes are malformed. */
    private static String decode(String segment) {
        try {
            return URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        if (reply.body() == null) {
            exchange.sendResponseHeaders(reply.status(), -1);
            exchange.close();
            return;
        }
        byte[] bytes = Json.write(reply.body()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status(), bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
