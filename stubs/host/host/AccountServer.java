/*
 * Stands in for the account server (TYWS_Server) that the app calls at a fixed address: a sign-in service,
 * so a plain stand-in that lets the app's code run. It listens on 127.0.0.1, keeps the accounts it is told
 * about, and answers in the JSON that the app's parsers read. start() points the app at it through the
 * system properties renrotec.tyws.url and renrotec.server.url (the auth-code service for password reset).
 * SMS codes it "sends" are kept in smsCodes, where a test reads them as the phone would.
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
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AccountServer {
	private static HttpServer server;
	/** user id -> password as the app sends it */
	public static final Map<String, String> accounts = new ConcurrentHashMap<>();
	public static final Map<String, String> bindPhones = new ConcurrentHashMap<>();
	/** phone -> the SMS code last sent to it */
	public static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
	private static final Map<String, Long> smsTimes = new ConcurrentHashMap<>();
	/** phones whose password-reset code was verified */
	private static final Set<String> verified = ConcurrentHashMap.newKeySet();
	/** user id -> second phone registered for remote wipe */
	public static final Map<String, String> secondPhones = new ConcurrentHashMap<>();
	/** user id -> operation waiting for the phone (1: wipe its data) */
	private static final Map<String, Integer> pendingOps = new ConcurrentHashMap<>();
	/** user id -> return code the phone reported after doing the operation */
	public static final Map<String, Integer> reportedCodes = new ConcurrentHashMap<>();
	private static final long CODE_LIFETIME = 180000;
	private static final Random random = new Random();

	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/TYWS_Server/", AccountServer::handle);
		server.createContext("/server/", AccountServer::handleAuthCode);
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		System.setProperty("renrotec.tyws.url", base + "/TYWS_Server/");
		System.setProperty("renrotec.server.url", base + "/server/");
		Runtime.getRuntime().addShutdownHook(new Thread(() -> server.stop(0)));
	}

	/** Lets another stand-in answer a part of TYWS_Server (e.g. host.NumberServer for fuhao/). */
	static synchronized void context(String path, com.sun.net.httpserver.HttpHandler handler) throws IOException {
		start();
		server.createContext(path, handler);
	}

	/** The second phone asks for a wipe of the account it guards; false when no account named it. */
	public static boolean requestWipe(String secondPhone) {
		for (Map.Entry<String, String> entry : secondPhones.entrySet()) {
			if (entry.getValue().equals(secondPhone)) {
				pendingOps.put(entry.getKey(), 1);
				return true;
			}
		}
		return false;
	}

	/** The password as the app's login sends it (encrypted with the app's fixed password key). */
	public static String loginForm(String password) {
		return cn.com.veltavia.renrotec.util.PasswordCipher.encrypt(password, "PASSWORD_KEY_PLACEHOLDER");
	}

	static Map<String, String> query(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return params;
	}

	/** Sends a new 6-digit code to the phone. */
	static void sendCode(String phone) {
		smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
		smsTimes.put(phone, System.currentTimeMillis());
	}

	/** succ, error (no code sent or another one) or chaoshi (code too old); a good code is used up. */
	static String checkCode(String phone, String code) {
		if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
			return "error";
		}
		smsCodes.remove(phone);
		return System.currentTimeMillis() - smsTimes.get(phone) > CODE_LIFETIME ? "chaoshi" : "succ";
	}

	/** Telecom number segments: the service is opened for these numbers only. */
	static boolean isTelecom(String phone) {
		return phone != null && phone.matches("1(33|49|53|73|77|8[019]|9[0139])\\d{8}");
	}

	/** The auth-code service used by password reset (single2.do, verify2.do). */
	static void handleAuthCode(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestURI().getPath().substring("/server/".length());
		Map<String, String> params = query(exchange);
		String phone = params.get("phone");
		JsonObject answer = new JsonObject();
		if (method.equals("single2.do")) {
			if (phone != null && accounts.containsKey(phone)) {
				sendCode(phone);
				answer.addProperty("code", 0);
				answer.addProperty("msg", "验证码已发送");
			} else {
				answer.addProperty("code", 1);
				answer.addProperty("msg", "该号码尚未注册");
			}
		} else if (method.equals("verify2.do")) {
			String result = checkCode(phone, params.get("ran"));
			if (result.equals("succ")) {
				verified.add(phone);
			}
			answer.addProperty("result", result);
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		send(exchange, answer.toString());
	}

	static void handle(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestURI().getPath().substring("/TYWS_Server/".length());
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		if (home(method, exchange, body)) {
			return;
		}
		Map<String, String> params = query(exchange);
		JsonObject answer = new JsonObject();
		switch (method) {
		case "single.do": {
			String phone = params.get("phone");
			if (isTelecom(phone)) {
				sendCode(phone);
				answer.addProperty("result", "0");
			} else {
				answer.addProperty("result", "1");
			}
			break;
		}
		case "TYWSKT.do": {
			String phone = params.get("phone");
			String check = checkCode(phone, params.get("ran"));
			answer.addProperty("result0", check);
			if (!check.equals("succ")) {
				answer.addProperty("result", "1");
			} else if (accounts.containsKey(phone)) {
				answer.addProperty("result", "2");
			} else {
				String password = String.format("%06d", random.nextInt(1000000));
				accounts.put(phone, loginForm(password));
				answer.addProperty("result", "0");
				answer.addProperty("randompwd", password);
			}
			break;
		}
		case "user/initpwd":
		case "user/modpwd": {
			JsonObject request = method.equals("user/modpwd") ? JsonParser.parseString(body).getAsJsonObject() : null;
			String user = request != null ? request.get("userid").getAsString() : params.get("userid");
			String old = request != null ? request.get("userpwdold").getAsString() : params.get("userpwdold");
			String fresh = request != null ? request.get("userpwdnew").getAsString() : params.get("userpwdnew");
			if (user != null && old != null && fresh != null && loginForm(old).equals(accounts.get(user))) {
				accounts.put(user, loginForm(fresh));
				answer.addProperty("returnCode", 0);
				answer.addProperty("authcode", UUID.randomUUID().toString());
			} else {
				answer.addProperty("returnCode", -1);
			}
			break;
		}
		case "user/resetpwd": {
			// the plain answer "0" when the phone's code was verified, "1" otherwise
			String user = params.get("userid");
			String fresh = params.get("userpwdnew");
			boolean ok = user != null && fresh != null && accounts.containsKey(user) && verified.remove(user);
			if (ok) {
				accounts.put(user, loginForm(fresh));
			}
			send(exchange, ok ? "0" : "1");
			return;
		}
		case "sjzh": {
			JsonObject request = JsonParser.parseString(body).getAsJsonObject();
			String user = request.has("id") ? request.get("id").getAsString() : null;
			String second = request.has("second_phone") ? request.get("second_phone").getAsString() : "";
			int returned = request.has("return_code") ? request.get("return_code").getAsInt() : 0;
			if (user == null || !accounts.containsKey(user)) {
				answer.addProperty("code", -1);
			} else if (second.length() != 0) {
				secondPhones.put(user, second);
				answer.addProperty("code", 0);
			} else if (returned != 0) {
				pendingOps.remove(user);
				reportedCodes.put(user, returned);
				answer.addProperty("code", 0);
			} else {
				answer.addProperty("code", 0);
				answer.addProperty("oper_code", pendingOps.getOrDefault(user, 0));
				answer.addProperty("second_phone", secondPhones.getOrDefault(user, ""));
			}
			break;
		}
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
				answer.addProperty("bindPhone", bindPhones.getOrDefault(user, ""));
			}
			break;
		}
		case "visitorBind": {
			// a visitor's user id is its device id; the phone bound to it comes back at its next login
			String visitor = params.get("deviceid"), phone = params.get("phone");
			boolean ok = visitor != null && phone != null && accounts.containsKey(visitor);
			if (ok) {
				bindPhones.put(visitor, phone);
			}
			answer.addProperty("code", ok ? 0 : 1);
			answer.addProperty("msg", java.net.URLEncoder.encode(ok ? "绑定成功" : "游客尚未登录，绑定失败", "UTF-8"));
			break;
		}
		default:
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		send(exchange, answer.toString());
	}

	static void send(HttpExchange exchange, String text) throws IOException {
		CloudServer.send(exchange, text.getBytes(StandardCharsets.UTF_8));
	}

	// ---- update check, downloads, action log, news, home slides, lucky draw, VIP products ----

	/** Every request the app made: path and query, in order. */
	public static final List<String> requestLog = new CopyOnWriteArrayList<>();

	/** Answers the main screen's requests; false for the others. */
	static boolean home(String method, HttpExchange exchange, String body) throws IOException {
		String raw = exchange.getRequestURI().getRawQuery();
		requestLog.add(raw == null ? method : method + "?" + raw);
		Map<String, String> params = query(exchange);
		switch (method) {
		case "checkNewVersion3":
			send(exchange, checkNewVersion(params).toString());
			return true;
		case "actionlog": {
			actionLogs.add(JsonParser.parseString(body).getAsJsonObject());
			JsonObject answer = new JsonObject();
			answer.addProperty("returnCode", 0);
			send(exchange, answer.toString());
			return true;
		}
		case "newslist":
			send(exchange, newsList(JsonParser.parseString(body).getAsJsonObject()).toString());
			return true;
		case "getImgNew.do": {
			JsonArray list = new JsonArray();
			for (String[] slide : slides) {
				JsonObject item = new JsonObject();
				item.addProperty("imgUrl", fileUrl(slide[0]));
				item.addProperty("webUrl", slide[1]);
				list.add(item);
			}
			send(exchange, list.toString());
			return true;
		}
		case "getStatus.do": {
			JsonArray list = new JsonArray();
			for (Map.Entry<String, Integer> product : products.entrySet()) {
				JsonObject item = new JsonObject();
				item.addProperty("name", product.getKey());
				item.addProperty("status", product.getValue());
				list.add(item);
			}
			send(exchange, list.toString());
			return true;
		}
		default:
			if (method.startsWith("prize/")) {
				send(exchange, prize(method.substring(6), params));
				return true;
			}
			if (method.startsWith("files/") && files.containsKey(method.substring(6))) {
				byte[] file = files.get(method.substring(6));
				String range = exchange.getRequestHeaders().getFirst("Range");
				if (range != null && range.matches("bytes=\\d+-")) {
					int from = Math.min(file.length, Integer.parseInt(range.substring(6, range.length() - 1)));
					exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (file.length - 1) + "/" + file.length);
					exchange.sendResponseHeaders(206, file.length - from);
					try (OutputStream stream = exchange.getResponseBody()) {
						stream.write(file, from, file.length - from);
					}
					return true;
				}
				CloudServer.send(exchange, file);
				return true;
			}
			return false;
		}
	}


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

	/** Products open for subscription (getStatus.do, type tyws_pro): name -> 1 open, 0 closed. */
	public static final Map<String, Integer> products = new ConcurrentHashMap<>(Map.of("kf", 1, "vip", 1));

	// ---- the lucky-draw (prize/) service: a promotion's game server ----

	/** The prize table: pkPrize, name, chance in percent, wheel sector start and end (0..100), 1 if a real prize. */
	public static final List<Object[]> prizeTable = new CopyOnWriteArrayList<>(List.of(
			new Object[] { 1, "10元话费", 10f, 0f, 12.5f, 1 },
			new Object[] { 2, "5元话费", 20f, 12.5f, 25f, 1 },
			new Object[] { 3, "谢谢参与", 70f, 25f, 100f, 0 }));
	/** phone -> draws left; a phone not yet seen has dailyChances. */
	public static final Map<String, Integer> chances = new ConcurrentHashMap<>();
	public static int dailyChances = 3;
	/** The activity's dates (yyyy-MM-dd) and daily hours (HH:mm). */
	public static String[] duration = { "2000-01-01", "2099-12-31", "00:00", "24:00" };
	public static String rules = "每个手机号每天有3次抽奖机会，奖品在活动结束后七天内寄出。";
	/** phone -> its won draws; phone -> its delivery address. */
	public static final Map<String, List<JsonObject>> prizeRecords = new ConcurrentHashMap<>();
	public static final Map<String, JsonObject> addresses = new ConcurrentHashMap<>();

	static JsonObject prizeJson(Object[] row) {
		JsonObject prize = new JsonObject();
		prize.addProperty("pkPrize", (Integer) row[0]);
		prize.addProperty("prizeName", (String) row[1]);
		prize.addProperty("num", (Integer) row[5]);
		return prize;
	}

	static JsonObject prizeDetail(Object[] row) {
		JsonObject detail = new JsonObject();
		detail.addProperty("prizePic", fileUrl("prize" + row[0] + ".png"));
		detail.add("prize", prizeJson(row));
		return detail;
	}

	static Object[] prizeRow(int pk) {
		for (Object[] row : prizeTable) {
			if ((Integer) row[0] == pk) {
				return row;
			}
		}
		return null;
	}

	static boolean drawOpen() {
		java.time.LocalDateTime now = java.time.LocalDateTime.now();
		String day = now.toLocalDate().toString();
		String time = now.toLocalTime().toString().substring(0, 5);
		return day.compareTo(duration[0]) >= 0 && day.compareTo(duration[1]) <= 0
				&& time.compareTo(duration[2]) >= 0 && time.compareTo(duration[3]) < 0;
	}

	static String prize(String method, Map<String, String> params) {
		String phone = params.containsKey("phone") ? params.get("phone") : params.get("userid");
		switch (method) {
		case "getTable.do": {
			JsonObject table = new JsonObject();
			table.addProperty("tableUrl", fileUrl("wheel.png"));
			StringBuilder winners = new StringBuilder();
			for (Map.Entry<String, List<JsonObject>> user : prizeRecords.entrySet()) {
				for (JsonObject record : user.getValue()) {
					winners.append(user.getKey().replaceAll("(\\d{3})\\d{4}(\\d*)", "$1****$2")).append(" 抽中 ")
							.append(record.getAsJsonObject("prize").get("prizeName").getAsString()).append("  ");
				}
			}
			table.addProperty("PrizeRecordList", winners.toString());
			return table.toString();
		}
		case "getLeftCount.do": {
			JsonObject chance = new JsonObject();
			chance.addProperty("num", chances.getOrDefault(phone, dailyChances));
			return chance.toString();
		}
		case "getDuration.do": {
			JsonObject answer = new JsonObject();
			answer.addProperty("startDay", duration[0]);
			answer.addProperty("endDay", duration[1]);
			answer.addProperty("dayStartTime", duration[2]);
			answer.addProperty("dayEndTime", duration[3]);
			return answer.toString();
		}
		case "getPrize.do": {
			JsonObject answer = new JsonObject();
			int left = chances.getOrDefault(phone, dailyChances);
			if (left <= 0 || !drawOpen()) {
				answer.addProperty("head", "fail");
				return answer.toString();
			}
			chances.put(phone, left - 1);
			float roll = random.nextFloat() * 100;
			Object[] won = prizeTable.get(prizeTable.size() - 1);
			float sum = 0;
			for (Object[] row : prizeTable) {
				sum += (Float) row[2];
				if (roll < sum) {
					won = row;
					break;
				}
			}
			JsonObject joy = prizeJson(won);
			float start = (Float) won[3];
			float end = (Float) won[4];
			joy.addProperty("random", (int) (start + (end - start) / 2));
			if ((Integer) won[5] == 1) {
				JsonObject record = new JsonObject();
				record.addProperty("insertTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
				record.add("prize", prizeJson(won));
				prizeRecords.computeIfAbsent(phone, k -> new CopyOnWriteArrayList<>()).add(record);
			}
			answer.addProperty("head", "success");
			answer.add("body", joy);
			return answer.toString();
		}
		case "prizeList.do": {
			JsonArray list = new JsonArray();
			for (Object[] row : prizeTable) {
				if ((Integer) row[5] == 1) {
					list.add(prizeDetail(row));
				}
			}
			return list.toString();
		}
		case "getRule.do":
			return rules;
		case "getRecordPrize.do": {
			JsonArray list = new JsonArray();
			for (JsonObject record : prizeRecords.getOrDefault(phone, List.of())) {
				list.add(record);
			}
			return list.toString();
		}
		case "getPrizeCenter.do": {
			Object[] row = prizeRow(Integer.parseInt(params.get("prizeid")));
			return row == null ? "null" : prizeDetail(row).toString();
		}
		case "getUserAddress.do": {
			JsonObject address = addresses.get(phone);
			return address == null ? "null" : address.toString();
		}
		case "getAddress2.do":
		case "updateAddress.do": {
			JsonObject answer = new JsonObject();
			if (method.equals("updateAddress.do") != addresses.containsKey(phone)) {
				answer.addProperty("result", "fail");
				return answer.toString();
			}
			// The app sends the text fields URL-encoded once more than the query needs.
			JsonObject address = new JsonObject();
			address.addProperty("userName", URLDecoder.decode(params.get("user_name"), StandardCharsets.UTF_8));
			address.addProperty("phoneNum", params.get("phone_num"));
			address.addProperty("address", URLDecoder.decode(params.get("address"), StandardCharsets.UTF_8));
			address.addProperty("note", URLDecoder.decode(params.get("note"), StandardCharsets.UTF_8));
			addresses.put(phone, address);
			answer.addProperty("result", "success");
			return answer.toString();
		}
		default:
			return "null";
		}
	}
}
