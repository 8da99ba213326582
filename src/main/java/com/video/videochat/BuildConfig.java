package com.video.videochat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.kkpro.livechat";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prodPro";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.0.0";
  public static final boolean DEV_MODE = false;
}
