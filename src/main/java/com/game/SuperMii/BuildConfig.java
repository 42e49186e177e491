package com.game.SuperMii;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.game.SuperMii";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 39930;
  public static final String VERSION_NAME = "3.9.9.3";
}
