package com.zalrorix.b2b.menhu3.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.zalrorix.android.util.ResourceUtil;
import com.zalrorix.b2b.menhu3.ui.constant.Menhu3Constant;

/**
 * Base of the portal's screens: builds the views, then their actions, then loads the data.
 */
public abstract class BaseMenhuLeftRightActivity extends Activity implements Menhu3Constant {

	protected ResourceUtil resourceUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resourceUtil = new ResourceUtil(this);
		initViews();
		initWidgetActions();
		initData();
	}

	protected abstract void initViews();

	protected abstract void initWidgetActions();

	protected abstract void initData();
}
