/*
 * Stands in for the account server (TYWS_Server) that the app calls at a fixed address: a sign-in service,
 * so a plain stand-in that lets the app's code run. It listens on 127.0.0.1, keeps the accounts it is told
 * about, and answers in the JSON that the app's parsers read. start() points the app at it through the
 * system property renrotec.tyws.url.
 */
package host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AccountServer {
	private static HttpServer server;
	/** user id -> password as the app sends it */
	public static final Map<String, String> accounts = new ConcurrentHashMap<>();
	public static final Map<String, String> bindPhones = new ConcurrentHashMap<>();

	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/TYWS_Server/", AccountServer::handle);
		server.start();
		System.setProperty("renrotec.tyws.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/TYWS_Server/");
		Runtime.getRuntime().addShutdownHook(new Thread(() -> server.stop(0)));
	}

	/** Lets another stand-in answer a part of TYWS_Server (e.g. host.NumberServer for fuhao/). */
	static synchronized void context(String path, com.sun.net.httpserver.HttpHandler handler) throws IOException {
		start();
		server.createContext(path, handler);
	}

	static void handle(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestURI().getPath().substring("/TYWS_Server/".length());
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		JsonObject answer = new JsonObject();
		switch (method) {
		case "visitorLogin":
		case "login": {
			JsonObject request = JsonParser.parseString(body).getAsJsonObject();
			String user = request.get("userid").getAsString();
			String password = request.get("userpwd").getAsString();
			if (method.equals("visitorLogin")) {
				accounts.putIfAbsent(user, password);
			}
			if (!accounts.containsKey(user)) {
				answer.addProperty("returnCode", -1);
			} else if (!accounts.get(user).equals(password)) {
				answer.addProperty("returnCode", -1202);
			} else {
				answer.addProperty("returnCode", 0);
				answer.addProperty("status", 0);
				answer.addProperty("authcode", UUID.randomUUID().toString());
				answer.addProperty("userno", user);
				answer.addProperty("bindPhone", bindPhones.getOrDefault(user, ""));
				answer.addProperty("lastlogintime", System.currentTimeMillis());
			}
			break;
		}
		default:
			answer.addProperty("returnCode", 0);
		}
		byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, out.length);
		try (OutputStream stream = exchange.getResponseBody()) {
			stream.write(out);
		}
	}
}
