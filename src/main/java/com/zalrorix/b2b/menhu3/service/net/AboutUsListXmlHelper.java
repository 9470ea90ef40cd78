package com.zalrorix.b2b.menhu3.service.net;

import android.content.Context;

import com.zalrorix.android.model.BaseModel;
import com.zalrorix.android.service.helper.BaseXmlHelper;
import com.zalrorix.b2b.menhu3.service.model.AboutUsModel;
import com.zalrorix.b2b.menhu3.service.model.AboutUsModelList;
import com.zalrorix.portals_package4013.R;

import org.xmlpull.v1.XmlPullParser;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the about-us list: a root with an optional logo address, relative to the reply's, and
 * one item element with name and value per row.
 */
public class AboutUsListXmlHelper extends BaseXmlHelper {

	public AboutUsListXmlHelper(Context context) {
		super(context, context.getString(R.string.about_us_url));
	}

	@Override
	protected BaseModel parse(XmlPullParser parser, URL url) throws Exception {
		String logo = parser.getAttributeValue(null, "logo");
		List<AboutUsModel> list = new ArrayList<AboutUsModel>();
		while (parser.nextTag() == XmlPullParser.START_TAG) {
			list.add(new AboutUsModel(parser.getAttributeValue(null, "name"),
					parser.getAttributeValue(null, "value")));
			parser.nextTag();
		}
		return new AboutUsModelList(logo == null ? null : new URL(url, logo).toString(), list);
	}
}
