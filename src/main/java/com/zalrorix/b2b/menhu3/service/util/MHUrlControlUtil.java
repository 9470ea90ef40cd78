/*
 * Shared singleton over BaseUrlControlUtil that builds URLs from string resources: the ad URL is
 * one resource read as is, and the business upload URL is the main URL followed by a resource
 * path.
 */
package com.zalrorix.b2b.menhu3.service.util;

import android.content.Context;

import com.zalrorix.android.api.util.BaseUrlControlUtil;
import com.zalrorix.portals_package4013.R;

public class MHUrlControlUtil extends BaseUrlControlUtil {
	
    protected MHUrlControlUtil(Context context) {
        super(context);
    }
    
    private static MHUrlControlUtil urlControlUtil;
    public static MHUrlControlUtil getInstance(Context context){
    	if (urlControlUtil == null) {
    		urlControlUtil = new MHUrlControlUtil(context);
		}
    	return urlControlUtil;
    }
	
	public String getAdUrl(){
		return context.getString(R.string.ad_url);
	}
	
	public String getBusinessUploadUrl(){
		String url = getMainUrl(context);
		String busUpload = context.getString(R.string.business_upload_url);
		// Plain concatenation with no separator added, so the two values must join up as written.
		return url + busUpload;
	}
	
}
