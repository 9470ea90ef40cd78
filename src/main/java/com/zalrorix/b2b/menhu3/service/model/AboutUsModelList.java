package com.zalrorix.b2b.menhu3.service.model;

import com.zalrorix.android.model.BaseModel;

import java.util.List;

/**
 * The company's logo and its about-us rows in the portal's order.
 */
public class AboutUsModelList extends BaseModel {

	private String logoUrl;

	private List<AboutUsModel> aboutUsModelList;

	public AboutUsModelList(String logoUrl, List<AboutUsModel> aboutUsModelList) {
		this.logoUrl = logoUrl;
		this.aboutUsModelList = aboutUsModelList;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public List<AboutUsModel> getAboutUsModelList() {
		return aboutUsModelList;
	}
}
