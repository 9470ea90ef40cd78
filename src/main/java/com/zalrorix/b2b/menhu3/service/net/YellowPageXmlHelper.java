/*
 * Only root attributes are read, and BaseXmlHelper has already turned a root with an error
 * attribute into an error result.
 */
package com.zalrorix.b2b.menhu3.service.net;

import android.content.Context;

import com.zalrorix.android.model.BaseModel;
import com.zalrorix.android.service.helper.BaseXmlHelper;
import com.zalrorix.b2b.menhu3.service.model.YellowPageModel;
import com.zalrorix.portals_package4013.R;

import org.xmlpull.v1.XmlPullParser;

import java.net.URL;

/**
 * Reads one yellow-page entry by its id: a root element with id, name, lat and lng.
 */
public class YellowPageXmlHelper extends BaseXmlHelper {

	public YellowPageXmlHelper(Context context, String id) {
		// The id fills yellow_page_url's format argument, and the base joins the result to the
		// main URL.
		super(context, context.getString(R.string.yellow_page_url, id));
	}

	@Override
	protected BaseModel parse(XmlPullParser parser, URL url) {
		// A missing attribute gives null in the model.
		return new YellowPageModel(parser.getAttributeValue(null, "id"),
				parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "lat"),
				parser.getAttributeValue(null, "lng"));
	}
}
