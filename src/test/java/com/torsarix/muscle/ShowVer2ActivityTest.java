/*
 * Follows one real path from end to end. A click on the last list row produces an Intent, and that
 * Intent starts ShowVer2Activity. The title, video URI and text must all belong to the 60th
 * exercise.
 */
package com.torsarix.muscle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowVer2ActivityTest {

	@Test
	public void lastRowPlaysLastVideoWithLastExplanation() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Row 59 sends videoIndex 40 and index 29, the last video and the last explanation.
		shadowOf((ListView) main.findViewById(R.id.lists)).performItemClick(59);
		Intent it = shadowOf(main).getNextStartedActivity();
		ShowVer2Activity activity = Robolectric.buildActivity(ShowVer2Activity.class, it).setup().get();

		assertEquals("60. 平板提臀", activity.getTitle());
		VideoView video = (VideoView) activity.findViewById(R.id.vidoeView);
		assertEquals("android.resource://com.torsarix.muscle/" + R.raw.video40,
				shadowOf(video).getVideoURIString());
		String text = ((TextView) activity.findViewById(R.id.content)).getText().toString();
		// Passing the text as the message shows the actual paragraph if the check fails.
		assertTrue(text, text.startsWith("仰卧屈膝，双脚踩地"));
	}
}
