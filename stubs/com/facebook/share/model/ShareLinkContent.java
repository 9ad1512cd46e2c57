// Stand-in for Facebook's share SDK, a sign-in service.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {
	public String _contentDescription;
	public Uri _contentUrl;

	public static class Builder {
		ShareLinkContent _content = new ShareLinkContent();

		public Builder setContentDescription(String contentDescription) {
			_content._contentDescription = contentDescription;
			return this;
		}

		public Builder setContentUrl(Uri contentUrl) {
			_content._contentUrl = contentUrl;
			return this;
		}

		/**
		 * Returns one shared object each time, unlike the SDK, which builds a new one.
		 */
		public ShareLinkContent build() {
			return _content;
		}
	}
}
