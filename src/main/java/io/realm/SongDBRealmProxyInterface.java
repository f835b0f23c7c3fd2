/*
 * Accessor contract for a song record: two integer ids, name, attribution and license links, url,
 * integer time and float volume, each a realmGet$ getter paired with a realmSet$ setter.
 */
package io.realm;

public interface SongDBRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$dbId();
    public void realmSet$dbId(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$attributionUrl();
    public void realmSet$attributionUrl(String value);
    public String realmGet$license();
    public void realmSet$license(String value);
    public String realmGet$licenseUrl();
    public void realmSet$licenseUrl(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public int realmGet$time();
    public void realmSet$time(int value);
    public float realmGet$volume();
    public void realmSet$volume(float value);
}
