/*
 * Shows a banner ad and an interstitial ad for an AppActivity, and exposes static methods that
 * native code calls. setup builds the single instance, adds a hidden banner to the activity's main
 * layout and starts loading the interstitial. A listener moves the interstitial through NONE,
 * LOADING and LOADED, and it requests a new ad after each close. The static methods and the
 * lifecycle methods read the static instance, so setup must run first.
 */
package com.rennovel.social;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout.LayoutParams;

import com.rennovel.idiomsaga.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.cpp.AppActivity;

public class AdmobBridge {
		
	/**
	 * NONE means no interstitial is held or requested, LOADING means a request is pending, and
	 * LOADED means an ad is ready to show.
	 */
	enum FullAdsState {
		NONE, LOADING, LOADED
	}
	
	AdView _banner;
	AppActivity _activity;
	InterstitialAd _interstitialAd;
	FullAdsState _fullAdsState = FullAdsState.NONE;
	

	/**
	 * Each call to setup replaces this instance.
	 */
	static AdmobBridge instance;
	public static final AdmobBridge setup(AppActivity activity){
		instance = new AdmobBridge();
		instance._activity = activity;
		instance.init();
		return instance;
	}
	
	void init(){
		_banner = new AdView(_activity);
		_banner.setAdSize(AdSize.SMART_BANNER);
		// The banner starts hidden, and showBanner only changes its visibility, so showing or
		// hiding it never reloads the ad.
		_banner.setVisibility(View.INVISIBLE);
		_banner.setBackgroundColor(Color.TRANSPARENT);
		_banner.setAdUnitId(_activity.getResources().getString(R.string.ADMOB_BANNER));
		
		LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER);
		
		_banner.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
		
		// The layout params anchor the banner at the top centre of the activity's main layout.
		_activity.getMainLayout().addView(_banner, param);
		
		_interstitialAd = new InterstitialAd(_activity);
		_interstitialAd.setAdUnitId(_activity.getResources().getString(R.string.ADMOB_FULL));
		_interstitialAd.setAdListener(_adListener);
		
		loadFullAds();
	}
	
	/**
	 * A failed load returns the state to NONE, so the next showFullAds call retries. A close also
	 * returns it to NONE and loads the next ad right away.
	 */
	AdListener _adListener = new AdListener() {
		public void onAdLoaded() {
			_fullAdsState = FullAdsState.LOADED;
		}

		public void onAdFailedToLoad(int errorCode) {
			_fullAdsState = FullAdsState.NONE;
		}

		public void onAdClosed() {
			_fullAdsState = FullAdsState.NONE;
			loadFullAds();
		}
	};
	
	/**
	 * Synchronized so two callers cannot both see NONE and start two loads. The state becomes
	 * LOADING at once, while the actual request is posted to the UI thread.
	 */
	public synchronized void loadFullAds(){
		if(_fullAdsState == FullAdsState.NONE){
			_fullAdsState = FullAdsState.LOADING;
			_activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					_interstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
				}
			});
		}
	}
	
	
	/**
	 * While the state is LOADING, the call does nothing, so a show request made during loading is
	 * dropped rather than queued.
	 */
	public void showFullAds() {
		if(_fullAdsState == FullAdsState.LOADED){
			_activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					_interstitialAd.show();
				}
			});			
		}else if(_fullAdsState == FullAdsState.NONE){
			loadFullAds();
		}
	}
	
	public void showBanner(final boolean visible){
		_activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				_banner.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
			}
		});		
	}

	
	public void onResume() {
		_banner.resume();
	}

	public void onPause() {
		_banner.pause();
	}

	public void onDestroy() {
		_banner.destroy();
	}

	/**
	 * Called before setup, instance is null and these calls throw a NullPointerException.
	 */
	public static void showFullAdsJNI(){
		instance.showFullAds();
	}
	
	public static void showBannerJNI(boolean visible){
		instance.showBanner(visible);
	}
}
