package com.zalrorix.android.service.helper;

/**
 * The screen's side of a data task: before, during and after the fetch.
 */
public interface DataServiceHelper {

	public void preExecute();

	public Object doInBackground(Object... params);

	/**
	 * Runs on the main thread with the task's tag, its result and the params it was executed
	 * with.
	 */
	public void postExecute(String TAG, Object result, Object... params);
}
