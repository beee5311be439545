/*
 * Stands in for the operator's virtual second number (副号) service behind TYWS_Server/fuhao/: it keeps
 * the numbers it opened (per user number, UserNo in the request), each one's on/off state, its automatic
 * on/off switch and its schedule of on/off periods, and answers in the XML the app's parser reads
 * (Result, Desc, State, VirNo, VirNos, OffState, OffList, GUID). Requests are the XML in parameter xazs.
 * Opening a number is not billed here: the app asks for payment before (the VIP subscription).
 * Like the operator, it gives back the old number to a user who cancelled one less than 30 days ago.
 */
package host;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class NumberServer {
	static final String POOL = "1330000";
	static final long MONTH = 30L * 24 * 3600 * 1000;

	/** One user's virtual number. */
	public static class Line {
		public String virNo;
		public boolean on = true;
		public boolean autoOnOff;
		/** GUID -> {type, start, end} */
		public final Map<String, String[]> periods = new LinkedHashMap<>();
		long cancelledAt;
	}

	/** user number -> line (kept after cancelling, with cancelledAt set) */
	public static final Map<String, Line> lines = new ConcurrentHashMap<>();

	public static synchronized void start() throws IOException {
		AccountServer.context("/TYWS_Server/fuhao/", NumberServer::handle);
	}

	static boolean open(Line line) {
		return line != null && line.cancelledAt == 0;
	}

	static boolean taken(String number) {
		for (Line line : lines.values()) {
			if (open(line) && line.virNo.equals(number)) {
				return true;
			}
		}
		return false;
	}

	static void handle(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestURI().getPath().substring("/TYWS_Server/fuhao/".length());
		Map<String, String> request = parse(AccountServer.query(exchange).get("xazs"));
		String user = request.get("UserNo");
		Line line = lines.get(user);
		Map<String, String> answer = new LinkedHashMap<>();
		answer.put("Result", "0");
		switch (method) {
		case "get_number_status":
			answer.put("State", open(line) ? "1" : "0");
			answer.put("VirNo", open(line) ? line.virNo : "");
			break;
		case "get_number_list": {
			List<String> free = new ArrayList<>();
			for (int i = 1; free.size() < 5; i++) {
				String number = POOL + String.format("%04d", i);
				if (!taken(number)) {
					free.add(number);
				}
			}
			answer.put("VirNos", String.join("|", free));
			break;
		}
		case "accept": {
			String virNo = request.getOrDefault("VirNo", "").replaceAll("\\D", "");
			if ("002".equals(request.get("OprCode"))) {
				if (!open(line) || !line.virNo.equals(virNo)) {
					fail(answer, "没有开通该副号");
				} else {
					line.cancelledAt = System.currentTimeMillis();
				}
			} else if (open(line)) {
				answer.put("VirNo", line.virNo);
			} else if (line != null && System.currentTimeMillis() - line.cancelledAt < MONTH && !taken(line.virNo)) {
				line.cancelledAt = 0;
				answer.put("VirNo", line.virNo);
			} else if (virNo.length() != 11 || !virNo.startsWith(POOL) || taken(virNo)) {
				fail(answer, "该号码不可选");
			} else {
				line = new Line();
				line.virNo = virNo;
				lines.put(user, line);
				answer.put("VirNo", virNo);
			}
			break;
		}
		case "get_onoff_status":
			if (open(line)) {
				answer.put("State", line.on ? "1" : "0");
			} else {
				fail(answer, "没有开通副号");
			}
			break;
		case "set_onoff_status":
			if (open(line)) {
				line.on = "1".equals(request.get("OprCode"));
			} else {
				fail(answer, "没有开通副号");
			}
			break;
		case "get_auto_onoff_status":
			answer.put("OffState", open(line) && line.autoOnOff ? "1" : "0");
			break;
		case "set_auto_onoff":
			if (open(line)) {
				line.autoOnOff = "1".equals(request.get("OffState"));
			} else {
				fail(answer, "没有开通副号");
			}
			break;
		case "add_auto_onoff":
			if (open(line)) {
				String guid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
				line.periods.put(guid, new String[] { request.get("Type"), request.get("StartTime"), request.get("EndTime") });
				answer.put("GUID", guid);
			} else {
				fail(answer, "没有开通副号");
			}
			break;
		case "get_auto_onoff_list": {
			List<String> list = new ArrayList<>();
			if (open(line)) {
				for (Map.Entry<String, String[]> period : line.periods.entrySet()) {
					list.add(period.getKey() + "," + String.join(",", period.getValue()));
				}
			}
			answer.put("OffList", String.join("|", list));
			break;
		}
		case "del_auto_onoff":
			if (!open(line) || line.periods.remove(request.get("GUID")) == null) {
				fail(answer, "没有该时段");
			}
			break;
		default:
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Response>");
		for (Map.Entry<String, String> e : answer.entrySet()) {
			xml.append('<').append(e.getKey()).append('>').append(e.getValue()).append("</").append(e.getKey()).append('>');
		}
		AccountServer.send(exchange, xml.append("</Response>").toString());
	}

	static void fail(Map<String, String> answer, String desc) {
		answer.put("Result", "1");
		answer.put("Desc", desc);
	}

	/** The elements of the request XML (parameter xazs), by name. */
	static Map<String, String> parse(String xml) throws IOException {
		Map<String, String> values = new LinkedHashMap<>();
		if (xml == null) {
			return values;
		}
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
			for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element) {
					values.put(n.getNodeName(), n.getTextContent());
				}
			}
		} catch (Exception e) {
			throw new IOException(e);
		}
		return values;
	}
}
