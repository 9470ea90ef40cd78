package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's listener.
 */
public interface BDLocationListener {

	public void onReceiveLocation(BDLocation location);
}
