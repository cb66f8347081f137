/**
 * Automatically generated file. DO NOT MODIFY
 */
package jp.co.calsazo.eventos;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "jp.co.calsazo.eventos";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 561;
  public static final String VERSION_NAME = "4.2.0";
  // Field from build type: debug
  public static final int PRESERVABLE_EVENTS = 5;
}
