package com.igaworks.adpopcorn.pluslock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.igaworks.adpopcorn.pluslock.IgawPlusLockService;
import com.igaworks.adpopcorn.pluslock.a.PlusLockHelper;
import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;
import com.igaworks.adpopcorn.pluslock.activity.PlusLockRewardAdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import testsupport.Hosts;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

	private Context context;
	private ActivityController<PlusLockActivity> lockScreen;

	@Before
	public void startServer() throws Exception {
		Hosts.startAdServer();
		context = Hosts.context();
		ContentsCardUILayout.instance = null;
	}

	/**
	 * Opens the lock screen and waits until the current card's image is shown.
	 */
	private ContentsCardUILayout showLockScreen() throws Exception {
		activate();
		lockScreen = Robolectric.buildActivity(PlusLockActivity.class).setup();
		Hosts.await(() -> ContentsCardUILayout.instance != null && ContentsCardUILayout.instance.mainImage.getDrawable() != null);
		return ContentsCardUILayout.instance;
	}

	private static String shown(android.widget.ImageView image) {
		String url = (String) image.getTag();
		return url.substring(url.lastIndexOf('/') + 1);
	}

	/**
	 * A finger drag over the cards by dx, dy px, then the animations it starts run to their end.
	 */
	private void drag(ContentsCardUILayout layout, float dx, float dy) throws Exception {
		long t = SystemClock.uptimeMillis();
		float x = 160, y = 300;
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
		}
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	private void activate() {
		PlusLockHelper.saveBooleanData(context, "activate_lockcreen", true);
		PlusLockHelper.saveData(context, "activate_package_name", context.getPackageName());
	}

	private Intent nextStartedActivity() {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void screenOffAndLockScreenBroadcastOpenTheLockScreenOnlyWhenActivated() {
		Robolectric.buildService(IgawPlusLockService.class).create().startCommand(0, 1);

		context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		assertNull(nextStartedActivity());

		activate();
		context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		assertEquals(PlusLockActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
		PlusLockHelper.sendLockScreenBroadcast(context);
		assertEquals(PlusLockActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void lockScreenShowsTheServersCards() throws Exception {
		ContentsCardUILayout layout = showLockScreen();

		assertEquals("card_news.png", shown(layout.mainImage));
		assertEquals("card_video.png", shown(layout.secondaryImage));
		assertEquals("card_install.png", shown(layout.tertiaryImage));
		assertTrue(layout.mainImage.getBackground() instanceof android.graphics.drawable.NinePatchDrawable);
		assertEquals("+1P", ((android.widget.TextView) layout.leftPanel.getChildAt(0)).getText().toString());
		assertEquals("+5P", layout.rightRewardText.getText().toString());
	}

	@Test
	public void swipingUpAndDownMovesThroughTheCards() throws Exception {
		ContentsCardUILayout layout = showLockScreen();

		drag(layout, 0, -200);
		assertEquals("card_video.png", shown(layout.mainImage));
		assertEquals("card_install.png", shown(layout.secondaryImage));
		assertEquals("+10P", ((android.widget.TextView) layout.infoLayout.getChildAt(1)).getText().toString());
		assertEquals(layout.strings.watchVideoText, layout.titleText.getText().toString());

		drag(layout, 0, 200);
		drag(layout, 0, 200);
		assertEquals("card_install.png", shown(layout.mainImage));
		assertEquals(1f, layout.mainImage.getScaleX(), 0f);
	}

	@Test
	public void shortDragSpringsBackWithoutMoving() throws Exception {
		ContentsCardUILayout layout = showLockScreen();

		drag(layout, 0, -40);
		drag(layout, 40, 0);

		assertEquals("card_news.png", shown(layout.mainImage));
		assertEquals(layout.mainImageY, layout.mainImage.getY(), 0.5f);
		assertEquals(0f, layout.mainContainer.getX(), 0.5f);
		assertTrue(!PlusLockActivity.plusLockActivity.isFinishing());
	}

	@Test
	public void swipingRightUnlocks() throws Exception {
		ContentsCardUILayout layout = showLockScreen();
		PlusLockActivity lockScreen = PlusLockActivity.plusLockActivity;

		drag(layout, 200, 0);

		assertTrue(lockScreen.isFinishing());
	}

	@Test
	public void swipingLeftOpensTheCardsPage() throws Exception {
		ContentsCardUILayout layout = showLockScreen();
		PlusLockActivity lockScreen = PlusLockActivity.plusLockActivity;

		drag(layout, -200, 0);

		Intent page = nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString().endsWith("/page/news"));
		assertTrue(lockScreen.isFinishing());
	}

	/**
	 * Swipes up to the video card and lets Android report its video prepared.
	 */
	private ContentsCardUILayout playVideoCard() throws Exception {
		ContentsCardUILayout layout = showLockScreen();
		drag(layout, 0, -200);
		shadowOf(layout.videoView).getOnPreparedListener().onPrepared(null);
		shadowOf(Looper.getMainLooper()).idle();
		return layout;
	}

	private ActivityController<PlusLockRewardAdActivity> openRewardVideo(ContentsCardUILayout layout, int position) throws Exception {
		layout.videoView.seekTo(position);
		drag(layout, -200, 0);
		Intent reward = nextStartedActivity();
		assertEquals(PlusLockRewardAdActivity.class.getName(), reward.getComponent().getClassName());
		lockScreen.pause();
		return Robolectric.buildActivity(PlusLockRewardAdActivity.class, reward).setup();
	}

	private static VideoView videoOf(PlusLockRewardAdActivity activity) {
		return (VideoView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
	}

	@Test
	public void cardVideoPlaysPausesAndResumesWhereItStopped() throws Exception {
		ContentsCardUILayout layout = playVideoCard();

		assertTrue(layout.videoView.isPlaying());
		assertEquals(View.GONE, layout.loadingView.getVisibility());
		assertEquals(View.VISIBLE, layout.pauseButton.getVisibility());

		layout.videoView.seekTo(1200);
		layout.pauseButton.performClick();
		assertTrue(!layout.videoView.isPlaying());
		assertEquals(1200, PlusLockHelper.loadCustomInt(context, "pluslock_video_pause_time", "video_001", -1));

		layout.videoView.seekTo(0);
		layout.playIcon.performClick();
		assertTrue(layout.videoView.isPlaying());
		assertEquals(1200, layout.videoView.getCurrentPosition());
	}

	@Test
	public void cardVideoPlayedToTheEndShowsAsWatched() throws Exception {
		ContentsCardUILayout layout = playVideoCard();

		shadowOf(layout.videoView).getOnCompletionListener().onCompletion(null);

		assertTrue(layout.isCompleted);
		assertTrue(PlusLockHelper.isExistData(context, "pluslock_already_complete_video", "video_001"));
		assertEquals(layout.strings.videoWatchedText, layout.titleText.getText().toString());
		assertEquals(View.INVISIBLE, layout.rightRewardText.getVisibility());
	}

	@Test
	public void swipingLeftOnAnUnfinishedVideoPlaysTheRewardVideoFromThePositionReached() throws Exception {
		ContentsCardUILayout layout = playVideoCard();

		PlusLockRewardAdActivity reward = openRewardVideo(layout, 1500).get();

		VideoView video = videoOf(reward);
		assertTrue(video.isPlaying());
		assertEquals(1500, video.getCurrentPosition());
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		assertTrue(reward.isFinishing());
		assertTrue(layout.isCompleted);
		assertTrue(PlusLockHelper.isExistData(context, "pluslock_already_complete_video", "video_001"));
	}

	@Test
	public void leavingTheRewardVideoEarlyResumesTheCardAtThatPosition() throws Exception {
		ContentsCardUILayout layout = playVideoCard();
		ActivityController<PlusLockRewardAdActivity> reward = openRewardVideo(layout, 1500);

		videoOf(reward.get()).seekTo(2500);
		reward.pause();
		lockScreen.resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

		assertTrue(!layout.isCompleted);
		assertTrue(layout.videoView.isPlaying());
		assertEquals(2500, layout.videoView.getCurrentPosition());
	}

	@Test
	public void swipingLeftOnAFinishedVideoOpensItsRedirectUrl() throws Exception {
		ContentsCardUILayout layout = playVideoCard();
		shadowOf(layout.videoView).getOnCompletionListener().onCompletion(null);

		drag(layout, -200, 0);

		Intent page = nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString().endsWith("/page/video_001"));
	}

	@Test
	public void withoutCardListTheLockScreenStillUnlocks() throws Exception {
		Hosts.metaData().putString("pluslock_server_url", "http://127.0.0.1:1");
		activate();
		lockScreen = Robolectric.buildActivity(PlusLockActivity.class).setup();
		Hosts.await(() -> ContentsCardUILayout.instance != null);

		drag(ContentsCardUILayout.instance, 200, 0);

		assertTrue(lockScreen.get().isFinishing());
	}

	@Test
	public void layoutWithoutKeyListIsBuilt() {
		ContentsCardUILayout layout = new ContentsCardUILayout(context, 720, 1.0, 1.0, "P", null);

		assertEquals(layout, ContentsCardUILayout.instance);
	}

	@Test
	public void withAutoPlayOffTheVideoWaitsForThePlayIcon() throws Exception {
		PlusLockHelper.saveBooleanData(context, "pluslock_auto_play_onoff", false);
		ContentsCardUILayout layout = showLockScreen();
		drag(layout, 0, -200);
		shadowOf(layout.videoView).getOnPreparedListener().onPrepared(null);
		assertTrue(!layout.videoView.isPlaying());

		layout.playIcon.performClick();

		assertTrue(layout.videoView.isPlaying());
	}
}
