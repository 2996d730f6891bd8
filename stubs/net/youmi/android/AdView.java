// Stand-in for the ad SDK's banner view: it reaches no ad server, so it shows no banner, takes no
// height, and tells its listener that it could not connect.
package net.youmi.android;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdViewListener(AdViewListener listener) {
		// This stub calls onConnectFailed at once, where the real SDK calls back only after an ad
		// request fails.
		listener.onConnectFailed(this);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
	}
}
