/*
 * Plays the video in a full-screen VideoView and reports back to the card layout exactly once,
 * through handBack. That happens either when the video completes or when the activity is paused
 * before then.
 */
package com.igaworks.adpopcorn.pluslock.activity;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.igaworks.adpopcorn.pluslock.cache.ContentCacheManager;
import com.igaworks.adpopcorn.pluslock.ui.ContentsCardUILayout;

/**
 * Plays a card's video full screen from the extra "seekTime". When it ends, the card hears -1
 * (watched); leaving it earlier hands the card the position reached.
 */
public class PlusLockRewardAdActivity extends Activity {

	private VideoView videoView;
	private boolean handedBack = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout root = new FrameLayout(this);
		root.setBackgroundColor(Color.BLACK);
		videoView = new VideoView(this);
		root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
		setContentView(root);

		String videoUrl = getIntent().getStringExtra("videoURL");
		// The cached file is preferred; without one, the remote address is streamed.
		String localPath = ContentCacheManager.getCachedPath(videoUrl, true);
		if (localPath != null) {
			videoView.setVideoPath(localPath);
		} else {
			videoView.setVideoURI(Uri.parse(videoUrl));
		}
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mediaPlayer) {
				handBack(-1);
			}
		});
		int seekTime = getIntent().getIntExtra("seekTime", 0);
		// Zero or a missing extra starts from the beginning.
		if (seekTime > 0) videoView.seekTo(seekTime);
		videoView.start();
	}

	@Override
	protected void onPause() {
		if (!handedBack) handBack(videoView.getCurrentPosition());
		super.onPause();
	}

	private void handBack(int position) {
		// Set first, so the onPause caused by the finish below skips a second report with a
		// position.
		handedBack = true;
		videoView.stopPlayback();
		// The report is skipped when no card layout instance exists, but the activity still
		// finishes.
		if (ContentsCardUILayout.instance != null) ContentsCardUILayout.instance.resumeFromPosition(position);
		finish();
	}
}
