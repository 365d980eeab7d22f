// Stand-in for the Google Mobile Ads request. The ad service is not rebuilt here: a request
// carries nothing, and AdView's stand-in loads no ad with it.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
