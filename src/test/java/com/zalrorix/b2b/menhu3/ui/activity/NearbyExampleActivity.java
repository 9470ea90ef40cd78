package com.zalrorix.b2b.menhu3.ui.activity;

import com.zalrorix.b2b.menhu3.service.model.YellowPageModel;
import com.zalrorix.b2b.menhu3.service.util.BaiduMapUtil;
import com.zalrorix.b2b.menhu3.service.util.LocationUtil;
import com.zalrorix.portals_package4013.R;

import java.util.List;

/**
 * Example of the nearby mode: locates the device, then shows the given entries around it.
 */
public class NearbyExampleActivity extends BaseAroundActivity {

	static List<YellowPageModel> entries;

	@Override
	protected void initViews() {
		BaiduMapUtil.getInstance(this);
		setContentView(R.layout.yellow_page_map);
		super.initViews();
	}

	@Override
	protected void initData() {
		LocationUtil locationUtil = new LocationUtil(this);
		locationUtil.setMyLocationListener(new LocationUtil.MyLocationListener() {

			@Override
			public void locationSucc(double longitude, double latitude, String addr) {
				initItem(entries, latitude, longitude, addr);
			}

			@Override
			public void locationFail() {
			}
		});
		locationUtil.startLocation();
	}
}
