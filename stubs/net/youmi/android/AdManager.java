// Stand-in for the ad SDK's AdManager: ads are not rebuilt here, so init only takes the app's keys.
package net.youmi.android;

import android.content.Context;

public class AdManager {

	public static void init(Context context, String appId, String appSecret, int interval,
			boolean testMode) {
	}
}
