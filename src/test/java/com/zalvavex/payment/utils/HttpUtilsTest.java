/*
 * Tests HttpUtils against a loopback HttpServer started fresh for each test. The /echo handler
 * replies with the request method, raw query, X-Game header and body joined by spaces, so each
 * assertion sees exactly what the helper sent. Any part that is missing prints as "null" and an
 * empty body as nothing, which is why the expected strings contain "null" and trailing spaces.
 */
package com.zalvavex.payment.utils;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The payment HTTP helper against a loopback server that echoes method, query, X-Game header and body. */
public class HttpUtilsTest {

	private HttpServer server;
	private String url;

	@Before
	public void startEchoServer() throws Exception {
		// Port 0 lets the system pick a free port; url is built from the actual port after the
		// server starts.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", exchange -> {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = exchange.getRequestBody()) {
				in.transferTo(body);
			}
			// String concatenation turns an absent query or header into "null": a POST with no
			// query gives "POST null null order=a%26b".
			byte[] reply = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
					+ exchange.getRequestHeaders().getFirst("X-Game") + " " + body.toString("UTF-8"))
					.getBytes(StandardCharsets.UTF_8);
			// The exact reply length is sent, so the client reads the whole body.
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
	}

	@After
	public void stopEchoServer() {
		// stop(0) closes the server without waiting, freeing the port before the next test.
		server.stop(0);
	}

	@Test
	public void getSendsEncodedParamsAndHeaders() {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("item", "gold pack");
		params.put("n", "2");
		// The space is encoded as "+" and the LinkedHashMap keeps insertion order, so item comes
		// before n.
		assertEquals(url + "?item=gold+pack&n=2", HttpUtils.buildUrl(url, params, "UTF-8"));
		Map<String, String> headers = new LinkedHashMap<String, String>();
		headers.put("X-Game", "fish");
		assertEquals("GET item=gold+pack&n=2 fish ", HttpUtils.getRequest(url, params, headers, 5));
	}

	@Test
	public void postSendsParamsAsBody() {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("order", "a&b");
		// The "&" inside the value is encoded as %26, so it is not read as a separator between
		// parameters.
		assertEquals("POST null null order=a%26b", HttpUtils.postRequest(url, params, 5));
	}

	@Test
	public void nullEncodingStillReturnsTheBody() {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("n", "3");
		// Passing null for the two extra arguments, which the test name ties to the encoding,
		// still returns the echoed body; with no header the X-Game part reads "null".
		assertEquals("GET n=3 null ", HttpUtils.getRequest(url, params, null, null, 5));
		params.put("order", "a&b");
		assertEquals("POST null null n=3&order=a%26b", HttpUtils.postRequest(url, params, null, null, 5));
	}
}
