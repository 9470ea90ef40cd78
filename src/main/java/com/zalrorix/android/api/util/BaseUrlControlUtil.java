package com.zalrorix.android.api.util;

import android.content.Context;

/**
 * Base of the app's URL builders; reads the main URL that every portal request starts from.
 */
public class BaseUrlControlUtil {

	protected Context context;

	public BaseUrlControlUtil(Context context) {
		this.context = context;
	}

	// The stored main URL, or the built-in default when it is missing or empty.
	public static String getMainUrl(Context context) {
		String url = context.getSharedPreferences("Url_Preferences", Context.MODE_PRIVATE)
				.getString("main_url", "");
		if (url == null || url.equals("")) {
			url = context.getString(com.zalrorix.base.android.R.string.mainurl_replace);
		}
		return url;
	}
}
