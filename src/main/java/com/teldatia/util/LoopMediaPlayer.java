package com.teldatia.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays a sound over and over without a gap: a second player waits prepared as the "next" player
 * of the one playing. stop() frees both players; a later start() prepares them again.
 */
public class LoopMediaPlayer {

    private final Context mContext;
    private final Uri mUri;
    private MediaPlayer mCurrentPlayer;
    private MediaPlayer mNextPlayer;
    private int mPendingSeekMs;

    private LoopMediaPlayer(Context context, Uri uri) {
        mContext = context;
        mUri = uri;
    }

    /**
     * @return the player, or null when the sound cannot be loaded.
     */
    public static LoopMediaPlayer create(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        LoopMediaPlayer player = new LoopMediaPlayer(context.getApplicationContext(), uri);
        return player.prepare() ? player : null;
    }

    private boolean prepare() {
        mCurrentPlayer = MediaPlayer.create(mContext, mUri);
        if (mCurrentPlayer == null) {
            return false;
        }
        if (mPendingSeekMs > 0) {
            mCurrentPlayer.seekTo(mPendingSeekMs);
        }
        mPendingSeekMs = 0;
        prepareNextPlayer();
        return true;
    }

    private void prepareNextPlayer() {
        mNextPlayer = MediaPlayer.create(mContext, mUri);
        if (mNextPlayer == null) {
            mCurrentPlayer.setLooping(true);
            return;
        }
        mCurrentPlayer.setNextMediaPlayer(mNextPlayer);
        mCurrentPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer finished) {
                finished.release();
                mCurrentPlayer = mNextPlayer;
                prepareNextPlayer();
            }
        });
    }

    public void start() {
        if (mCurrentPlayer == null && !prepare()) {
            return;
        }
        mCurrentPlayer.start();
    }

    public void pause() {
        if (mCurrentPlayer != null && mCurrentPlayer.isPlaying()) {
            mCurrentPlayer.pause();
        }
    }

    public void seekTo(int msec) {
        if (mCurrentPlayer != null) {
            mCurrentPlayer.seekTo(msec);
        } else {
            mPendingSeekMs = msec;
        }
    }

    public int getCurrentPosition() {
        return mCurrentPlayer != null ? mCurrentPlayer.getCurrentPosition() : mPendingSeekMs;
    }

    public void stop() {
        release();
    }

    public void release() {
        if (mCurrentPlayer != null) {
            mCurrentPlayer.release();
            mCurrentPlayer = null;
        }
        if (mNextPlayer != null) {
            mNextPlayer.release();
            mNextPlayer = null;
        }
    }
}
