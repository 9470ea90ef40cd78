package com.zalrorix.android.api.util;

import android.content.Context;

/**
 * Turns an error code into the message of the string resource "error_" + code, or the code
 * itself when it has none.
 */
public class ErrorCodeUtil {

	public static String convertErrorCode(Context context, String code) {
		int id = context.getResources().getIdentifier("error_" + code, "string",
				context.getPackageName());
		return id == 0 ? code : context.getString(id);
	}
}
