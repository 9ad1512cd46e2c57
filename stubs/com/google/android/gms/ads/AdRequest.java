// Stand-in for the AdMob SDK, an ad service.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		/**
		 * The flag is ignored here.
		 */
		public Builder tagForChildDirectedTreatment(boolean tag) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
