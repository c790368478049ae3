package sts.cloud.secure;

public final class BuildConfig {
  public static final Integer SIZE = 8;
}
