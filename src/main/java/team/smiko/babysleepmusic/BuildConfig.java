package team.smiko.babysleepmusic;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "lullaby.songs.babies.smiko";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "lullabies";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
