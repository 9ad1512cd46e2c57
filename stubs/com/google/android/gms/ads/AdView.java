// Stand-in for the AdMob SDK, an ad service: a plain view that logs its calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	String _adUnitId;

	public AdView(Context context) {
		super(context);
	}

	/**
	 * The size is ignored; the SDK applies it.
	 */
	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String adUnitId) {
		_adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		log("loadAd");
	}

	public void resume() {
		log("resume");
	}

	public void pause() {
		log("pause");
	}

	public void destroy() {
		log("destroy");
	}

	void log(String call) {
		Log.i("AdView", call + " " + _adUnitId);
	}
}
