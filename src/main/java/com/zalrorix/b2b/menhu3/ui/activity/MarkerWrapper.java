/*
 * Both references are set once in the constructor and have no setters, so a pairing never changes
 * after it is made.
 */
package com.zalrorix.b2b.menhu3.ui.activity;

import com.baidu.mapapi.map.Marker;
import com.zalrorix.b2b.menhu3.service.model.YellowPageModel;

/**
 * A yellow-page entry and the marker drawn for it.
 */
public class MarkerWrapper {

	private YellowPageModel yellowPageModel;

	private Marker marker;

	public MarkerWrapper(YellowPageModel yellowPageModel, Marker marker) {
		this.yellowPageModel = yellowPageModel;
		this.marker = marker;
	}

	public YellowPageModel getYellowPageModel() {
		return yellowPageModel;
	}

	public Marker getMarker() {
		return marker;
	}
}
