/*
 * Stores each option as given; this class itself neither checks nor reads them.
 */
package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's options: keeps what is set; the client reads scanSpan.
 */
public class LocationClientOption {

	boolean openGps;

	String coorType;

	int priority;

	String prodName;

	String serviceName;

	int scanSpan;

	int timeOut;

	String addrType;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setTimeOut(int timeOut) {
		this.timeOut = timeOut;
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}
}
