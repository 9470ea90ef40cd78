package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu SDK's map: keeps the markers, the centre and the shown popup, and
 * takes a user's taps through tapMarker and tapInfoWindow.
 */
public class BaiduMap {

	public final List<Marker> markers = new ArrayList<Marker>();

	public LatLng center;

	public InfoWindow infoWindow;

	private OnMarkerClickListener markerClickListener;

	public void clear() {
		markers.clear();
		infoWindow = null;
	}

	public Marker addOverlay(MarkerOptions options) {
		Marker marker = new Marker(options.position, options.icon);
		markers.add(marker);
		return marker;
	}

	/**
	 * Only records the target as the centre; the SDK's map also moves its view there, but nothing
	 * is drawn here.
	 */
	public void setMapStatus(MapStatusUpdate update) {
		center = update.target;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void showInfoWindow(InfoWindow infoWindow) {
		this.infoWindow = infoWindow;
	}

	public void hideInfoWindow() {
		infoWindow = null;
	}

	public void tapMarker(Marker marker) {
		markerClickListener.onMarkerClick(marker);
	}

	public void tapInfoWindow() {
		if (infoWindow != null && infoWindow.listener != null) {
			infoWindow.listener.onInfoWindowClick();
		}
	}

	public interface OnMarkerClickListener {

		public boolean onMarkerClick(Marker marker);
	}
}
