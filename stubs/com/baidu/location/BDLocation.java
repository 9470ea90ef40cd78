package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's result: 61 is a GPS fix, 62 no location.
 */
public class BDLocation {

	private int locType;

	private double latitude;

	private double longitude;

	private String addrStr;

	BDLocation(int locType, double latitude, double longitude, String addrStr) {
		this.locType = locType;
		this.latitude = latitude;
		this.longitude = longitude;
		this.addrStr = addrStr;
	}

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getAddrStr() {
		return addrStr;
	}
}
