package com.dortanor.musiclib;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.dortanor.littlebearaccount.R;

/**
 * Background music. Started with the int extra "type": 1 plays (or resumes) the looping tune,
 * 2 pauses it (and ends the service if nothing was playing), 3 releases the player and stops the
 * service. The player is also released when the service is destroyed.
 */
public class PlayMusicServices extends Service {

    public static final int TYPE_PLAY = 1;
    public static final int TYPE_PAUSE = 2;
    public static final int TYPE_STOP = 3;

    private MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int type = intent != null ? intent.getIntExtra("type", 0) : 0;
        switch (type) {
            case TYPE_PLAY:
                play();
                break;
            case TYPE_PAUSE:
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                    }
                } else {
                    stopSelf();
                }
                break;
            case TYPE_STOP:
                release();
                stopSelf();
                break;
            default:
                break;
        }
        return START_NOT_STICKY;
    }

    private void play() {
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.bg_music);
            if (player == null) {
                return;
            }
            player.setLooping(true);
        }
        if (!player.isPlaying()) {
            player.start();
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }
}
