/*
 * Opens AboutActivity against the local portal while holding each data fetch in a queue. This lets
 * the test see the loading dialog before the fetch runs and see it gone once the result is
 * delivered. One test walks the rows, their actions, the logo and the back button. The other
 * checks that a portal error code and an unreachable portal each end as a toast with no rows.
 */
package com.zalrorix.b2b.menhu3.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zalrorix.b2b.menhu3.TestHost;
import com.zalrorix.portals_package4013.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	private HttpServer server;

	private List<Runnable> fetches = new ArrayList<Runnable>();

	@Before
	public void setUp() throws Exception {
		server = TestHost.startPortal();
		// Fetches are queued instead of run, so each one starts only when open takes it from the
		// list.
		ShadowPausedAsyncTask.overrideExecutor(fetches::add);
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private AboutActivity open() {
		AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Runs the fetch's background part here, on the test thread; idle then delivers its result
		// on the main thread.
		fetches.remove(0).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		return activity;
	}

	@Test
	public void showsTheRowsAndLogoAndOpensEachRowsAction() throws Exception {
		AboutActivity activity = open();
		int[] labels = {R.string.company_name, R.string.web_website, R.string.mobile_website,
				R.string.email, R.string.tel, R.string.mobile_number, R.string.chuanzhen,
				R.string.contact_address};
		// Parallel to labels: the action and data each row opens, or null where tapping the row
		// starts nothing.
		String[] opens = {null, "VIEW http://www.example.com/", "VIEW http://m.example.com/",
				"SENDTO mailto:info@example.com", "DIAL tel:010-12345678", "DIAL tel:13800138000",
				"DIAL tel:010-87654321", null};
		LinearLayout frame = activity.findViewById(R.id.frame);
		assertEquals(labels.length, frame.getChildCount());
		for (int i = 0; i < labels.length; i++) {
			View row = frame.getChildAt(i);
			assertEquals(activity.getString(labels[i]) + " : ",
					((TextView) row.findViewById(R.id.left)).getText().toString());
			assertEquals(i == labels.length - 1 ? View.GONE : View.VISIBLE,
					row.findViewById(R.id.about_divider).getVisibility());
			TextView right = row.findViewById(R.id.right);
			// Index 2 is the right-hand drawable, which is present exactly on the rows that open
			// something.
			assertEquals(opens[i] != null, right.getCompoundDrawables()[2] != null);
			right.performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			// The action prefix is cut, so android.intent.action.VIEW becomes VIEW.
			assertEquals(opens[i], intent == null ? null
					: intent.getAction().replace("android.intent.action.", "") + " " + intent.getDataString());
		}
		ImageView logo = activity.findViewById(R.id.img);
		// The logo arrives from another thread. This waits up to 100 times 50 ms, idling the main
		// looper after each wait.
		for (int i = 0; i < 100 && logo.getDrawable() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(logo.getDrawable());
		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void errorsShowAsAToastAndNoRows() {
		// The longer /aboutus.xml context wins over / for that path, and its root carries error
		// E1.
		server.createContext("/aboutus.xml", exchange -> TestHost.send(exchange, "<aboutus error=\"E1\"/>".getBytes()));
		AboutActivity activity = open();
		// With no error_E1 string, the code itself is shown.
		assertEquals("E1", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((LinearLayout) activity.findViewById(R.id.frame)).getChildCount());

		// With the server stopped, the fetch cannot connect, which gives net_error and its
		// error_net_error text.
		server.stop(0);
		open();
		assertEquals(activity.getString(R.string.error_net_error), ShadowToast.getTextOfLatestToast());
	}
}
