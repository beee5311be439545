/*
 * Stands in for the security cloud server (renrotec.CloudService posts every request to one fixed address,
 * /MobileSecurityManager/Cloud/getAndroidResult, as the form field jsonStringAndroid: JSON in the protocol's
 * Base64 alphabet, and reads its reply the same way). It listens on 127.0.0.1, keeps what it is given (the
 * app release and virus list it offers, the feedback, number marks and spam SMS it was sent, the phones
 * bound; no phone has paid) and answers each request by its UUID, in the JSON the app's parsers read: the
 * number check (57) says where a number belongs and how many users marked it as what, the MD5 lookups
 * (109, 78) name the known viruses. It also serves the files it offers at /download?f=<name>. start()
 * forgets what the last test left and points the app at it through the system property renrotec.cloud.url, and
 * the mobile.security SDK's cloud (HttpUtil, same protocol) through mobile.security.cloud.url.
 */
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloudServer {
	/** the protocol's Base64 alphabet, in place of the standard one */
	static final String ALPHABET = "hijklmnabcdefgopqrGHIJKLMNOP0123456QRSTstuvwxyzABCDEFUVWXYZ789+/";
	static final String STANDARD = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
	/** the report codes of the remark dialogs and the names the cloud gives them */
	static final Map<Integer, String> MARKS = Map.of(2, "骚扰电话", 3, "诈骗电话", 13, "广告推销", 10, "房产中介", 14, "快递送餐");

	private static HttpServer server;
	public static String base;
	/** the app release offered to update checks: version name, change log and the package's bytes */
	public static String appVersion = "1.0";
	public static String appLog = "";
	public static byte[] appFile = new byte[0];
	/** the virus list offered to virus database checks */
	public static String virusDbVersion = "";
	public static final List<String> virusMd5s = new CopyOnWriteArrayList<>();
	/** virus MD5 (upper case) -> its description, for the MD5 lookups */
	public static final Map<String, String> viruses = new ConcurrentHashMap<>();
	/** every request received, decoded (UUID -> bodies), and the feedback kept */
	public static final Map<Integer, List<JSONObject>> received = new ConcurrentHashMap<>();
	public static final List<JSONObject> feedback = new CopyOnWriteArrayList<>();
	/** the SMS reported as spam (UUID 3 bodies) */
	public static final List<JSONObject> spamSms = new CopyOnWriteArrayList<>();

	public static synchronized void start() throws IOException {
		appVersion = "1.0";
		appLog = "";
		appFile = new byte[0];
		virusDbVersion = "";
		for (java.util.Collection<?> kept : List.of(virusMd5s, feedback, spamSms, threatHosts, cleanHosts, news)) {
			kept.clear();
		}
		for (Map<?, ?> kept : List.of(viruses, received, numbers, marks, images, boundPhones, firstSeen)) {
			kept.clear();
		}
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/MobileSecurityManager/Cloud/getAndroidResult", CloudServer::handle);
			server.createContext("/download", CloudServer::download);
			startChk2b();
			server.start();
			base = "http://127.0.0.1:" + server.getAddress().getPort();
			Runtime.getRuntime().addShutdownHook(new Thread(() -> server.stop(0)));
		}
		System.setProperty("renrotec.cloud.url", base);
		System.setProperty("renrotec.qrcheck.url", base);
		System.setProperty("mobile.security.cloud.url", base + "/MobileSecurityManager/Cloud/");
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

	/** compares dotted version names by their numbers */
	static int compareVersions(String a, String b) {
		String[] x = a.split("\\D+"), y = b.split("\\D+");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
			int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
			if (p != q) {
				return Integer.compare(p, q);
			}
		}
		return 0;
	}

	static String md5(byte[] data) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	/** the request: the form field jsonStringAndroid, decoded */
	static JSONObject request(HttpExchange exchange) throws Exception {
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String field = "";
		for (String pair : form.split("&")) {
			if (pair.startsWith("jsonStringAndroid=")) {
				field = URLDecoder.decode(pair.substring("jsonStringAndroid=".length()), "UTF-8");
			}
		}
		return new JSONObject(decode(field));
	}

	/** sends the reply encoded as requests are */
	static void reply(HttpExchange exchange, int status, JSONObject reply) throws IOException {
		byte[] out = encode(reply.toString()).getBytes(StandardCharsets.US_ASCII);
		exchange.sendResponseHeaders(status, out.length);
		try (OutputStream stream = exchange.getResponseBody()) {
			stream.write(out);
		}
	}

	static void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		JSONArray body = new JSONArray();
		JSONObject reply = new JSONObject(Map.of("Message-body", body));
		try {
			JSONObject request = request(exchange);
			int uuid = request.getInt("UUID");
			received.computeIfAbsent(uuid, k -> new CopyOnWriteArrayList<>()).add(request);
			JSONObject first = request.optJSONArray("Message-body") != null
					? request.getJSONArray("Message-body").optJSONObject(0) : null;
			JSONObject item = new JSONObject();
			switch (uuid) {
			case 1: // update check at start and from the weekly alarm
			case 23: // update check from the settings
				boolean newer = compareVersions(appVersion, first.getString("Version")) > 0;
				item.put("MD5", newer ? md5(appFile) : "");
				item.put("Msg", newer ? "发现新版本 V" + appVersion : "");
				item.put("URL", newer ? base + "/download?f=app.apk" : "");
				item.put("Size", String.valueOf(newer ? appFile.length : 0));
				item.put("updateLog", newer ? appLog : "");
				body.put(item);
				break;
			case 65: // virus database version, from the settings and the update alarm
				virusVersion(first, item);
				body.put(item);
				break;
			case 3: // spam SMS reports
				JSONArray sms = request.getJSONArray("Message-body");
				for (int i = 0; i < sms.length(); i++) {
					spamSms.add(sms.getJSONObject(i));
				}
				item.put("Result", sms.length() > 0);
				body.put(item);
				break;
			case 109: // which of these MD5s are viruses
			case 78: // the same, with each virus's description
				JSONArray md5s = request.getJSONArray("Message-body");
				for (int i = 0; i < md5s.length(); i++) {
					String md5 = md5s.getJSONObject(i).getString("MD5");
					if (viruses.containsKey(md5.toUpperCase())) {
						body.put(new JSONObject().put("MD5", md5).put("Detail", viruses.get(md5.toUpperCase())));
					}
				}
				break;
			case 22: // feedback
				String message = first.optString("Message", "").trim();
				if (!message.isEmpty()) {
					feedback.add(first);
				}
				item.put("Result", !message.isEmpty());
				body.put(item);
				break;
			default:
				if (!answerChk2b(uuid, request, first, item, reply)) {
					status = 404;
				}
				if (item.length() > 0) {
					body.put(item);
				}
			}
		} catch (Exception e) {
			status = 400;
		}
		reply(exchange, status, reply);
	}

	/** offers the virus list when its version is newer than the one the app has */
	static void virusVersion(JSONObject first, JSONObject item) throws Exception {
		String have = first.optString("version", "");
		boolean newer = !virusDbVersion.isEmpty() && compareVersions(virusDbVersion, have) > 0;
		item.put("result", String.valueOf(newer));
		item.put("version", newer ? virusDbVersion : have);
		item.put("url", base + "/download?f=virus.txt");
	}

	/** answers with the bytes, or 404 when there are none */
	static void send(HttpExchange exchange, byte[] out) throws IOException {
		if (out == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(200, out.length);
		try (OutputStream stream = exchange.getResponseBody()) {
			stream.write(out);
		}
	}

	static void download(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getQuery();
		String name = query == null ? "" : query.substring(query.indexOf('=') + 1);
		byte[] out = null;
		if (name.equals("app.apk")) {
			out = appFile;
		} else if (name.equals("virus.txt")) {
			out = String.join("\n", new ArrayList<>(virusMd5s)).getBytes(StandardCharsets.US_ASCII);
		}
		send(exchange, out);
	}

	// ---- number lookup and report (UUIDs 57, 2) and the QR URL check (/cloud/getAndroidResult.do) ----
	/** what the cloud knows of a number: PhoneNo -> {Belong, Operator, IsSpecNo} */
	public static final Map<String, JSONObject> numbers = new ConcurrentHashMap<>();
	/** the marks received: number -> the report codes users sent for it */
	public static final Map<String, List<Integer>> marks = new ConcurrentHashMap<>();
	/** URL hosts the QR check knows as threats or as clean; any other URL is unknown */
	public static final List<String> threatHosts = new CopyOnWriteArrayList<>();
	public static final List<String> cleanHosts = new CopyOnWriteArrayList<>();
	/** the safety channel's news ({ID, Subject, Time, Body, TitleImgUrl, BodyImgUrl, BodyImgOriginalUrl}), sent 10 a page,
	 * and the images served at /image?fileName=<name> */
	public static final List<JSONObject> news = new CopyOnWriteArrayList<>();
	public static final Map<String, byte[]> images = new ConcurrentHashMap<>();
	static final int NEWS_PAGE = 10;
	/** the phones bound to each IMSI (UUID 153), and when each IMSI first asked for its VIP status (UUID 150) */
	public static final Map<String, String> boundPhones = new ConcurrentHashMap<>();
	public static final Map<String, Long> firstSeen = new ConcurrentHashMap<>();

	static void startChk2b() {
		server.createContext("/cloud/getAndroidResult.do", CloudServer::urlCheck);
		server.createContext("/image", CloudServer::image);
		server.createContext("/MobileSecurityManager/Cloud/getAndroidResult.do", CloudServer::handle);
	}

	static boolean answerChk2b(int uuid, JSONObject request, JSONObject first, JSONObject item, JSONObject reply) throws Exception {
		switch (uuid) {
		case 29: // safety channel news: the first page, or the page older (Flag 1) / newer (Flag 0) than ID
			if (!first.has("Flag")) { // else the virus database version, from the scan screen and the update alarm
				virusVersion(first, item);
				return true;
			}
			List<JSONObject> sorted = new ArrayList<>(news);
			sorted.sort((a, b) -> b.optString("Time").compareTo(a.optString("Time")));
			int at = -1;
			for (int i = 0; i < sorted.size(); i++) {
				if (sorted.get(i).optString("ID").equals(first.optString("ID"))) {
					at = i;
				}
			}
			int from = first.getInt("Flag") == 1 ? at + 1 : 0;
			int to = first.getInt("Flag") == 1 ? Math.min(sorted.size(), from + NEWS_PAGE) : Math.max(at, 0);
			JSONArray page = new JSONArray();
			for (JSONObject one : sorted.subList(Math.min(from, to), to)) {
				page.put(one);
			}
			List<String> gone = new ArrayList<>();
			for (String id : first.optString("Ids", "").split(",")) {
				if (!id.isEmpty() && sorted.stream().noneMatch(o -> o.optString("ID").equals(id))) {
					gone.add(id);
				}
			}
			reply.put("DelIds", String.join(",", gone));
			reply.put("Message-body", page);
			return true;
		case 57: // number lookup: where it belongs (empty if unknown) and what users marked it as most ("被N人标记 <mark>号码")
			JSONObject known = numbers.getOrDefault(first.getString("PhoneNo"), new JSONObject());
			List<Integer> codes = marks.getOrDefault(first.getString("PhoneNo"), new ArrayList<>());
			item.put("Belong", known.optString("Belong"));
			item.put("Operator", known.optString("Operator"));
			item.put("IsSpecNo", known.optInt("IsSpecNo"));
			int top = codes.isEmpty() ? 0 : codes.get(0);
			for (int code : codes) {
				if (java.util.Collections.frequency(codes, code) > java.util.Collections.frequency(codes, top)) {
					top = code;
				}
			}
			item.put("Content", codes.isEmpty() ? "" : "被" + codes.size() + "人标记 " + MARKS.getOrDefault(top, "骚扰电话") + "号码");
			return true;
		case 150: // VIP status: no billing here, so never paid: the protection ended when it was first asked for
			String opened = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(
					firstSeen.computeIfAbsent(String.valueOf(request.opt("IMSI")), k -> System.currentTimeMillis())));
			item.put("Result", 0);
			item.put("usertype", 0);
			item.put("opendate", opened);
			item.put("enddate", opened);
			return true;
		case 153: // bind a phone number
			String phone = first.optString("phone", "");
			if (!phone.isEmpty()) {
				boundPhones.put(String.valueOf(request.opt("IMSI")), phone);
			}
			item.put("Result", !phone.isEmpty());
			return true;
		case 2: // report a number
			String number = first.optString("Address", "");
			if (!number.isEmpty()) {
				marks.computeIfAbsent(number, k -> new CopyOnWriteArrayList<>()).add(first.getInt("ReportType"));
			}
			item.put("Result", !number.isEmpty());
			return true;
		default:
			return false;
		}
	}

	static void urlCheck(HttpExchange exchange) throws IOException {
		JSONArray body = new JSONArray();
		int status = 200;
		try {
			String url = request(exchange).getJSONArray("Message-body").getJSONObject(0).getString("Content");
			String host = url.replaceFirst("^[a-zA-Z]+://", "").replaceFirst("[:/?].*$", "").toLowerCase();
			JSONObject item = new JSONObject();
			item.put("Result", threatHosts.contains(host) ? "0" : cleanHosts.contains(host) ? "1" : "2");
			body.put(item);
		} catch (Exception e) {
			status = 400;
		}
		reply(exchange, status, new JSONObject(Map.of("Message-body", body)));
	}
	static void image(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getQuery();
		byte[] out = query == null ? null : images.get(query.substring(query.indexOf('=') + 1));
		send(exchange, out);
	}
}
