/*
 * Starts a local HTTP server that answers each path with the file of that name under stubs/portal,
 * or with 404, and points the app's stored main URL at it.
 */
package com.zalrorix.b2b.menhu3;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Serves the portal stand-in's folder on 127.0.0.1 for the tests.
 */
public class TestHost {

	public static HttpServer startPortal() throws IOException {
		// Port 0 lets the system pick a free port, which is read back below to build the URL.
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
		// Writes the same preference key that BaseUrlControlUtil.getMainUrl reads. commit writes
		// at once, before the next fetch.
		RuntimeEnvironment.getApplication().getSharedPreferences("Url_Preferences", 0).edit()
				.putString("main_url", url).commit();
	}

	/** Answers with the body, or 404 when it is null. */
	public static void send(HttpExchange exchange, byte[] body) throws IOException {
		// A length of -1 sends no body.
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null) {
			exchange.getResponseBody().write(body);
		}
		exchange.close();
	}
}
