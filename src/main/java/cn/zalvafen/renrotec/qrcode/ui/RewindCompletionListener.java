package cn.zalvafen.renrotec.qrcode.ui;

import android.media.MediaPlayer;

/**
 * When the beep has finished playing, rewind to queue up another one.
 * 
 */
class RewindCompletionListener implements MediaPlayer.OnCompletionListener {
    final CaptureActivity activity;

    RewindCompletionListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);// 重置
    }
}
