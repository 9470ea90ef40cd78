package com.zalrorix.android.service.helper;

import android.content.Context;
import android.util.Xml;

import com.zalrorix.android.api.util.BaseUrlControlUtil;
import com.zalrorix.android.model.BaseModel;
import com.zalrorix.android.model.ErrorModel;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Reads one XML reply at the main URL joined with a path; a root element with an "error"
 * attribute is the portal's error code.
 */
public abstract class BaseXmlHelper {

	private String url;

	public BaseXmlHelper(Context context, String path) {
		this.url = BaseUrlControlUtil.getMainUrl(context) + path;
	}

	// Reads the rest of the reply, the parser standing on its root element.
	protected abstract BaseModel parse(XmlPullParser parser, URL url) throws Exception;

	public BaseModel getData() {
		try {
			URL address = new URL(url);
			InputStream in = address.openStream();
			try {
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(in, "UTF-8");
				parser.nextTag();
				String error = parser.getAttributeValue(null, "error");
				if (error != null) {
					BaseModel model = new BaseModel();
					model.setError(error);
					return model;
				}
				return parse(parser, address);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return new ErrorModel(ErrorModel.NET_ERROR);
		} catch (Exception e) {
			return new ErrorModel(ErrorModel.PARSE_ERROR);
		}
	}
}
