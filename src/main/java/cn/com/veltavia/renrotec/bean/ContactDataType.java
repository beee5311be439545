package cn.com.veltavia.renrotec.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 联系人号码类型（ContactData.type，1 起）对应的名称，与编辑界面的类型列表同序。
 */
public final class ContactDataType {
	public static final Map<Integer, String> typeMap = new HashMap<Integer, String>();

	static {
		String[] types = { "住宅", "手机", "单位", "单位传真", "住宅传真", "寻呼机", "其他", "回拨号码", "车载电话", "公司总机",
				"ISDN", "总机", "其他传真", "无线装置", "电报", "TTY_TDD", "单位手机", "单位寻呼机", "助理手机", "彩信" };
		for (int i = 0; i < types.length; i++) {
			typeMap.put(i + 1, types[i]);
		}
	}
}
