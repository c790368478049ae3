package stubs.server;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

/** A small JSON client for the stub server's tests, signed in or not. */
final class Client {
    record Response(int status, Object json) {
        @SuppressWarnings("unchecked")
        Map<String, Object> body() {
            return (Map<String, Object>) json;
        }
    }

    private final HttpClient http = HttpClient.newHttpClient();
    private final String baseUrl;
    private String token;

    Client(StubServer server) {
        baseUrl = server.baseUrl();
    }

    /** Signs in with a password grant, as the app's login does, and sends its access token from then on. */
    Client signIn(String email, String password) {
        Response response = post("oauth/token", Map.of("username", email, "password", password,
                "grant_type", "password", "scope", "openid offline_access"));
        token = (String) response.body().get("access_token");
        return this;
    }

    Response get(String pathOrUrl) {
        return send("GET", pathOrUrl, null);
    }

    Response post(String path, Object body) {
        return send("POST", path, body);
    }

    /** path is relative to the base URL; a full URL (a page's next) is used as it is. */
    Response send(String method, String pathOrUrl, Object body) {
        String url = pathOrUrl.startsWith("http") ? pathOrUrl : baseUrl + pathOrUrl;
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url))
                .method(method, body == null
                        ? HttpRequest.BodyPublishers.noBody()
                        : HttpRequest.BodyPublishers.ofString(Json.write(body)))
                .header("Content-Type", "application/json");
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try {
            HttpResponse<String> response = http.send(request.build(), HttpResponse.BodyHandlers.ofString());
            Object json = response.body().isEmpty() ? null : Json.parse(response.body());
            return new Response(response.statusCode(), json);
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
