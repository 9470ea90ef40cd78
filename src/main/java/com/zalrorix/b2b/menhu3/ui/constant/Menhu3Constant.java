package com.zalrorix.b2b.menhu3.ui.constant;

/**
 * Constants shared by the portal's screens.
 */
public interface Menhu3Constant {

	// Tag of the screens' data tasks and of the images they load.
	public static final String TAG = "Menhu3";
}
