package com.zalrorix.android.model;

/**
 * A request that failed on this side: the portal was not reached or its reply was unreadable.
 */
public class ErrorModel extends BaseModel {

	public static final String NET_ERROR = "net_error";

	public static final String PARSE_ERROR = "parse_error";

	public ErrorModel(String errorCode) {
		setError(errorCode);
	}

	public String getErrorCode() {
		return getMsg();
	}
}
