package com.zalrorix.b2b.menhu3.service.model;

/**
 * One about-us row: a label and its value.
 */
public class AboutUsModel {

	private String name;

	private String value;

	public AboutUsModel(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
