/*
 * Wraps a Baidu LocationClient so a caller-supplied MyLocationListener gets one position result
 * per request. The constructor sets GPS, bd09ll coordinates, a one-second scan span and full
 * address lookup, then registers the inner ClientListener. startLocation restarts the client. Each
 * callback then either reports success and stops, or counts the attempt and reports failure once
 * three callbacks pass without success.
 */
package com.zalrorix.b2b.menhu3.service.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zalrorix.android.util.LogUtil;

public class LocationUtil {

	private static final boolean openGps = true;

	private LocationClient locationClient;

	private ClientListener clientListener = new ClientListener();

	private MyLocationListener myLocationListener;

	/**
	 * Callbacks received since the last startLocation; a null location and an unsuccessful result
	 * type both advance it.
	 */
	private int count = 0;

	public LocationUtil(Context context) {
		locationClient = new LocationClient(context);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(openGps);
		option.setCoorType("bd09ll");
		option.setPriority(1);
		option.setProdName("dns");
		option.setServiceName("com.baidu.location.service_v2.9");
		// With a 1000 ms scan span the client keeps calling back, which is what lets the
		// three-attempt count in ClientListener advance.
		option.setScanSpan(1000);
		option.setTimeOut(5000);
		option.setAddrType("all");
		locationClient.setLocOption(option);
		locationClient.registerLocationListener(clientListener);
	}

	public void startLocation() {
		if (locationClient != null) {
			LogUtil.i("", "onLocationChanged0");
			// Reset so each new request gets its own three attempts.
			count = 0;
			// Stopping a running client first means start begins a fresh session instead of
			// continuing the old one.
			if (locationClient.isStarted()) {
				locationClient.stop();
			}
			locationClient.start();
			locationClient.requestLocation();
		}
	}

	public void stopLocation() {
		if (locationClient != null) {
			locationClient.stop();
		}
	}

	public MyLocationListener getMyLocationListener() {
		return myLocationListener;
	}

	public void setMyLocationListener(MyLocationListener myLocationListener) {
		this.myLocationListener = myLocationListener;
	}

	public interface MyLocationListener {

		public void locationSucc(double longitude, double latitude, String addr);

		public void locationFail();

	}

	private final class ClientListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			count++;
			LogUtil.i("", "onReceiveLocation ");
			if (location == null) {
				if (count >= 3) {
					if (myLocationListener != null) {
						myLocationListener.locationFail();
					}
					stopLocation();
				}
				return;
			} else {
				// Only these two result types are reported as success, and stopping right after
				// means each request delivers at most one success; note the listener takes
				// longitude before latitude.
				if (location.getLocType() == 61 || location.getLocType() == 161) {
					if (myLocationListener != null) {
						myLocationListener.locationSucc(
								location.getLongitude(),
								location.getLatitude(), location.getAddrStr());
					}
					stopLocation();
					return;
				} else if (location.getLocType() == 62
						|| location.getLocType() == 167) {// 未定位到地址
				} else if (location.getLocType() == 63) {// 网络不通
				}
				// give up after three failed results
				if (count >= 3) {
					if (myLocationListener != null) {
						myLocationListener.locationFail();
					}
					stopLocation();
				}
			}
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

}
