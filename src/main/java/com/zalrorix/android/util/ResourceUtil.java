/*
 * Resolves resource ids from names at run time through getIdentifier in the app's own package.
 */
package com.zalrorix.android.util;

import android.content.Context;

/**
 * Finds the app's resources by name.
 */
public class ResourceUtil {

	private Context context;

	public ResourceUtil(Context context) {
		this.context = context;
	}

	/**
	 * Gives 0 when no resource has this name and type.
	 */
	private int getId(String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public int getStyleId(String name) {
		return getId(name, "style");
	}

	public int getDrawableId(String name) {
		return getId(name, "drawable");
	}

	public int getViewId(String name) {
		return getId(name, "id");
	}

	public int getLayoutId(String name) {
		return getId(name, "layout");
	}

	/**
	 * The name is looked up among string resources first, then its text is read.
	 */
	public String getString(String name) {
		return context.getString(getId(name, "string"));
	}
}
