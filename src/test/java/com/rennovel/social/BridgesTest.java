/*
 * Builds the real activity under Robolectric, calls the bridges' static JNI entry points, and
 * checks the views, dialogs and log lines the stub SDKs produce. Analytics hits appear in the GAv4
 * log later, so awaitHit polls for them.
 */
package com.rennovel.social;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.rennovel.social.AdmobBridge.FullAdsState;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BridgesTest {
	ActivityController<AppActivity> _controller;
	View _banner;

	@Before
	public void start() {
		// Lets GAv4 debug lines be recorded, which awaitHit needs in order to see hits.
		ShadowLog.setLoggable("GAv4", Log.DEBUG);
		_controller = Robolectric.buildActivity(AppActivity.class).setup();
		// setup() has already run onCreate through onResume; the banner is taken as the layout's
		// first child.
		_banner = _controller.get().getMainLayout().getChildAt(0);
	}

	@Test
	public void startPutsHiddenBannerAndRequestsInterstitial() {
		assertEquals(View.INVISIBLE, _banner.getVisibility());
		assertEquals(Gravity.TOP | Gravity.CENTER, ((FrameLayout.LayoutParams) _banner.getLayoutParams()).gravity);
		// Index 0 is the load made at setup, before any show call.
		assertEquals("loadAd ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
		_controller.pause();
		assertEquals("pause ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", last("AdView"));
		_controller.resume();
		assertEquals("resume ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", last("AdView"));
	}

	@Test
	public void bannerShowsAndHides() {
		AdmobBridge.showBannerJNI(true);
		assertEquals(View.VISIBLE, _banner.getVisibility());
		AdmobBridge.showBannerJNI(false);
		assertEquals(View.INVISIBLE, _banner.getVisibility());
	}

	@Test
	public void interstitialShowsAndClosingLoadsNext() {
		AdmobBridge.showFullAdsJNI();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		ad.dismiss();
		// Runs the queued main-looper work: the dismiss callback and the reload it starts, which
		// must finish before the state reads LOADED.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
		assertEquals(FullAdsState.LOADED, AdmobBridge.instance._fullAdsState);
	}

	@Test
	public void failedLoadAsksAgainButNeverTwiceAtOnce() {
		// With an empty unit id, every later load fails in the stub.
		AdmobBridge.instance._interstitialAd.setAdUnitId("");
		AdmobBridge.showFullAdsJNI();
		ShadowDialog.getLatestDialog().dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(FullAdsState.NONE, AdmobBridge.instance._fullAdsState);
		// Two show calls without idling add just one load, so three in all: setup's, the one after
		// closing, and this one.
		AdmobBridge.showFullAdsJNI();
		AdmobBridge.showFullAdsJNI();
		assertEquals(3, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void eventHitIsSent() throws Exception {
		GoogleAnalyticsBridge.sendEventJNI("level", "win", "forest", 3);
		awaitHit("t=event", "ec=level", "ea=win", "el=forest", "ev=3");
	}

	@Test
	public void screenNameIsSentAndCarriedByLaterHits() throws Exception {
		GoogleAnalyticsBridge.sendScreenNameJNI("menu");
		awaitHit("t=screenview", "cd=menu");
		GoogleAnalyticsBridge.sendEventJNI("level", "lose", "sea", 1);
		// cd=menu on this event shows that the screen name set above is kept for later hits.
		awaitHit("t=event", "ea=lose", "cd=menu");
	}

	@Test
	public void shareShowsStoreLinkAndDescription() {
		// Recreating first proves sharing uses the newest activity, not the one from start().
		_controller.recreate();
		Sharing.shareJNI("Play with me");
		assertSame(_controller.get(), ((ContextWrapper) ShadowAlertDialog.getLatestDialog().getContext()).getBaseContext());
		assertEquals("https://play.google.com/store/apps/details?id=com.rennovel.idiomsaga\nPlay with me",
				shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
	}

	/**
	 * Throws if the tag has logged nothing.
	 */
	String last(String tag) {
		java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.get(logs.size() - 1).msg;
	}

	/**
	 * Polls up to 100 times, 100 ms apart, for one GAv4 line with the delivery marker and every
	 * field, matched by substring; on timeout it fails, listing all GAv4 lines.
	 */
	void awaitHit(String... fields) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
				boolean all = item.msg.contains("Hit delivery requested");
				for (String field : fields) {
					all &= item.msg.contains(field);
				}
				if (all) {
					return;
				}
			}
			Thread.sleep(100);
		}
		fail(ShadowLog.getLogsForTag("GAv4").toString());
	}
}
