// Stand-in for the ad SDK's listener interface, with the callbacks the app implements.
package net.youmi.android;

public interface AdViewListener {

	void onConnectFailed(AdView adView);

	void onAdViewSwitchedAd(AdView adView);
}
