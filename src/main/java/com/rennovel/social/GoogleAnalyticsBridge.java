/*
 * Sends analytics events and screen views, requested by native code, through one static instance
 * that holds a tracker. setUp must run before either send method, because both read instance and
 * its tracker. Each hit is posted to the activity's UI thread.
 */
package com.rennovel.social;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GoogleAnalyticsBridge {

	Activity _activity;
	
	static GoogleAnalyticsBridge instance;
	public static void setUp(Activity activity){
		instance = new GoogleAnalyticsBridge();
		instance._activity = activity;
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(activity);
		instance._tracker = analytics.newTracker("UA-XXXXXXXX-X");
	}

	Tracker _tracker;
	/**
	 * All four arguments are final so the posted runnable can capture them.
	 */
	public static void sendEventJNI(final String category, final String action, final String label, final long value){
		instance._activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				instance._tracker.send(new HitBuilders.EventBuilder()
						.setCategory(category)
						.setAction(action)
						.setLabel(label)
						.setValue(value)
						.build());
			}
		});
	}
	
	public static void sendScreenNameJNI(final String screenName){
		instance._activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The screen name stays set on the tracker, so it applies to this screen view and
				// to later hits.
				instance._tracker.setScreenName(screenName);
				instance._tracker.send(new HitBuilders.ScreenViewBuilder().build());		
			}
		});
	}

}
