// Stand-in for the AdMob SDK, an ad service: loads answer on the main thread; the ad is a plain dialog.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	Context _context;
	String _adUnitId;
	AdListener _adListener;

	public InterstitialAd(Context context) {
		_context = context;
	}

	public void setAdUnitId(String adUnitId) {
		_adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		_adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		Log.i("InterstitialAd", "loadAd " + _adUnitId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Only an empty unit id fails here; the SDK fails on real load errors.
				if (_adUnitId.isEmpty()) {
					_adListener.onAdFailedToLoad(1);
				} else {
					_adListener.onAdLoaded();
				}
			}
		});
	}

	/**
	 * Shows even with no ad loaded, unlike the SDK.
	 */
	public void show() {
		Dialog dialog = new Dialog(_context, android.R.style.Theme_NoTitleBar_Fullscreen);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				_adListener.onAdClosed();
			}
		});
		dialog.show();
	}
}
