// Stand-in for the old AdMob SDK's AdView: a plain grey bar of the banner's size that fetches no ad.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {

	/**
	 * The publisher ID is ignored here, while the SDK's AdView uses it to identify the account
	 * when it fetches ads.
	 */
	public AdView(Activity activity, AdSize adSize, String publisherId) {
		super(activity);
		setLayoutParams(new ViewGroup.LayoutParams(adSize.width, adSize.height));
		setBackgroundColor(Color.LTGRAY);
	}

	public void loadAd(AdRequest request) {
		// No ad service here: the banner stays empty.
	}
}
