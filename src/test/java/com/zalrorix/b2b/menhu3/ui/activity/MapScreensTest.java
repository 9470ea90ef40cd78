package com.zalrorix.b2b.menhu3.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.sun.net.httpserver.HttpServer;
import com.zalrorix.b2b.menhu3.TestHost;
import com.zalrorix.b2b.menhu3.service.model.YellowPageModel;
import com.zalrorix.portals_package4013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestHost.DeviceGeocoder.class)
public class MapScreensTest {

	private BaiduMap map;

	private Activity open(Class<? extends Activity> screen, Intent intent) {
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		map = ((MapView) activity.findViewById(R.id.baidu_mapview)).getMap();
		return activity;
	}

	/** Taps the marker and checks the popup's text and arrow. */
	private void tap(Marker marker, String text, int arrow) {
		map.tapMarker(marker);
		View popup = map.getInfoWindow().bitmapDescriptor.view;
		assertEquals(text, ((TextView) popup.findViewById(R.id.poptext)).getText().toString());
		assertEquals(arrow, popup.findViewById(R.id.arror_img).getVisibility());
	}

	private static void assertAt(double latitude, double longitude, LatLng at) {
		assertEquals(latitude, at.latitude, 0);
		assertEquals(longitude, at.longitude, 0);
	}

	@Test
	public void detailScreenShowsTheEntryAndAMissingOneAsAToast() throws Exception {
		HttpServer server = TestHost.startPortal();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Activity activity = open(YellowPageDetailActivity.class, new Intent().putExtra("enterModel", "1"));
		assertEquals("示例五金店", ((TextView) activity.findViewById(R.id.titlestr)).getText().toString());
		assertEquals(1, map.getMarkers().size());
		Marker marker = map.getMarkers().get(0);
		assertEquals(R.drawable.maptips, marker.getIcon().resourceId);
		assertAt(39.915, 116.404, marker.getPosition());
		assertAt(39.915, 116.404, map.getCenter());
		tap(marker, "示例五金店", View.GONE);

		open(YellowPageDetailActivity.class, new Intent().putExtra("enterModel", "404"));
		assertEquals(activity.getString(R.string.error_net_error), ShadowToast.getTextOfLatestToast());
		server.stop(0);
	}

	@Test
	public void nearbyMapShowsTheEntriesAroundMeAndOpensOne() {
		TestHost.setPosition(39.9, 116.4, "北京市东城区");
		NearbyExampleActivity.entries = Arrays.asList(new YellowPageModel("1", "A", "39.915", "116.404"),
				new YellowPageModel("2", "B", "39.921", "116.412"));
		Activity activity = open(NearbyExampleActivity.class, null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(3, map.getMarkers().size());
		Marker entry = map.getMarkers().get(1);
		assertAt(39.921, 116.412, entry.getPosition());
		assertEquals(R.drawable.targetposition, entry.getIcon().resourceId);
		Marker mine = map.getMarkers().get(2);
		assertAt(39.9, 116.4, mine.getPosition());
		assertAt(39.9, 116.4, map.getCenter());

		tap(mine, activity.getString(R.string.personal_curr_position) + "北京市东城区", View.GONE);
		map.tapInfoWindow();
		assertNull(map.getInfoWindow());

		tap(entry, "B", View.VISIBLE);
		map.tapInfoWindow();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(YellowPageDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("2", intent.getStringExtra("enterModel"));
	}
}
