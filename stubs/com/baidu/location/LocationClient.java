package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location client: while started it reports the device's last known GPS
 * location, with the address Android's Geocoder gives for it, on requestLocation and then every
 * scanSpan ms on the main thread.
 */
public class LocationClient {

	private Context context;

	private LocationClientOption option = new LocationClientOption();

	private List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

	private Handler handler = new Handler(Looper.getMainLooper());

	private boolean started;

	private Runnable scan = new Runnable() {
		@Override
		public void run() {
			report();
			if (started && option.scanSpan > 0) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
		this.context = context;
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
		handler.postDelayed(scan, option.scanSpan);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(scan);
	}

	public boolean isStarted() {
		return started;
	}

	public void requestLocation() {
		if (started) {
			report();
		}
	}

	private void report() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Reads only Android's last known GPS location and never takes a fix itself. The real
		// Baidu client determines the position on its own, also from network sources.
		Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		BDLocation result;
		if (location == null) {
			result = new BDLocation(62, 0, 0, null);
		} else {
			String addr = null;
			try {
				List<Address> addresses = new Geocoder(context).getFromLocation(
						location.getLatitude(), location.getLongitude(), 1);
				if (addresses != null && !addresses.isEmpty()) {
					addr = addresses.get(0).getAddressLine(0);
				}
			} catch (IOException e) {
				// No address: the fix is reported without one.
			}
			result = new BDLocation(61, location.getLatitude(), location.getLongitude(), addr);
		}
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(result);
		}
	}
}
