package cn.com.veltavia.renrotec.file;

import android.util.Log;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;
import java.util.HashMap;

/**
 * 副号业务的应答报文：parse 解析 XML，之后 get(标签名) 取该元素的文本，
 * 例如 Result、Desc、State、VirNo、VirNos（以 | 分隔）、OffList、OffState。没有的标签返回 null。
 */
public final class XmlConfig {
	private static final HashMap<String, String> values = new HashMap<String, String>();

	public static synchronized void parse(String xml) {
		values.clear();
		try {
			XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
			parser.setInput(new StringReader(xml));
			String tag = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG) {
					tag = parser.getName();
				} else if (event == XmlPullParser.TEXT && tag != null) {
					values.put(tag, parser.getText().trim());
				} else if (event == XmlPullParser.END_TAG) {
					if (!values.containsKey(parser.getName())) {
						values.put(parser.getName(), "");
					}
					tag = null;
				}
			}
		} catch (Exception e) {
			Log.e("XmlConfig", "应答报文解析失败: " + xml, e);
		}
	}

	public static synchronized String get(String key) {
		return values.get(key);
	}
}
