package com.igaworks.adpopcorn.pluslock.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import testsupport.Hosts;

@RunWith(RobolectricTestRunner.class)
public class ContentCacheManagerTest {

	private static final String MEDIA = "http://127.0.0.1:18765/media/";

	@Before
	public void startServer() throws Exception {
		Hosts.startAdServer();
		ContentCacheManager.init(Hosts.context());
	}

	@Test
	public void cachedVideoIsAnsweredByItsLocalPath() throws Exception {
		String url = MEDIA + "video_001.mp4";
		assertNull(ContentCacheManager.getCachedPath(url, true));

		ContentCacheManager.cache(url);
		Hosts.await(() -> ContentCacheManager.getCachedPath(url, true) != null);

		assertArrayEquals(Files.readAllBytes(new File("stubs/adserver/media/video_001.mp4").toPath()),
				Files.readAllBytes(new File(ContentCacheManager.getCachedPath(url, true)).toPath()));
		assertNull(ContentCacheManager.getCachedPath(url, false));
	}

	@Test
	public void imageIsHandedOverOnlyWhileTheViewStillWantsIt() throws Exception {
		ImageView view = new ImageView(Hosts.context());
		List<Bitmap> loaded = new ArrayList<Bitmap>();

		ContentCacheManager.loadImage(MEDIA + "card_news.png", view, 100, 100, loaded::add);
		Hosts.await(() -> loaded.size() == 1);
		// 330 x 475 halved once still covers 100 x 100.
		assertEquals(165, loaded.get(0).getWidth());
		assertTrue(ContentCacheManager.getCachedPath(MEDIA + "card_news.png", false) != null);

		ContentCacheManager.loadImage(MEDIA + "card_video.png", view, 100, 100, loaded::add);
		ContentCacheManager.loadImage(MEDIA + "missing.png", view, 100, 100, loaded::add);
		Hosts.await(() -> loaded.size() == 2);
		// the card_video answer, which the view no longer wants, has had time to arrive
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, loaded.size());
		assertNull(loaded.get(1));
		assertNull(ContentCacheManager.getCachedPath(MEDIA + "missing.png", false));
	}
}
