/*
 * Launches ShowActivity straight from a hand-built Intent and checks three things. The title and
 * the web search both use the name extra. A share copies the asset named by the index into
 * external storage only once and then shares that file. An index with no matching asset shows an
 * "error" toast and starts nothing.
 */
package com.torsarix.muscle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowActivityTest {

	private static final String NAME = "30. 波比跳";

	/**
	 * Example: index 30 makes the activity read the asset "30".
	 */
	private ShowActivity start(int index) {
		Intent it = new Intent().putExtra("name", NAME).putExtra("index", index);
		return Robolectric.buildActivity(ShowActivity.class, it).setup().get();
	}

	@Test
	public void titleAndSearchUseTheName() {
		ShowActivity activity = start(30);
		assertEquals(NAME, activity.getTitle());
		activity.findViewById(R.id.search).performClick();
		Intent search = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
		assertEquals(NAME, search.getStringExtra(SearchManager.QUERY));
	}

	@Test
	public void shareCopiesTheGifOnceThenSharesTheSavedFile() throws Exception {
		ShowActivity activity = start(30);
		// The file name is the name extra plus ".gif" inside a "30muscles" folder. For NAME this
		// gives "30muscles/30. 波比跳.gif".
		File saved = new File(Environment.getExternalStorageDirectory(), "30muscles/" + NAME + ".gif");
		activity.findViewById(R.id.share_gif).performClick();
		byte[] asset;
		try (InputStream is = activity.getAssets().open("30")) {
			asset = is.readAllBytes();
		}
		// The first share must write the asset's bytes unchanged.
		assertArrayEquals(asset, Files.readAllBytes(saved.toPath()));
		assertEquals("图片存储地址：" + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
		assertSharesFile(shadowOf(activity).getNextStartedActivity(), saved);

		// Replaces the file with a single byte. The second share must leave it untouched, which
		// proves the copy is skipped when the file already exists.
		Files.write(saved.toPath(), new byte[] {1});
		activity.findViewById(R.id.share_gif).performClick();
		assertArrayEquals(new byte[] {1}, Files.readAllBytes(saved.toPath()));
		assertSharesFile(shadowOf(activity).getNextStartedActivity(), saved);
	}

	private void assertSharesFile(Intent chooser, File saved) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void shareOfAMissingAssetShowsErrorAndSharesNothing() {
		// Index 31 has no asset "31", so opening it fails.
		ShowActivity activity = start(31);
		activity.findViewById(R.id.share_gif).performClick();
		assertEquals("error", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
