/*
 * Declares two callbacks: one for a prepared MediaPlayer, one for playback events.
 */
package app.player;

import android.media.MediaPlayer;

import playback.PlaybackEvent;

public interface MediaPlayerCallback {
    void onPlayerPrepared(MediaPlayer mediaPlayer);

    void onPlaybackEvent(PlaybackEvent playbackEvent);
}
