/*
 * Stands in for the web sites the private browser visits: a small HTTP server on 127.0.0.1 that serves
 * the pages and files a test puts into it, under /<name> (as written in the address, %-escapes and all). Files with a
 * name ending in ".html" are pages; anything else is sent as a download (Content-Disposition).
 */
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PageServer {
	private static HttpServer server;
	static final Map<String, byte[]> files = new ConcurrentHashMap<>();

	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", PageServer::handle);
		server.start();
		Runtime.getRuntime().addShutdownHook(new Thread(() -> server.stop(0)));
	}

	/** Puts a page (a title and a body) under /name and returns its address. */
	public static String page(String name, String title, String body) {
		return put(name, ("<html><head><title>" + title + "</title></head><body>" + body + "</body></html>")
				.getBytes(StandardCharsets.UTF_8));
	}

	/** Puts a file under /name and returns its address. */
	public static String put(String name, byte[] content) {
		files.put(name, content);
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
	}

	static void handle(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getRawPath().substring(1);
		if (name.endsWith(".html")) {
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		} else {
			exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
			exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + name + "\"");
		}
		CloudServer.send(exchange, files.get(name));
	}
}
