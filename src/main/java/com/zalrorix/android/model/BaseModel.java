package com.zalrorix.android.model;

/**
 * A portal reply; one that the portal marks as an error carries its code in msg.
 */
public class BaseModel {

	private boolean error;

	private String msg;

	public boolean isError() {
		return error;
	}

	public String getMsg() {
		return msg;
	}

	public void setError(String msg) {
		this.error = true;
		this.msg = msg;
	}
}
