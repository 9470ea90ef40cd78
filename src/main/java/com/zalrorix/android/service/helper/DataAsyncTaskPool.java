package com.zalrorix.android.service.helper;

import android.os.AsyncTask;

/**
 * Starts data tasks side by side on the shared AsyncTask pool.
 */
public class DataAsyncTaskPool {

	public void execute(DataXmlAsyncTask task, Object... params) {
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
	}
}
