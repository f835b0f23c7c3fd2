/*
 * Copies song fields one by one between the app Song and the stored SongDB, either singly or for
 * whole lists. Only the fields that SongDB holds survive a round trip, and playback state is reset
 * on the way back.
 */
package team.smiko.babysleepmusic.ddbb.mappers;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import team.smiko.babysleepmusic.ddbb.models.SongDB;
import team.smiko.babysleepmusic.models.Song;

public class SongMapper {

    public static Song getSong(SongDB songDB) {
        Song song = new Song();
        song.setId(songDB.getId());
        song.setName(songDB.getName());
        song.setUrl(songDB.getUrl());
        song.setTime(songDB.getTime());
        song.setLicense(songDB.getLicense());
        song.setLicenseUrl(songDB.getLicenseUrl());
        song.setAttributionUrl(songDB.getAttributionUrl());
        // Stored songs always load as not playing and selected, whatever they were when saved.
        song.setPlaying(false);
        song.setSelected(true);
        song.setVolume(songDB.getVolume());
        return song;
    }

    public static SongDB getSongDB(Song song) {
        SongDB songDB = new SongDB();
        // The dbId key stays at its default here; callers set it, to the song id for favorites or
        // to a negative key for mix songs.
        songDB.setId(song.getId());
        songDB.setName(song.getName());
        songDB.setUrl(song.getUrl());
        songDB.setTime(song.getTime());
        songDB.setLicense(song.getLicense());
        songDB.setLicenseUrl(song.getLicenseUrl());
        songDB.setAttributionUrl(song.getAttributionUrl());
        songDB.setVolume(song.getVolume());
        return songDB;
    }

    public static ArrayList<Song> getSongsArray(List<SongDB> songDBs) {
        ArrayList<Song> songList = new ArrayList<>();
        for (SongDB songDB:songDBs) {
            songList.add(getSong(songDB));
        }
        return songList;
    }

    public static RealmList<SongDB> getSongsDBArray(List<Song> songs) {
        // A RealmList is built so the result can go straight into MixDB.setSoundsArray.
        RealmList<SongDB> songDBList = new RealmList<>();
        for (Song song:songs) {
            songDBList.add(getSongDB(song));
        }
        return songDBList;
    }
}
