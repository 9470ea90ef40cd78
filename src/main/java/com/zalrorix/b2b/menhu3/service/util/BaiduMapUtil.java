/*
 * Creates one shared instance on first use, and its constructor initializes the Baidu map SDK with
 * the application context so the setup runs once; later getInstance calls ignore the context they
 * are given.
 */
package com.zalrorix.b2b.menhu3.service.util;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;

public class BaiduMapUtil {

	private String baiduKey;
	private Context context;
	private static BaiduMapUtil baiduMapUtil;
	
	private BaiduMapUtil (Context context){
		this.context = context;
		SDKInitializer.initialize(context.getApplicationContext());  
	}

	public static BaiduMapUtil getInstance(Context context){
		if (baiduMapUtil == null) {
			baiduMapUtil = new BaiduMapUtil(context);
		}
		return baiduMapUtil;
	}
}
