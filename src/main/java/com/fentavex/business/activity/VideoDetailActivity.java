/*
 * Shows one uploaded pet video passed as the Serializable extra "info": its upload time, a preview
 * image and a VideoView pointed at its URL. Playback starts only from the play button, which first
 * asks for confirmation when the connection is not Wi-Fi. startPlayback reveals the video layout
 * and hides the button. Completion and onPause bring the button back so the video can be started
 * again.
 */
package com.fentavex.business.activity;

import android.content.DialogInterface;
import android.binding.BindingUtil;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.MediaController;

import com.bumptech.glide.Glide;
import com.fentavex.business.R;
import com.fentavex.business.bean.PetVideo;
import com.fentavex.business.databinding.ActivityVideoDetailBinding;
import com.fentavex.business.util.NetworkUtils;

import timber.log.Timber;

public class VideoDetailActivity extends BaseActivity {

    private ActivityVideoDetailBinding binding;
    private PetVideo petVideo;
    private MediaController mediaController;

    private void initViews() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);

        // Lays the list out as a grid of two columns.
        binding.list.setLayoutManager(new GridLayoutManager(VideoDetailActivity.this, 2));

        binding.timeText.setText(petVideo.getUploadTime());
        Glide.with(VideoDetailActivity.this)
                .load(petVideo.getVideoImg())
                .into(binding.background);
        // The view is given the remote URL at once, but nothing plays until startPlayback calls
        // start.
        Uri uri = Uri.parse(petVideo.getVideoUrl());
        binding.video.setVideoURI(uri);
        binding.video.setMediaController(mediaController);
        binding.video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Timber.d("%d\n%d", what, extra);
                // Returning false leaves the error to VideoView's default handling after it is
                // logged.
                return false;
            }
        });
        binding.video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Timber.d("completion");
                // Shows the play button again so the finished video can be replayed.
                binding.playButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The video layout stays hidden until the first play.
     */
    private void startPlayback() {
        binding.videoLayout.setVisibility(View.VISIBLE);
        binding.playButton.setVisibility(View.GONE);
        binding.video.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingUtil.bindContent(this, R.layout.activity_video_detail);
        setTitle("");

        petVideo = (PetVideo) getIntent().getSerializableExtra("info");

        mediaController = new MediaController(this);

        initViews();

        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any network type other than WIFI shows a confirmation before playing, while
                // Wi-Fi plays at once.
                if (!NetworkUtils.getNetworkType(VideoDetailActivity.this).equals("WIFI")) {
                    new AlertDialog.Builder(VideoDetailActivity.this,
                            R.style.CustomAlertDialogStyle)
                            .setTitle("上传提示")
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
                                }
                            })
                            .create()
                            .show();
                } else {
                    startPlayback();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Shows the play button again on pause so the paused video can be resumed from it.
        binding.playButton.setVisibility(View.VISIBLE);
        binding.video.pause();
    }
}
