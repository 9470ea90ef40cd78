package com.baidu.mapapi.map;

import android.view.View;

/**
 * Stand-in for the Baidu SDK's marker image: the drawable id or the view it was made from.
 */
public class BitmapDescriptor {

	public final int resourceId;

	public final View view;

	BitmapDescriptor(int resourceId, View view) {
		this.resourceId = resourceId;
		this.view = view;
	}

	public void recycle() {
		// Holds no bitmap of its own to free.
	}
}
