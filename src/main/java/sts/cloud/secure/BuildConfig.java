package sts.cloud.secure;

public final class BuildConfig {
  public static final Integer MINIMUM_PASSWORD_LENGTH = 8;
  // Settings that point the app at its backend and sign-in service: the stand-ins in stubs/ on this machine.
  public static final String SERVER_URL = "http://localhost:8089/";
  public static final String AUTH_URL = "http://localhost:8089/";
  public static final String AUTH_CLIENT_ID = "local-client";
  public static final String AUTH_AUDIENCE = SERVER_URL;
}
