/*
 * Starts one portal fetch for the entry when the screen is created. When the result reaches the
 * main thread, it updates the title and map, or shows an error result as a toast of its code's
 * message. The task is kept so it can be cancelled when the screen goes away.
 */
package com.zalrorix.b2b.menhu3.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.zalrorix.android.api.util.ErrorCodeUtil;
import com.zalrorix.android.model.BaseModel;
import com.zalrorix.android.service.helper.DataAsyncTaskPool;
import com.zalrorix.android.service.helper.DataServiceHelper;
import com.zalrorix.android.service.helper.DataXmlAsyncTask;
import com.zalrorix.android.util.ToastUtil;
import com.zalrorix.b2b.menhu3.service.model.YellowPageModel;
import com.zalrorix.b2b.menhu3.service.net.YellowPageXmlHelper;
import com.zalrorix.b2b.menhu3.service.util.BaiduMapUtil;
import com.zalrorix.portals_package4013.R;

/**
 * Fetches the yellow-page entry whose id comes under "enterModel" and shows it on the map with
 * its name as the title.
 */
public class YellowPageDetailActivity extends BaseAroundActivity {

	/**
	 * Held in a field so that onDestroy can cancel the fetch.
	 */
	private DataXmlAsyncTask dataAsyncTask;

	@Override
	protected void initViews() {
		// The SDK must be started before the layout's MapView is made.
		BaiduMapUtil.getInstance(this);
		setContentView(R.layout.yellow_page_map);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		super.initViews();
	}

	@Override
	protected void initData() {
		DataServiceHelper dataServiceHelper = new DataServiceHelper() {

			@Override
			public void preExecute() {
			}

			@Override
			public Object doInBackground(Object... params) {
				return null;
			}

			@Override
			public void postExecute(String TAG, Object result, Object... params) {
				// Every result here comes from BaseXmlHelper.getData, so it is a BaseModel. One
				// without the error flag can only come from YellowPageXmlHelper.parse, so it is a
				// YellowPageModel.
				BaseModel model = (BaseModel) result;
				if (model.isError()) {
					// The code becomes the error_ string of that name when one exists, e.g.
					// net_error shows the error_net_error text; otherwise the raw code is shown.
					ToastUtil.warnMessageByStr(getApplicationContext(),
							ErrorCodeUtil.convertErrorCode(getApplicationContext(), model.getMsg()));
				} else {
					YellowPageModel yellowPageModel = (YellowPageModel) model;
					((TextView) findViewById(R.id.titlestr)).setText(yellowPageModel.getName());
					initItem(yellowPageModel);
				}
			}
		};
		dataAsyncTask = new DataXmlAsyncTask(TAG, dataServiceHelper, new YellowPageXmlHelper(
				getApplicationContext(), getIntent().getStringExtra("enterModel")));
		new DataAsyncTaskPool().execute(dataAsyncTask);
	}

	@Override
	protected void onDestroy() {
		// A cancelled AsyncTask never calls onPostExecute, so no result reaches the views of a
		// destroyed screen.
		dataAsyncTask.cancel(true);
		super.onDestroy();
	}
}
