/*
 * Checks which MHUrlControlUtil addresses follow the stored main URL and which stay on the
 * built-in default.
 */
package com.zalrorix.b2b.menhu3.service.util;

import static org.junit.Assert.assertEquals;

import com.zalrorix.b2b.menhu3.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MHUrlControlUtilTest {

	@Test
	public void storedMainUrlIsUsedAndAMissingOrEmptyOneFallsBack() {
		MHUrlControlUtil util = MHUrlControlUtil.getInstance(RuntimeEnvironment.getApplication());
		assertEquals("http://127.0.0.1:8080/business/upload", util.getBusinessUploadUrl());
		// An empty stored value falls back to the default just as a missing one does.
		TestHost.setMainUrl("");
		assertEquals("http://127.0.0.1:8080/business/upload", util.getBusinessUploadUrl());
		TestHost.setMainUrl("http://portal.test/");
		assertEquals("http://portal.test/business/upload", util.getBusinessUploadUrl());
		// The ad address keeps the default host even while another main URL is stored.
		assertEquals("http://127.0.0.1:8080/ad/", util.getAdUrl());
	}
}
