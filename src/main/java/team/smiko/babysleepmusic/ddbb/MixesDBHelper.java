/*
 * Stores, lists and deletes user mixes in the default Realm, turning app Mix objects into MixDB
 * rows and back through MixMapper. Each method opens its own Realm instance and closes it before
 * returning, so no state is kept between calls. Saving gives every song in the mix a fresh
 * negative key, which keeps mix songs apart from the favorites that SongsDBHelper stores.
 */
package team.smiko.babysleepmusic.ddbb;

import io.realm.Realm;

import java.util.ArrayList;

import team.smiko.babysleepmusic.ddbb.mappers.MixMapper;
import team.smiko.babysleepmusic.ddbb.models.MixDB;
import team.smiko.babysleepmusic.ddbb.models.SongDB;
import team.smiko.babysleepmusic.models.Mix;

public class MixesDBHelper {

    public static void saveMix(Mix mix) {
        final MixDB mixDB = MixMapper.getMixDB(mix);
        Realm realm = Realm.getDefaultInstance();
        // A new mix takes the largest stored id plus one, or 1 when the table is empty, so with
        // ids 1 to 4 stored it gets 5; an existing id is kept, and the copy below replaces that
        // mix.
        if (mix.getId() == Mix.NO_ID) {
            Number id = realm.where(MixDB.class).max(MixDB.ID);
            int nextID;
            if (id == null) {
                nextID = 1;
            } else {
                nextID = id.intValue() + 1;
            }
            mixDB.setId(nextID);
        }
        // Each song of a mix takes a primary key of its own below zero, favorites keeping the
        // songs' ids
        Number minKey = realm.where(SongDB.class).min(SongDB.ID);
        // Keys count down from the smallest stored key, capped at 0: a minimum of -5 gives -6, -7
        // and so on, while a minimum of 3 or an empty table gives -1, -2.
        int nextKey = Math.min(minKey == null ? 0 : minKey.intValue(), 0);
        for(SongDB song: mixDB.getSoundsArray()) {
            song.setDbId(--nextKey);
        }

        realm.beginTransaction();
        realm.copyToRealmOrUpdate(mixDB);
        realm.commitTransaction();
        realm.close();
    }

    public static ArrayList<Mix> getMyMixes() {
        Realm realm = Realm.getDefaultInstance();
        try {
            // The detached copies stay readable after the Realm is closed in finally; on an
            // exception the method returns null.
            return MixMapper.getMixArray(realm.copyFromRealm(
                    realm.where(MixDB.class).findAll()));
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

    public static boolean deleteMix(Mix mix) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            // Returns true also when no mix has that id, and false only when the transaction
            // throws.
            MixDB mixDB = realm.where(MixDB.class).equalTo(MixDB.ID,
                    mix.getId()).findFirst();
            if (mixDB != null) {
                mixDB.deleteFromRealm();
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
