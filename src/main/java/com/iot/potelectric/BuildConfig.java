package com.iot.potelectric;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.iot.potelectric";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "V1.0.1.0831";
  public static final String API_URL = "https://api.vendor.example";
  public static final String MQTT_URL = "wss://api.vendor.example/mqtt";
}
