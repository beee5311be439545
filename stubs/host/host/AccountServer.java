/*
 * Stands in for the account server (TYWS_Server) that the app calls at a fixed address: a sign-in service,
 * so a plain stand-in that lets the app's code run. It listens on 127.0.0.1, keeps the accounts it is told
 * about, and answers in the JSON that the app's parsers read. start() points the app at it through the
 * system property renrotec.tyws.url.
 */
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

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
		case "checkNewVersion3":
			reply(exchange, checkNewVersion(query(exchange)).toString());
			return;
		case "actionlog":
			actionLogs.add(JsonParser.parseString(body).getAsJsonObject());
			answer.addProperty("returnCode", 0);
			break;
		case "newslist":
			reply(exchange, newsList(JsonParser.parseString(body).getAsJsonObject()).toString());
			return;
		case "getImgNew.do": {
			JsonArray list = new JsonArray();
			for (String[] slide : slides) {
				JsonObject item = new JsonObject();
				item.addProperty("imgUrl", fileUrl(slide[0]));
				item.addProperty("webUrl", slide[1]);
				list.add(item);
			}
			reply(exchange, list.toString());
			return;
		}
		default:
			if (method.startsWith("files/") && files.containsKey(method.substring(6))) {
				reply(exchange, files.get(method.substring(6)));
				return;
			}
			answer.addProperty("returnCode", 0);
		}
		reply(exchange, answer.toString());
	}

	static void reply(HttpExchange exchange, String text) throws IOException {
		reply(exchange, text.getBytes(StandardCharsets.UTF_8));
	}

	static void reply(HttpExchange exchange, byte[] out) throws IOException {
		exchange.sendResponseHeaders(200, out.length);
		try (OutputStream stream = exchange.getResponseBody()) {
			stream.write(out);
		}
	}

	static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> params = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return params;
	}

	// ---- home2: update check, downloads, action log, news, home slides ----

	/** Files the server hands out under files/NAME (update packages, slide pictures). */
	public static final Map<String, byte[]> files = new ConcurrentHashMap<>();
	/** channel -> the newest release: versionNum, file name, description, isInCrease, force */
	public static final Map<String, Object[]> releases = new ConcurrentHashMap<>();
	public static final List<JsonObject> actionLogs = new CopyOnWriteArrayList<>();
	/** News issues, oldest first: id, time ("yyyy-MM-dd HH:mm:ss"), report page name. */
	public static final List<String[]> news = new CopyOnWriteArrayList<>();
	/** Home slides: picture file name, link. */
	public static final List<String[]> slides = new CopyOnWriteArrayList<>();

	public static String fileUrl(String name) {
		return System.getProperty("renrotec.tyws.url") + "files/" + name;
	}

	public static void release(String channel, int versionNum, String name, byte[] data, String desc, boolean patch, boolean force) {
		files.put(name, data);
		releases.put(channel, new Object[] { versionNum, name, desc, patch, force });
	}

	static JsonObject checkNewVersion(Map<String, String> params) {
		JsonObject answer = new JsonObject();
		Object[] release = releases.get(String.valueOf(params.get("channel")));
		int current = Integer.parseInt(params.getOrDefault("verCode", "0"));
		answer.addProperty("versionNum", release == null ? current : (Integer) release[0]);
		if (release != null) {
			answer.addProperty("versionUrl", fileUrl((String) release[1]));
			answer.addProperty("versionDesc", (String) release[2]);
			answer.addProperty("isInCrease", (Boolean) release[3]);
			answer.addProperty("force", (Boolean) release[4]);
		}
		return answer;
	}

	/** time "0": the newest count issues; count 0: all issues newer than time; else count issues older than time. */
	static JsonArray newsList(JsonObject request) {
		String time = request.get("time").getAsString();
		int count = request.get("count").getAsInt();
		List<String[]> picked = new ArrayList<>();
		for (int i = news.size() - 1; i >= 0; i--) {
			String[] item = news.get(i);
			boolean take = time.equals("0") || (count == 0 ? item[1].compareTo(time) > 0 : item[1].compareTo(time) < 0);
			if (take && (count == 0 || picked.size() < count)) {
				picked.add(item);
			}
		}
		JsonArray list = new JsonArray();
		for (String[] item : picked) {
			JsonObject entry = new JsonObject();
			entry.addProperty("id", item[0]);
			entry.addProperty("time", item[1]);
			entry.addProperty("title", "<a href=\"/report/" + item[2] + "\">" + item[0] + "</a>");
			list.add(entry);
		}
		return list;
	}
}
