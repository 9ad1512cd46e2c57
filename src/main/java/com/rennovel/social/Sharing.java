/*
 * Shares a link to the app's store page, with a description passed in from native code, through a
 * ShareDialog. setup keeps one instance and refreshes its activity and dialog. shareJNI reads that
 * instance, so it must be called after setup.
 */
package com.rennovel.social;

import android.app.Activity;
import android.net.Uri;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public class Sharing {
	
	protected Activity _activity;
	protected ShareDialog _shareDialog;
	
	private static Sharing _instance = null;
	/**
	 * Later calls replace the activity and dialog, as a recreated activity calls it again.
	 */
	public static final void setup(Activity activity, ShareDialog sharedialog){
		if(_instance == null){
			_instance = new Sharing();
		}	
		_instance._activity = activity;
		_instance._shareDialog = sharedialog;
	}
	
	private Sharing() {
	}

	//-----------------------------layer de chia se----------------------------
	public static void shareJNI(final String des) {
		_instance._activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// The address is built from the running package name, so it always matches the
				// installed app.
				String address = "https://play.google.com/store/apps/details?id=" + _instance._activity.getPackageName();			
				ShareLinkContent content = new ShareLinkContent.Builder()
						.setContentDescription(des).setContentUrl(Uri.parse(address))
						.build();
				
				// When the dialog cannot show this content, nothing happens and the caller
				// receives no error.
				if (_instance._shareDialog.canShow(content)) {
					_instance._shareDialog.show(content);
				}
			}
		});
	}
	
	
}
