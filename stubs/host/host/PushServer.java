/*
 * Stands in for the push server the cloud-push client (org.androidpn.client stand-in) connects to. It keeps the
 * messages pushed to each client until that client fetches them at GET /notifications?client=<id>, and answers
 * them one a line as "<apiKey>\t<message>". start() points the app at it through the system property
 * renrotec.push.url.
 */
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushServer {
	private static HttpServer server;
	public static String apiKey = "1234567890";
	/** the clients that have connected, and the messages waiting for each */
	public static final Map<String, List<String>> waiting = new ConcurrentHashMap<>();

	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/notifications", PushServer::fetch);
		server.start();
		System.setProperty("renrotec.push.url", "http://127.0.0.1:" + server.getAddress().getPort());
		Runtime.getRuntime().addShutdownHook(new Thread(() -> server.stop(0)));
	}

	/** sends a message to every client that has connected */
	public static void push(String message) {
		for (List<String> queue : waiting.values()) {
			queue.add(message);
		}
	}

	static void fetch(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		String client = query == null || !query.startsWith("client=") ? "" : URLDecoder.decode(query.substring(7), "UTF-8");
		if (client.isEmpty()) {
			exchange.sendResponseHeaders(400, -1);
			exchange.close();
			return;
		}
		List<String> queue = waiting.computeIfAbsent(client, k -> new CopyOnWriteArrayList<>());
		StringBuilder reply = new StringBuilder();
		for (String message : new ArrayList<>(queue)) {
			reply.append(apiKey).append('\t').append(message.replace('\n', ' ')).append('\n');
			queue.remove(message);
		}
		byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
		if (out.length > 0) {
			try (OutputStream stream = exchange.getResponseBody()) {
				stream.write(out);
			}
		} else {
			exchange.close();
		}
	}
}
