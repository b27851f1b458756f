/*
 * Plays the video whose URI string arrives in the extra "uri", such as the local file the upload
 * screen passes, under a transparent toolbar. A loading indicator shows from start until the
 * player is prepared, and the screen closes when playback completes. Before starting it requires a
 * connection: with none it shows a toast and closes, and on a non-Wi-Fi network it asks first,
 * closing when the user cancels.
 */
package com.fentavex.business.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.MediaController;

import com.fentavex.business.R;
import com.fentavex.business.databinding.ActivityVideoPlayerBinding;
import com.fentavex.business.util.NetworkUtils;

import timber.log.Timber;

public class VideoPlayerActivity extends ToolbarActivity {

    private ActivityVideoPlayerBinding binding;
    private MediaController mediaController;

    private void startPlayback() {
        // Paired with hideLoading in onPrepared, so the indicator covers the time until the video
        // can play.
        showLoading();
        binding.video.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityVideoPlayerBinding) inflateContent(R.layout.activity_video_player);

        hideDivider();
        setToolbarBackground(Color.TRANSPARENT);
        // setElevation exists only from API 21, so older devices keep their default toolbar look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getToolbar().setElevation(0);
        }

        Uri uri = Uri.parse(getIntent().getStringExtra("uri"));
        binding.video.setVideoURI(uri);
        mediaController = new MediaController(this);
        binding.video.setMediaController(mediaController);
        binding.video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Timber.d("%d\n%d", what, extra);
                return false;
            }
        });
        binding.video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Timber.d("completion");
                finish();
            }
        });
        binding.video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                hideLoading();
            }
        });

        // With no connection the screen shows a toast and closes without playing; with a
        // connection, any network type other than WIFI asks first.
        if (NetworkUtils.isNetworkAvailable(VideoPlayerActivity.this)) {
            if (!NetworkUtils.getNetworkType(VideoPlayerActivity.this).equals("WIFI")) {
                new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle)
                        .setTitle("播放提示")
                        .setMessage("您正在使用移动数据流量")
                        .setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startPlayback();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Cancelling also closes the player, since nothing else happens on
                                // this screen without playback.
                                finish();
                            }
                        })
                        .create()
                        .show();
            } else {
                startPlayback();
            }
        } else {
            showToast("网络未连接");
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.video.pause();
    }
}
