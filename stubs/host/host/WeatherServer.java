/*
 * Stands in for the weather service the floating assistant asks (SecurityApplication.getWeather: GET
 * <base><city code>.html, read with android-query as {"weatherinfo":{"weather","temp1","temp2",...}}).
 * It listens on 127.0.0.1 and answers each city code with the report last given to it for that code
 * (report()), or 404 for a code it has no report for. start() points the app at it through the system
 * property renrotec.weather.url.
 */
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class WeatherServer {
	static final String PATH = "/data/cityinfo/";

	private static HttpServer server;
	/** city code -> {weather, temp1, temp2} */
	public static final Map<String, String[]> reports = new ConcurrentHashMap<>();
	/** the city codes asked for, in order */
	public static final List<String> asked = new CopyOnWriteArrayList<>();

	public static synchronized void start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext(PATH, WeatherServer::handle);
			server.start();
			Runtime.getRuntime().addShutdownHook(new Thread(() -> server.stop(0)));
		}
		System.setProperty("renrotec.weather.url", "http://127.0.0.1:" + server.getAddress().getPort() + PATH);
	}

	public static void report(String cityCode, String weather, String temp1, String temp2) {
		reports.put(cityCode, new String[] {weather, temp1, temp2});
	}

	static void handle(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring(PATH.length());
		String code = name.endsWith(".html") ? name.substring(0, name.length() - 5) : name;
		asked.add(code);
		String[] report = reports.get(code);
		if (report == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		JSONObject info = new JSONObject();
		try {
			info.put("weather", report[0]);
			info.put("temp1", report[1]);
			info.put("temp2", report[2]);
			info = new JSONObject().put("weatherinfo", info);
		} catch (org.json.JSONException e) {
			throw new IOException(e);
		}
		byte[] body = info.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		CloudServer.send(exchange, body);
	}
}
