/*
 * STAND-IN for the game's login server, which is not rebuilt here. It listens on 127.0.0.1 at the
 * port it is given, accepts (200) a login check whose userid and token are both non-empty and
 * refuses (403) any other. The start example and the tests run it on the port of the app's
 * login_check_url setting.
 */
package com.welvavex.lying.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class LoginCheckServer {
	private final HttpServer server;

	private LoginCheckServer(HttpServer server) {
		this.server = server;
	}

	public static LoginCheckServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", LoginCheckServer::check);
		server.start();
		return new LoginCheckServer(server);
	}

	public void stop() {
		server.stop(0);
	}

	private static void check(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		boolean accepted = !isEmpty(form.get("userid")) && !isEmpty(form.get("token"));
		byte[] reply = (accepted ? "accepted" : "refused: userid and token are required")
				.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(accepted ? 200 : 403, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}

	private static boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}
}
