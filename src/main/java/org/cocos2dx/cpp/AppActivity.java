/*
 * Shows an empty FrameLayout as the whole screen, then hands this activity to the ad, analytics
 * and sharing bridges; afterwards resume, pause and destroy are passed to the ad bridge.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.facebook.share.widget.ShareDialog;
import com.rennovel.social.AdmobBridge;
import com.rennovel.social.GoogleAnalyticsBridge;
import com.rennovel.social.Sharing;

public class AppActivity extends Activity {

	FrameLayout _mainLayout;
	AdmobBridge _admob;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_mainLayout = new FrameLayout(this);
		setContentView(_mainLayout);
		// The lifecycle methods below use _admob with no null check, so it must be set here.
		_admob = AdmobBridge.setup(this);
		GoogleAnalyticsBridge.setUp(this);
		Sharing.setup(this, new ShareDialog(this));
	}

	public FrameLayout getMainLayout() {
		return _mainLayout;
	}

	@Override
	protected void onResume() {
		super.onResume();
		_admob.onResume();
	}

	@Override
	protected void onPause() {
		_admob.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		_admob.onDestroy();
		super.onDestroy();
	}
}
