package com.zalrorix.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a web address, mail or phone number to the system's apps.
 */
public class SystemIntentUtil {

	public static void openBrowser(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static void goEmail(Context context, String to, String subject, String text,
			String[] cc, String[] bcc) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		intent.putExtra(Intent.EXTRA_CC, cc);
		intent.putExtra(Intent.EXTRA_BCC, bcc);
		context.startActivity(intent);
	}

	// The dialer, with the number: the user places the call.
	public static void gotoTel(Context context, String number) {
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
	}
}
