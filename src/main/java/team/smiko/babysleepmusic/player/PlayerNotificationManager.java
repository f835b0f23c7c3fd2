/*
 * The player's media notification: while a player is set, it posts on the given channel a
 * notification with the adapter's title, text, large icon and tap intent, and a play/pause action
 * (and a stop action when set) that act on the player, and it updates it on every change of the
 * player's state or window. An idle player, or none, has no notification.
 */
package team.smiko.babysleepmusic.player;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import team.smiko.babysleepmusic.R;

/**
 * Listens to the player it is given, and each state, position or timeline event rebuilds the
 * notification from scratch. Nothing is cached, so every rebuild asks the adapter again for title,
 * text, icon and tap intent.
 */
public class PlayerNotificationManager implements Player.EventListener {

    /**
     * The play and pause buttons send broadcasts with these actions. actionIntent limits them to
     * this app's package, and actionReceiver catches them.
     */
    private static final String ACTION_PLAY = "team.smiko.babysleepmusic.player.play";
    private static final String ACTION_PAUSE = "team.smiko.babysleepmusic.player.pause";

    public interface MediaDescriptionAdapter {
        String getCurrentContentTitle(Player player);

        @Nullable
        String getCurrentContentText(Player player);

        /**
         * Returns the icon now, or null and hands it to the callback once it is loaded.
         */
        @Nullable
        Bitmap getCurrentLargeIcon(Player player, BitmapCallback callback);

        @Nullable
        PendingIntent createCurrentContentIntent(Player player);
    }

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    private final Context context;
    private final MediaDescriptionAdapter mediaDescriptionAdapter;
    private final String channelId;
    private final int notificationId;
    private final NotificationManager notificationManager;
    private Player player;
    private int color;
    /**
     * Null means no stop button and no stop filter. The filter is built in setPlayer, so
     * setStopAction must be called before setPlayer for the stop button to reach the player.
     */
    private String stopAction;
    private boolean ongoing;

    /**
     * It reads the current player, which is never null while the receiver is registered. setPlayer
     * registers it only for a non-null player and unregisters it before replacing that player.
     */
    private final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_PLAY.equals(action) || ACTION_PAUSE.equals(action)) {
                // Play sets playWhenReady to true and pause sets it to false. The resulting state
                // event rebuilds the notification with the opposite button.
                player.setPlayWhenReady(ACTION_PLAY.equals(action));
            } else if (action != null && action.equals(stopAction)) {
                player.stop();
            }
        }
    };

    public PlayerNotificationManager(Context context, MediaDescriptionAdapter mediaDescriptionAdapter,
                                     String channelId, int notificationId) {
        // The receiver is registered on the application context, so it does not depend on the
        // lifetime of whichever screen created this manager.
        this.context = context.getApplicationContext();
        this.mediaDescriptionAdapter = mediaDescriptionAdapter;
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * The player keeps no position within a song to move, so only 0, no fast-forward action, is
     * offered.
     */
    public void setFastForwardIncrementMs(long fastForwardIncrementMs) {
    }

    /**
     * Like setFastForwardIncrementMs: only 0, no rewind action, is offered.
     */
    public void setRewindIncrementMs(long rewindIncrementMs) {
    }

    public void setStopAction(String stopAction) {
        this.stopAction = stopAction;
    }

    public void setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
    }

    public void setPlayer(Player player) {
        // Setting the same player again returns early, which keeps the receiver from being
        // registered twice.
        if (this.player == player) {
            return;
        }
        // Listener and receiver are removed first, so a player being replaced no longer drives
        // this notification.
        if (this.player != null) {
            this.player.removeListener(this);
            context.unregisterReceiver(actionReceiver);
        }
        this.player = player;
        if (player != null) {
            player.addListener(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_PLAY);
            filter.addAction(ACTION_PAUSE);
            if (stopAction != null) {
                filter.addAction(stopAction);
            }
            context.registerReceiver(actionReceiver, filter);
        }
        // With null this cancels the notification. With a new player it posts one at once, unless
        // that player is idle.
        updateNotification(null);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        updateNotification(null);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        updateNotification(null);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        updateNotification(null);
    }

    private void updateNotification(@Nullable Bitmap loadedIcon) {
        // A null or idle player, for example after the stop action calls stop, cancels the
        // notification by its id instead of rebuilding it.
        if (player == null || player.getPlaybackState() == Player.STATE_IDLE) {
            notificationManager.cancel(notificationId);
            return;
        }
        // When the adapter returns null and later calls back, this method runs again with that
        // bitmap and skips the adapter lookup, so the callback does not trigger another request.
        Bitmap largeIcon = loadedIcon != null ? loadedIcon
                : mediaDescriptionAdapter.getCurrentLargeIcon(player, new BitmapCallback() {
                    @Override
                    public void onBitmap(Bitmap bitmap) {
                        updateNotification(bitmap);
                    }
                });
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(mediaDescriptionAdapter.getCurrentContentTitle(player))
                .setContentText(mediaDescriptionAdapter.getCurrentContentText(player))
                .setLargeIcon(largeIcon)
                .setContentIntent(mediaDescriptionAdapter.createCurrentContentIntent(player))
                .setColor(color)
                .setOngoing(ongoing)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // Only one of play or pause is shown: pause while the player will play when ready, play
        // otherwise.
        if (player.getPlayWhenReady()) {
            builder.addAction(android.R.drawable.ic_media_pause, context.getString(R.string.pause), actionIntent(ACTION_PAUSE));
        } else {
            builder.addAction(android.R.drawable.ic_media_play, context.getString(R.string.play), actionIntent(ACTION_PLAY));
        }
        if (stopAction != null) {
            builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, context.getString(R.string.stop), actionIntent(stopAction));
        }
        notificationManager.notify(notificationId, builder.build());
    }

    private PendingIntent actionIntent(String action) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        // Every action uses request code notificationId, but their actions differ, so each gets
        // its own PendingIntent. FLAG_UPDATE_CURRENT reuses an existing one rather than adding
        // another.
        return PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
