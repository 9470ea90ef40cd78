package com.zalrorix.android.service.helper;

/**
 * The screen's side of a data task: before, during and after the fetch.
 */
public interface DataServiceHelper {

	public void preExecute();

	public Object doInBackground(Object... params);

	// On the main thread, with the params that the task was executed with.
	public void postExecute(String TAG, Object result, Object... params);
}
