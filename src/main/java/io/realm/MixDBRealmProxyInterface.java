/*
 * Accessor contract for a mix's id, name and list of SongDB sounds, using the realmGet$ and
 * realmSet$ naming.
 */
package io.realm;

import team.smiko.babysleepmusic.ddbb.models.SongDB;

public interface MixDBRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public RealmList<SongDB> realmGet$soundsArray();
    public void realmSet$soundsArray(RealmList<SongDB> value);
}
