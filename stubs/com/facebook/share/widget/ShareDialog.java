// Stand-in for Facebook's share SDK, a sign-in service: a plain dialog shows the link.
package com.facebook.share.widget;

import android.app.Activity;
import android.app.AlertDialog;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
	Activity _activity;

	public ShareDialog(Activity activity) {
		_activity = activity;
	}

	/**
	 * Only a URL counts here; the SDK also checks share modes.
	 */
	public boolean canShow(ShareLinkContent content) {
		return content._contentUrl != null;
	}

	public void show(ShareLinkContent content) {
		new AlertDialog.Builder(_activity).setMessage(content._contentUrl + "\n" + content._contentDescription).show();
	}
}
