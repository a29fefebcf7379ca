/*
 * Launches AndroidLauncher under Robolectric and checks the view tree and window flags it sets up,
 * with no game frames run.
 */
package com.selvetor.monstergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	@Test
	public void startBuildsGameViewWithBannerBelowInFullScreen() {
		AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();

		// The content frame's first child is expected to be a RelativeLayout holding exactly the
		// libGDX view first and the banner second.
		ViewGroup content = activity.findViewById(android.R.id.content);
		RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
		assertEquals(2, layout.getChildCount());
		assertSame(((AndroidGraphics) activity.getGraphics()).getView(), layout.getChildAt(0));
		AdView banner = (AdView) layout.getChildAt(1);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		// The rules array is indexed by verb, and RelativeLayout.TRUE there means the banner is
		// pinned to the layout's bottom edge.
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		float density = activity.getResources().getDisplayMetrics().density;
		// AdView measures its ad size's 50 dp times the density, so at density 1.5 this expects 75
		// pixels.
		assertEquals(Math.round(50 * density), banner.getMeasuredHeight());

		// Both flags are single bits in the window attributes' flags, so each is tested with a
		// mask.
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}
}
