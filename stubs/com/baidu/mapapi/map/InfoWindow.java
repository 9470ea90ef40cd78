package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu SDK's popup over the map.
 */
public class InfoWindow {

	public final BitmapDescriptor bitmapDescriptor;

	final OnInfoWindowClickListener listener;

	/**
	 * Ignores position and yOffset, which place the SDK's popup.
	 */
	public InfoWindow(BitmapDescriptor bitmapDescriptor, LatLng position, int yOffset,
			OnInfoWindowClickListener listener) {
		this.bitmapDescriptor = bitmapDescriptor;
		this.listener = listener;
	}

	public interface OnInfoWindowClickListener {

		public void onInfoWindowClick();
	}
}
