/*
 * Realm row for a saved mix, holding an integer primary key, a name and the ordered list of songs
 * it holds.
 */
package team.smiko.babysleepmusic.ddbb.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MixDB extends RealmObject {

    /**
     * Both constants name the id field; MixesDBHelper uses ID for its max lookup and its delete
     * query.
     */
    public static final String PRIMARY_KEY_FIELD = "id";
    @PrimaryKey
    private int id;
    private String name;
    /**
     * The songs here are SongDB rows with negative keys, so they stay out of the favorites list.
     */
    private RealmList<SongDB> soundsArray;

    public static final String ID = "id";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RealmList<SongDB> getSoundsArray() {
        return soundsArray;
    }

    public void setSoundsArray(RealmList<SongDB> soundsArray) {
        this.soundsArray = soundsArray;
    }
}
