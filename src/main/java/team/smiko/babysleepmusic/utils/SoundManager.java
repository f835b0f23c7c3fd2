/*
 * Plays a set of Song objects together as looping streams from one shared SoundPool that holds up
 * to maxSounds streams on the music stream. loadSounds resets the state and starts asynchronous
 * loads from raw resources. The load-complete listener counts the finished loads, and if
 * playSounds was called too early it starts playback once the count reaches the list size.
 * playSounds either resumes after pauseSounds or starts every song and records its stream id for
 * later setVolume and removeSound calls. clear releases the pool and drops the singleton.
 */
package team.smiko.babysleepmusic.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;
import android.util.SparseIntArray;

import java.util.ArrayList;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.models.Song;

public class SoundManager {

    /**
     * The singleton is created lazily by getInstance and discarded by clear.
     */
    private static SoundManager mSoundManager;
    private SoundPool mSoundPool = new SoundPool(maxSounds, AudioManager.STREAM_MUSIC, 0);
    private ArrayList<Song> sounds;
    /**
     * Maps the sample id returned by load to the stream id returned by play. It is filled only on
     * a fresh start in playSounds, not on resume.
     */
    private SparseIntArray streamIds = new SparseIntArray();
    public static final int maxSounds = 10;

    private SoundManagerCallback callback;

    private boolean isPaused;
    /**
     * Counts load completions since the last loadSounds call; playback may start only when it
     * equals sounds.size().
     */
    private int loaded = 0;

    /**
     * Set when playSounds runs before all loads have finished, so the listener can start playback
     * after the last one.
     */
    private boolean playWhenLoaded = false;

    /**
     * The check is not synchronized, so the first call is expected on a single thread. The context
     * is not kept by the constructor.
     */
    public static SoundManager getInstance(Context context) {
        if (mSoundManager == null) {
            mSoundManager = new SoundManager(context);
        }
        return mSoundManager;
    }

    public interface SoundManagerCallback{
        void onAllSoundsLoaded();
    }

    public void setCallback(SoundManagerCallback callback) {
        this.callback = callback;
    }

    public SoundManager(Context context) {
        // One listener serves the whole life of the pool and fires once per load call, whatever
        // the status.
        this.mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                loaded++;
                Log.e("SoundManager", "onLoadComplete");
                // With three songs, the first two callbacks only count up; the third reaches
                // loaded == 3 and plays, but only if a play was already requested.
                if (loaded == sounds.size() && playWhenLoaded) {//last sound was loaded
                    if (callback != null) callback.onAllSoundsLoaded();
                    playSounds();
                }
            }
        });
    }

    /**
     * Counters and flags are reset before the loads start, so the listener counts completions for
     * this list only. Each song keeps its sample id for play, setVolume and removeSound.
     */
    public void loadSounds(ArrayList<Song> sounds, Context context) {
        loaded = 0;
        isPaused = false;
        playWhenLoaded = false;
        // Copies the songs into a fresh list, so later changes to the caller's list do not change
        // the count the listener compares against.
        this.sounds = new ArrayList<>();
        for (Song song : sounds) {
            song.setSoundPoolId(mSoundPool.load(context, getSoundsResourceId(song), 1));
            this.sounds.add(song);
        }
    }

    public void playSounds() {
        // Plays only once every sample has loaded. Loop -1 repeats forever at normal rate 1f, with
        // left and right volume both taken from the song.
        if (sounds != null && loaded == sounds.size()) {
            if (callback != null) callback.onAllSoundsLoaded();
            if (isPaused) mSoundPool.autoResume();
            else for (Song song : sounds)
                streamIds.put(song.getSoundPoolId(), mSoundPool.play(song.getSoundPoolId(), song.getVolume(), song.getVolume(), 1, -1, 1f));
        } else {
            // Defers playback to the load listener instead of playing samples that are not ready.
            playWhenLoaded = true;
        }
        // Cleared in both branches, so a pause before loading has finished is followed by a fresh
        // start rather than a resume.
        isPaused = false;
    }

    public void pauseSounds() {
        // autoPause pauses every active stream in the pool, and the flag makes the next playSounds
        // resume them instead of starting new streams.
        mSoundPool.autoPause();
        isPaused = true;
    }

    public void setVolume(Song song) {
        // SparseIntArray.get returns 0 when the song was never started by playSounds.
        mSoundPool.setVolume(streamIds.get(song.getSoundPoolId()), song.getVolume(), song.getVolume());
    }

    public void removeSound(Song song){
        // Stops the song's stream and then frees its sample; the sounds list and the loaded count
        // are left unchanged.
        mSoundPool.stop(streamIds.get(song.getSoundPoolId()));
        mSoundPool.unload(song.getSoundPoolId());
    }

    /**
     * Static teardown: the pool is released and the singleton is dropped, so the next getInstance
     * builds a new pool.
     */
    public static void clear() {
        if (mSoundManager != null) {
            mSoundManager.mSoundPool.release();
            mSoundManager.mSoundPool = null;
            mSoundManager.sounds = null;
            mSoundManager.callback = null;
        }
        mSoundManager = null;
    }

    /**
     * Maps a song id to its raw audio resource, with the same number in the resource name. An id
     * not listed, such as 20, falls back to sound11.
     */
    private int getSoundsResourceId(Song song) {
        switch (song.getId()) {
            case 11:
                return R.raw.sound11;
            case 12:
                return R.raw.sound12;
            case 13:
                return R.raw.sound13;
            case 14:
                return R.raw.sound14;
            case 15:
                return R.raw.sound15;
            case 16:
                return R.raw.sound16;
            case 17:
                return R.raw.sound17;
            case 18:
                return R.raw.sound18;
            case 19:
                return R.raw.sound19;
            case 21:
                return R.raw.sound21;
            case 22:
                return R.raw.sound22;
            case 31:
                return R.raw.sound31;
            case 41:
                return R.raw.sound41;
            case 42:
                return R.raw.sound42;
            case 43:
                return R.raw.sound43;
            case 44:
                return R.raw.sound44;
            case 45:
                return R.raw.sound45;
            case 46:
                return R.raw.sound46;
            case 47:
                return R.raw.sound47;
            case 51:
                return R.raw.sound51;
            case 52:
                return R.raw.sound52;
            case 53:
                return R.raw.sound53;
            case 61:
                return R.raw.sound61;
            case 62:
                return R.raw.sound62;
            case 63:
                return R.raw.sound63;
            case 64:
                return R.raw.sound64;
            case 65:
                return R.raw.sound65;
            case 66:
                return R.raw.sound66;
            case 67:
                return R.raw.sound67;
            case 110:
                return R.raw.sound110;
            case 111:
                return R.raw.sound111;
            case 112:
                return R.raw.sound112;
            case 113:
                return R.raw.sound113;
            case 114:
                return R.raw.sound114;
            case 115:
                return R.raw.sound115;
            case 116:
                return R.raw.sound116;
            default:
                return R.raw.sound11;
        }
    }
}
