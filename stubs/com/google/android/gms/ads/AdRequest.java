// Stand-in for the ad SDK's ad request: carries nothing, as no ad service is reached here.
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
