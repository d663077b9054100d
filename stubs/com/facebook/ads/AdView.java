// Stand-in for the Facebook Audience Network SDK's banner (an outside ad service): an empty view that
// loads no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	public void loadAd() {
	}

}
