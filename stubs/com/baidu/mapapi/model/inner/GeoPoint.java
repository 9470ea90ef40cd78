package com.baidu.mapapi.model.inner;

/**
 * Stand-in for the Baidu SDK's GeoPoint: gives back the coordinates it was made with.
 */
public class GeoPoint {

	private double lat;

	private double lng;

	public GeoPoint(double lat, double lng) {
		this.lat = lat;
		this.lng = lng;
	}

	public double getLatitudeE6() {
		return lat;
	}

	public double getLongitudeE6() {
		return lng;
	}
}
