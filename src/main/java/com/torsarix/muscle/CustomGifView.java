/*
 * Plays an animated GIF from the app's assets in a plain view. start decodes the asset into a
 * Movie, and each onDraw picks the frame from elapsed uptime and then invalidates again, so
 * drawing repeats for as long as a movie is loaded.
 */
package com.torsarix.muscle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class CustomGifView extends View {

	private Movie			movie;
	private long			movieStart;

	public CustomGifView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomGifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomGifView(Context context) {
		super(context);
	}

	public void start(int index) {
		setClickable(false);
		try {
			// The asset name is the index written as decimal text, so start(3) opens the asset
			// "3".
			InputStream is = getContext().getAssets().open(index + "");
			movie = Movie.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (movie != null) {
			long now = SystemClock.uptimeMillis();
			if (movieStart == 0) {
				movieStart = now;
			}
			int dur = movie.duration();
			if (dur == 0) {
				dur = 1000;
			}
			// Elapsed time wraps at the duration: 2500 ms into a 1000 ms movie gives frame time
			// 500.
			int relTime = (int) ((now - movieStart) % dur);
			movie.setTime(relTime);
			movie.draw(canvas, 0, 0);
			invalidate();
		}
	}
}
