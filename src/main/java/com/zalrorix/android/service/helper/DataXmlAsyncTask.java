package com.zalrorix.android.service.helper;

import android.os.AsyncTask;

/**
 * Fetches and parses the XML helper's URL off the main thread and hands the result to the
 * DataServiceHelper.
 */
public class DataXmlAsyncTask extends AsyncTask<Object, Void, Object> {

	private String tag;

	private DataServiceHelper helper;

	private BaseXmlHelper xmlHelper;

	private Object[] params;

	public DataXmlAsyncTask(String tag, DataServiceHelper helper, BaseXmlHelper xmlHelper) {
		this.tag = tag;
		this.helper = helper;
		this.xmlHelper = xmlHelper;
	}

	@Override
	protected void onPreExecute() {
		helper.preExecute();
	}

	@Override
	protected Object doInBackground(Object... params) {
		this.params = params;
		return xmlHelper.getData();
	}

	@Override
	protected void onPostExecute(Object result) {
		helper.postExecute(tag, result, params);
	}
}
