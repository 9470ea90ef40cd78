package com.zalrorix.android.api.util;

import android.content.Context;

/**
 * Turns an error code into the message of the string resource "error_" + code.
 */
public class ErrorCodeUtil {

	/**
	 * A code with no message of its own is shown as it is.
	 */
	public static String convertErrorCode(Context context, String code) {
		int id = context.getResources().getIdentifier("error_" + code, "string",
				context.getPackageName());
		return id == 0 ? code : context.getString(id);
	}
}
