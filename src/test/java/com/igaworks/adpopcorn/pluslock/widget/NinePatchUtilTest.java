package com.igaworks.adpopcorn.pluslock.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Hosts;

@RunWith(RobolectricTestRunner.class)
public class NinePatchUtilTest {

	@Test
	public void bottomAndRightMarkersGiveThePaddingAndTheBorderIsCutOff() {
		// 20 x 12 inside the border; content runs from x 4 to 15 and from y 2 to 8.
		Bitmap raw = Bitmap.createBitmap(22, 14, Bitmap.Config.ARGB_8888);
		for (int x = 5; x <= 16; x++) raw.setPixel(x, 13, Color.BLACK);
		for (int y = 3; y <= 9; y++) raw.setPixel(21, y, Color.BLACK);
		raw.setPixel(10, 0, Color.BLACK);
		raw.setPixel(0, 6, Color.BLACK);

		NinePatchDrawable drawable = NinePatchUtil.createNinePatch(Hosts.context().getResources(), raw);

		Rect padding = new Rect();
		drawable.getPadding(padding);
		assertEquals(new Rect(4, 2, 4, 3), padding);
		assertEquals(20, drawable.getIntrinsicWidth());
		assertEquals(12, drawable.getIntrinsicHeight());
	}

	@Test
	public void densityNameFollowsTheScreen() {
		android.content.res.Resources resources = Hosts.context().getResources();
		resources.getDisplayMetrics().densityDpi = 480;
		assertEquals("xxhdpi", NinePatchUtil.getDensityName(resources));
		resources.getDisplayMetrics().densityDpi = 320;
		assertEquals("xhdpi", NinePatchUtil.getDensityName(resources));
	}
}
