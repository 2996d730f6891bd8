/*
 * Starts MainActivity under Robolectric and checks it only through its views, dialogs, menu and
 * started Intents. The tests cover the 60 numbered rows and the ad banner, the help dialog that
 * shows only on the first launch, the extras that a row click sends to each detail screen, and the
 * rate and share Intents from the menu. One test launches twice and depends on state that lasts
 * from the first launch to the second.
 */
package com.torsarix.muscle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;

import net.youmi.android.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * setupActivity drives the activity through create, start and resume, so views and any dialog
	 * raised at startup already exist when it returns.
	 */
	private MainActivity start() {
		return Robolectric.setupActivity(MainActivity.class);
	}

	@Test
	public void listsSixtyRowsNumberedAcrossBothSets() {
		MainActivity activity = start();
		ListView list = (ListView) activity.findViewById(R.id.lists);
		// The first set gives rows 0 to 29 and the second set gives rows 30 to 59. Numbering runs
		// on across both, so row 30 reads "31.".
		assertEquals(60, list.getAdapter().getCount());
		assertEquals("1. 杠铃深蹲", list.getAdapter().getItem(0));
		assertEquals("31. 杠铃直立划船", list.getAdapter().getItem(30));
		assertEquals("60. 平板提臀", list.getAdapter().getItem(59));
		LinearLayout ads = (LinearLayout) activity.findViewById(R.id.adViewLayout);
		// Under test the first child of adViewLayout is the stub AdView, which measures to zero
		// height.
		assertTrue(ads.getChildAt(0) instanceof AdView);
	}

	@Test
	public void helpDialogShowsOnFirstLaunchOnly() {
		start();
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(help.isShowing());
		help.dismiss();
		// Runs the work posted to the main looper by dismiss before the second launch begins.
		shadowOf(Looper.getMainLooper()).idle();
		start();
		// The count covers both launches, so a total of 1 means the second launch showed no help
		// dialog.
		assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
	}

	@Test
	public void rowClickOpensTheMatchingScreen() {
		MainActivity activity = start();
		ListView list = (ListView) activity.findViewById(R.id.lists);
		// Row 29 is the last row of the first set. It opens ShowActivity with index 30, which is
		// position plus 1.
		shadowOf(list).performItemClick(29);
		// getNextStartedActivity removes the Intent it returns, so the next call sees the
		// following launch.
		Intent gif = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShowActivity.class.getName(), gif.getComponent().getClassName());
		assertEquals("30. 波比跳", gif.getStringExtra("name"));
		assertEquals(30, gif.getIntExtra("index", -1));
		// Row 30 is the first row of the second set. It sends videoIndex 11 and index 0, which are
		// position minus 19 and position minus 30.
		shadowOf(list).performItemClick(30);
		Intent video = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShowVer2Activity.class.getName(), video.getComponent().getClassName());
		assertEquals(11, video.getIntExtra("videoIndex", -1));
		assertEquals(0, video.getIntExtra("index", -1));
	}

	@Test
	public void menuRatesAndSharesTheApp() {
		MainActivity activity = start();
		// clickMenuItem takes the menu item id, so ids 1 and 2 here are the rate and share items.
		shadowOf(activity).clickMenuItem(1);
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.torsarix.muscle", rate.getDataString());
		shadowOf(activity).clickMenuItem(2);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual send Intent in EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		// Only checks that the shared text is present, not what it says.
		assertFalse(share.getStringExtra(Intent.EXTRA_TEXT).isEmpty());
	}
}
