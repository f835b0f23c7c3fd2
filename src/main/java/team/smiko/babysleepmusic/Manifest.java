/*
 * Holds the app-specific cloud messaging permission name, prefixed with the application id.
 */
package team.smiko.babysleepmusic;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  public static final class permission {
    /**
     * Permission Google gcm
     */
    public static final String C2D_MESSAGE = "lullaby.songs.babies.smiko.permission.C2D_MESSAGE";
  }
}
