// Stand-in for the Google Mobile Ads banner view. The ad service is not rebuilt here: this view
// takes the banner's place in the layouts and loadAd shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Here AdView is a plain View with no children, whereas the real AdView is a ViewGroup.
 */
public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
