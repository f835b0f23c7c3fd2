/*
 * Keeps favorite songs in the default Realm, keyed by each song's own id, and answers whether a
 * song is a favorite. Favorites share the SongDB table with mix songs, and the two are told apart
 * by key sign: favorites have keys of zero or more, and mix songs have negative ones. Every method
 * opens and closes its own Realm instance.
 */
package team.smiko.babysleepmusic.ddbb;

import io.realm.Realm;

import java.util.ArrayList;

import team.smiko.babysleepmusic.ddbb.mappers.SongMapper;
import team.smiko.babysleepmusic.ddbb.models.SongDB;
import team.smiko.babysleepmusic.models.Song;

public class SongsDBHelper {

    public static boolean isFavorite(Song song) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            // SongDB.ID names the dbId key, so only a row whose key equals this song's id counts
            // as a favorite.
            SongDB songDB = realm.where(SongDB.class).equalTo(
                    SongDB.ID, song.getId()).findFirst();
            realm.commitTransaction();
            if (songDB != null){
                return true;
            }
        }catch(Exception e){
            realm.cancelTransaction();
            return false;
        }
        finally {
            if (realm != null) {
                realm.close();
            }
        }
        return false;

    }

    public static void saveSong(Song song) {
        final SongDB songDB = SongMapper.getSongDB(song);
        // Using the song id as the key means that saving the same song twice replaces its row
        // instead of adding a second one.
        songDB.setDbId(song.getId());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(songDB);
        realm.commitTransaction();
        realm.close();
    }

    public static ArrayList<Song> getMySongs() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return SongMapper.getSongsArray(realm.copyFromRealm(
                    realm.where(SongDB.class).greaterThanOrEqualTo(SongDB.ID, 0).findAll()));
        }catch(Exception e){
            realm.cancelTransaction();
        }
        finally {
            if (realm != null) {
                realm.close();
            }
        }
        return null;
    }

    public static boolean deleteSong(Song song) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            // Returns true also when no such favorite exists, and false only when the transaction
            // throws.
            SongDB songDB = realm.where(SongDB.class).equalTo(SongDB.ID,
                    song.getId()).findFirst();
            if (songDB != null) {
                songDB.deleteFromRealm();
            }
            realm.commitTransaction();
        }
        catch(Exception e){
            realm.cancelTransaction();
            return false;
        }
        finally {
            if (realm != null) {
                realm.close();
            }
        }
        return true;

    }

}
