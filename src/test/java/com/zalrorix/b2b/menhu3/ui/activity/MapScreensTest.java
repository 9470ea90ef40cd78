/*
 * Checks the map screens. The detail screen fetches an entry from the local portal and shows one
 * marker centred on it, no marker, or a toast. The nearby example screen waits for a device
 * location and its address, then marks the given entries and the device. Markers and popups are
 * read from, and tapped through, the map of the last opened screen.
 */
package com.zalrorix.b2b.menhu3.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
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
import com.zalrorix.b2b.menhu3.service.util.BaiduMapUtil;
import com.zalrorix.b2b.menhu3.service.util.LocationUtil;
import com.zalrorix.portals_package4013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapScreensTest.DeviceGeocoder.class)
public class MapScreensTest {

	/** Example of the nearby mode: locates the device, then shows the given entries around it. */
	public static class NearbyExampleActivity extends BaseAroundActivity {

		/**
		 * Set by the test before the screen is built, since Robolectric creates the activity
		 * itself.
		 */
		static List<YellowPageModel> entries;

		@Override
		protected void initViews() {
			// As on the detail screen, the map SDK is started before the layout with its MapView
			// is set.
			BaiduMapUtil.getInstance(this);
			setContentView(R.layout.yellow_page_map);
			super.initViews();
		}

		@Override
		protected void initData() {
			LocationUtil locationUtil = new LocationUtil(this);
			locationUtil.setMyLocationListener(new LocationUtil.MyLocationListener() {

				@Override
				public void locationSucc(double longitude, double latitude, String addr) {
					// Runs once a location arrives and passes the entries along with the device's
					// latitude, longitude and address.
					initItem(entries, latitude, longitude, addr);
				}

				@Override
				public void locationFail() {
				}
			});
			locationUtil.startLocation();
		}
	}

	private BaiduMap map;

	// Robolectric's Geocoder keeps its addresses per instance.
	@Implements(Geocoder.class)
	public static class DeviceGeocoder {

		/**
		 * Static because the location client makes a new Geocoder for every report, and each one
		 * must return this list.
		 */
		static List<Address> addresses;

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			return addresses;
		}
	}

	private Activity open(Class<? extends Activity> screen, Intent intent) {
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		// Replaced on every open, so later checks see only the newest screen's map.
		map = ((MapView) activity.findViewById(R.id.baidu_mapview)).getMap();
		return activity;
	}

	/** Taps the marker and checks the popup's text and arrow. */
	private void tap(Marker marker, String text, int arrow) {
		map.tapMarker(marker);
		// The popup view is read from the map's current info window after the tap.
		View popup = map.infoWindow.bitmapDescriptor.view;
		assertEquals(text, ((TextView) popup.findViewById(R.id.poptext)).getText().toString());
		assertEquals(arrow, popup.findViewById(R.id.arror_img).getVisibility());
	}

	/**
	 * A delta of 0 demands exact equality, so the parsed coordinates must match the literals
	 * exactly.
	 */
	private static void assertAt(double latitude, double longitude, LatLng at) {
		assertEquals(latitude, at.latitude, 0);
		assertEquals(longitude, at.longitude, 0);
	}

	@Test
	public void detailScreenShowsTheEntryNoneForBadCoordinatesAndAMissingOneAsAToast() throws Exception {
		HttpServer server = TestHost.startPortal();
		// Runs each fetch at once on the calling thread, so it finishes during setup.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Activity activity = open(YellowPageDetailActivity.class, new Intent().putExtra("enterModel", "1"));
		assertEquals("示例五金店", ((TextView) activity.findViewById(R.id.titlestr)).getText().toString());
		assertEquals(1, map.markers.size());
		Marker marker = map.markers.get(0);
		assertEquals(R.drawable.maptips, marker.icon.resourceId);
		assertAt(39.915, 116.404, marker.getPosition());
		assertAt(39.915, 116.404, map.center);
		tap(marker, "示例五金店", View.GONE);
		// Entry 2's coordinates cannot be placed, so this screen shows no marker.
		open(YellowPageDetailActivity.class, new Intent().putExtra("enterModel", "2"));
		assertEquals(0, map.markers.size());

		// No file named 404 exists, so the server answers 404. The URL stream then throws an
		// IOException and the screen toasts the net_error text.
		open(YellowPageDetailActivity.class, new Intent().putExtra("enterModel", "404"));
		assertEquals(activity.getString(R.string.error_net_error), ShadowToast.getTextOfLatestToast());
		server.stop(0);
	}

	@Test
	public void nearbyMapShowsTheEntriesAroundMeAndOpensOne() {
		Location me = new Location(LocationManager.GPS_PROVIDER);
		me.setLatitude(39.9);
		me.setLongitude(116.4);
		// Sets the last known GPS location that the location client reads on each report.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(me);
		Address address = new Address(Locale.CHINA);
		address.setAddressLine(0, "北京市东城区");
		DeviceGeocoder.addresses = Collections.singletonList(address);
		// Entry C has a blank latitude and gets no marker, so the three markers are A, B and the
		// device, in that order.
		NearbyExampleActivity.entries = Arrays.asList(new YellowPageModel("1", "A", "39.915", "116.404"),
				new YellowPageModel("2", "B", "39.921", "116.412"),
				new YellowPageModel("3", "C", " ", "116.4"));
		Activity activity = open(NearbyExampleActivity.class, null);
		// Gives the location client's delayed reports five seconds to run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(3, map.markers.size());
		Marker entry = map.markers.get(1);
		assertAt(39.921, 116.412, entry.getPosition());
		assertEquals(R.drawable.targetposition, entry.icon.resourceId);
		Marker mine = map.markers.get(2);
		assertAt(39.9, 116.4, mine.getPosition());
		assertAt(39.9, 116.4, map.center);

		tap(mine, activity.getString(R.string.personal_curr_position) + "北京市东城区", View.GONE);
		// Tapping the device's own popup only closes it.
		map.tapInfoWindow();
		assertNull(map.infoWindow);

		tap(entry, "B", View.VISIBLE);
		// Tapping an entry's popup opens its detail screen with the entry id under enterModel.
		map.tapInfoWindow();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(YellowPageDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("2", intent.getStringExtra("enterModel"));
	}
}
