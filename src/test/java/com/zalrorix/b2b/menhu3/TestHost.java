package com.zalrorix.b2b.menhu3;

import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * What the tests stand the app on: the portal stand-in's folder served on 127.0.0.1, and the
 * device's position and address (tests that set it take DeviceGeocoder as a shadow).
 */
public class TestHost {

	public static HttpServer startPortal() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			File file = new File("stubs/portal" + exchange.getRequestURI().getPath());
			send(exchange, file.isFile() ? Files.readAllBytes(file.toPath()) : null);
		});
		server.start();
		setMainUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
		return server;
	}

	public static void setMainUrl(String url) {
		RuntimeEnvironment.getApplication().getSharedPreferences("Url_Preferences", 0).edit()
				.putString("main_url", url).commit();
	}

	/** Answers with the body, or 404 when it is null. */
	public static void send(HttpExchange exchange, byte[] body) throws IOException {
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null) {
			exchange.getResponseBody().write(body);
		}
		exchange.close();
	}

	public static void setPosition(double latitude, double longitude, String address) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
				.simulateLocation(location);
		Address line = new Address(Locale.CHINA);
		line.setAddressLine(0, address);
		DeviceGeocoder.addresses = Collections.singletonList(line);
	}

	/** Gives every Geocoder the device's address; Robolectric's keeps one per instance. */
	@Implements(Geocoder.class)
	public static class DeviceGeocoder {

		static List<Address> addresses;

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			return addresses;
		}
	}
}
