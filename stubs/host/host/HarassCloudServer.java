/*
 * Stands in for the security cloud server's harassment and virus lookups (renrotec.CloudService posts every
 * request to /MobileSecurityManager/Cloud/getAndroidResult as the form field jsonStringAndroid, JSON in the
 * protocol's Base64 alphabet, and reads the reply the same way). It keeps the number marks and spam SMS it is
 * sent and the virus list it is given, and answers from them: the number check (UUID 57) says how many
 * users marked a number and as what, the MD5 lookups (109, 78) name the known viruses, the virus database
 * check (29) offers the list under /download/ when its version is newer. start() points the app at it
 * through the system property renrotec.cloud.url.
 */
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HarassCloudServer {
	static final String ALPHABET = "hijklmnabcdefgopqrGHIJKLMNOP0123456QRSTstuvwxyzABCDEFUVWXYZ789+/";
	static final String STANDARD = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
	/** the report codes of the remark dialogs and the names the cloud gives them */
	static final Map<Integer, String> MARKS = Map.of(2, "骚扰电话", 3, "诈骗电话", 13, "广告推销", 10, "房产中介", 14, "快递送餐");

	private static HttpServer server;
	public static String base;
	/** number -> the report codes users sent for it */
	public static final Map<String, List<Integer>> marks = new ConcurrentHashMap<>();
	/** the SMS reported as spam (UUID 3 bodies) */
	public static final List<JSONObject> spamSms = new CopyOnWriteArrayList<>();
	/** virus MD5 (upper case) -> its description; the database version and its MD5 list offered */
	public static final Map<String, String> viruses = new ConcurrentHashMap<>();
	public static String virusDbVersion = "";
	public static final List<String> virusDbMd5s = new CopyOnWriteArrayList<>();
	/** every request received, decoded */
	public static final List<JSONObject> received = new CopyOnWriteArrayList<>();

	public static synchronized void start() throws IOException {
		marks.clear();
		spamSms.clear();
		viruses.clear();
		virusDbMd5s.clear();
		received.clear();
		virusDbVersion = "";
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/MobileSecurityManager/Cloud/getAndroidResult", HarassCloudServer::handle);
			server.createContext("/download/", HarassCloudServer::download);
			server.start();
			base = "http://127.0.0.1:" + server.getAddress().getPort();
			Runtime.getRuntime().addShutdownHook(new Thread(() -> server.stop(0)));
		}
		System.setProperty("renrotec.cloud.url", base);
	}

	static String decode(String text) {
		StringBuilder plain = new StringBuilder();
		for (char c : text.trim().toCharArray()) {
			int i = ALPHABET.indexOf(c);
			plain.append(i < 0 ? c : STANDARD.charAt(i));
		}
		return new String(Base64.getMimeDecoder().decode(plain.toString()), StandardCharsets.UTF_8);
	}

	static String encode(String text) {
		StringBuilder coded = new StringBuilder();
		for (char c : Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)).toCharArray()) {
			int i = STANDARD.indexOf(c);
			coded.append(i < 0 ? c : ALPHABET.charAt(i));
		}
		return coded.toString();
	}

	static void handle(HttpExchange exchange) throws IOException {
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String field = "";
		for (String pair : form.split("&")) {
			if (pair.startsWith("jsonStringAndroid=")) {
				field = URLDecoder.decode(pair.substring("jsonStringAndroid=".length()), "UTF-8");
			}
		}
		int status = 200;
		JSONArray reply = new JSONArray();
		try {
			JSONObject request = new JSONObject(decode(field));
			received.add(request);
			JSONArray body = request.optJSONArray("Message-body");
			switch (request.getInt("UUID")) {
			case 2: // a number marked in a remark dialog
				JSONObject mark = body.getJSONObject(0);
				marks.computeIfAbsent(mark.getString("Address"), k -> new CopyOnWriteArrayList<>()).add(mark.getInt("ReportType"));
				reply.put(new JSONObject().put("Result", true));
				break;
			case 3: // spam SMS reports
				for (int i = 0; i < body.length(); i++) {
					spamSms.add(body.getJSONObject(i));
				}
				reply.put(new JSONObject().put("Result", body.length() > 0));
				break;
			case 57: // what users marked a number as: "被N人标记 <mark>号码"
				List<Integer> codes = marks.get(body.getJSONObject(0).getString("PhoneNo"));
				String content = "";
				if (codes != null && !codes.isEmpty()) {
					int top = codes.get(0);
					for (int code : codes) {
						if (java.util.Collections.frequency(codes, code) > java.util.Collections.frequency(codes, top)) {
							top = code;
						}
					}
					content = "被" + codes.size() + "人标记 " + MARKS.getOrDefault(top, "骚扰电话") + "号码";
				}
				reply.put(new JSONObject().put("Content", content));
				break;
			case 109: // which of these MD5s are viruses
			case 78: // the same, with each virus's description
				for (int i = 0; i < body.length(); i++) {
					String md5 = body.getJSONObject(i).getString("MD5");
					String detail = viruses.get(md5.toUpperCase());
					if (detail != null) {
						reply.put(new JSONObject().put("MD5", md5).put("Detail", detail));
					}
				}
				break;
			case 29: // virus database version check
				String have = body.getJSONObject(0).optString("version", "");
				boolean newer = !virusDbVersion.isEmpty() && virusDbVersion.compareTo(have) > 0;
				reply.put(new JSONObject().put("result", String.valueOf(newer))
						.put("version", newer ? virusDbVersion : have).put("url", base + "/download/virus.txt"));
				break;
			default:
				status = 404;
			}
		} catch (Exception e) {
			status = 400;
		}
		byte[] out = encode(new JSONObject(Map.of("Message-body", reply)).toString()).getBytes(StandardCharsets.US_ASCII);
		exchange.sendResponseHeaders(status, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	static void download(HttpExchange exchange) throws IOException {
		byte[] out = String.join("\n", virusDbMd5s).getBytes(StandardCharsets.US_ASCII);
		exchange.sendResponseHeaders(200, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}
}
