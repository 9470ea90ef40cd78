package com.zalrorix.b2b.menhu3.service.model;

import com.zalrorix.android.model.BaseModel;

/**
 * A yellow-page entry; its latitude and longitude are kept as the portal's text.
 */
public class YellowPageModel extends BaseModel {

	private String id;

	private String name;

	private String lat;

	private String lng;

	public YellowPageModel(String id, String name, String lat, String lng) {
		this.id = id;
		this.name = name;
		this.lat = lat;
		this.lng = lng;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}
}
