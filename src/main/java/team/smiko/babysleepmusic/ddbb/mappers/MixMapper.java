/*
 * Converts mixes between the app model and the Realm model, handing each song list to SongMapper.
 */
package team.smiko.babysleepmusic.ddbb.mappers;

import java.util.ArrayList;
import java.util.List;

import team.smiko.babysleepmusic.ddbb.models.MixDB;
import team.smiko.babysleepmusic.models.Mix;

public class MixMapper {

    public static Mix getMix(MixDB mixDB) {
        Mix mix = new Mix();
        mix.setId(mixDB.getId());
        mix.setName(mixDB.getName());
        // Songs read back this way come out not playing and selected, as SongMapper sets them.
        mix.setSounds(SongMapper.getSongsArray(mixDB.getSoundsArray()));
        return mix;
    }

    public static MixDB getMixDB(Mix mix) {
        MixDB mixDB = new MixDB();
        mixDB.setId(mix.getId());
        mixDB.setName(mix.getName());
        // Song keys are left unset here; MixesDBHelper.saveMix assigns them before storing.
        mixDB.setSoundsArray(SongMapper.getSongsDBArray(mix.getSounds()));
        return mixDB;
    }

    public static ArrayList<Mix> getMixArray(List<MixDB> mixDBs) {
        ArrayList<Mix> mixesList = new ArrayList<>();
        for (MixDB mixDB:mixDBs) {
            mixesList.add(getMix(mixDB));
        }
        return mixesList;
    }

}
