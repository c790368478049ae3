// Stands in for the app's sign-in service (service/auth/Auth0Api.kt): password and refresh-token
// grants at POST /oauth/token, password reset requests, and the bearer tokens the backend checks.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

final class AuthApi {
    private static final String WRONG_CREDENTIALS = "Wrong email or password.";
    /** The exact text the app's SignInViewModel turns into the verify-e-mail dialog. */
    static final String UNVERIFIED = "Please verify your email before logging in.";

    private final Store store;
    private long tokenCount;

    AuthApi(Store store) {
        this.store = store;
    }

    void addRoutes(Router router) {
        router.add("POST", "/oauth/token", this::token);
        router.add("POST", "/dbconnections/change_password", this::changePassword);
    }

    /**
     * grant_type "refresh_token" is a refresh with the body's refresh_token; otherwise it is a
     * password grant. 403 for wrong credentials, 401 for an unverified user.
     */
    private Reply token(Request request) {
        Map<String, Object> body = request.body();
        String refreshToken = Json.optString(body, "refresh_token");
        String scope = Json.optString(body, "scope");
        Store.User user;
        if ("refresh_token".equals(Json.optString(body, "grant_type"))) {
            Long userId = store.refreshTokens.get(refreshToken);
            if (userId == null) {
                throw error(403, "invalid_grant", "Unknown or invalid refresh token.");
            }
            user = store.users.get(userId);
        } else {
            String username = Json.optString(body, "username");
            String password = Json.optString(body, "password");
            if (username == null || password == null) {
                throw error(400, "invalid_request", "username and password are required.");
            }
            user = store.userByEmail(username);
            if (user == null || user.password == null || !user.password.equals(password)) {
                throw error(403, "invalid_grant", WRONG_CREDENTIALS);
            }
            if (!user.verified) {
                throw error(401, "unauthorized", UNVERIFIED);
            }
            refreshToken = UUID.randomUUID().toString();
            store.refreshTokens.put(refreshToken, user.id);
        }
        Instant now = Instant.now();
        Instant expiresAt = now.plusSeconds(store.tokenLifetimeSeconds);
        String accessToken = issue(user, now, expiresAt, Json.map());
        String idToken = issue(user, now, expiresAt,
                Json.map("email", user.email, "name", user.name, "email_verified", user.verified));
        return Reply.ok(Json.map(
                "id_token", idToken,
                "refresh_token", refreshToken,
                "access_token", accessToken,
                "expires_in", store.tokenLifetimeSeconds,
                "scope", scope != null ? scope : "openid",
                "token_type", "Bearer"));
    }

    /** Always 200, as the real service answers for unknown e-mails too; only users are recorded. */
    private Reply changePassword(Request request) {
        Map<String, Object> body = request.body();
        String email = Json.optString(body, "email");
        if (email == null || email.isBlank()) {
            throw error(400, "invalid_request", "email is required.");
        }
        if (store.userByEmail(email) != null) {
            store.passwordResetRequests.add(email);
        }
        return Reply.ok(Json.map("message", "We've just sent you an email to reset your password."));
    }

    /**
     * The user a backend request is made for: Authorization "Bearer <access or id token>".
     * A missing, unknown or expired token is a 401, so the app refreshes and retries.
     */
    Store.User authenticate(Request request) {
        String header = request.header("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            throw ApiError.message(401, "Authentication credentials were not provided.");
        }
        Store.Session session = store.sessions.get(header.substring(7).trim());
        if (session == null) {
            throw ApiError.message(401, "Invalid token.");
        }
        if (!Instant.now().isBefore(session.expiresAt())) {
            throw ApiError.message(401, "Token has expired.");
        }
        return store.users.get(session.userId());
    }

    /** An unsigned JWT: base64url JSON header and payload; the signature part is a placeholder. */
    private String issue(Store.User user, Instant now, Instant expiresAt, Map<String, Object> claims) {
        Map<String, Object> payload = Json.map(
                "sub", user.authId(),
                "iat", now.getEpochSecond(),
                "exp", expiresAt.getEpochSecond(),
                "jti", String.valueOf(++tokenCount));
        payload.putAll(claims);
        String token = base64(Json.map("alg", "none", "typ", "JWT")) + "." + base64(payload) + ".unsigned";
        store.sessions.put(token, new Store.Session(user.id, expiresAt));
        return token;
    }

    private static String base64(Map<String, Object> json) {
        byte[] bytes = Json.write(json).getBytes(StandardCharsets.UTF_8);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** The sign-in service's error shape; the app reads error_description. */
    private static ApiError error(int status, String code, String description) {
        return new ApiError(status, Json.map("error", code, "error_description", description));
    }
}
