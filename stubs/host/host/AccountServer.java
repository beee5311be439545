/*
 * Stands in for the account server (TYWS_Server) that the app calls at a fixed address: a sign-in service,
 * so a plain stand-in that lets the app's code run. It listens on 127.0.0.1, keeps the accounts it is told
 * about, and answers in the JSON that the app's parsers read. start() points the app at it through the
 * system properties renrotec.tyws.url and renrotec.server.url (the auth-code service for password reset).
 * SMS codes it "sends" are kept in smsCodes, where a test reads them as the phone would.
 */
package host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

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
				answer.addProperty("userno", user);
				answer.addProperty("bindPhone", bindPhones.getOrDefault(user, ""));
				answer.addProperty("lastlogintime", System.currentTimeMillis());
			}
			break;
		}
		default:
			answer.addProperty("returnCode", 0);
		}
		send(exchange, answer.toString());
	}

	static void send(HttpExchange exchange, String text) throws IOException {
		byte[] out = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, out.length);
		try (OutputStream stream = exchange.getResponseBody()) {
			stream.write(out);
		}
	}
}
