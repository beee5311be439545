/*
 * Builds a fixed lookup table from Chinese city and region names to nine-digit weather codes by
 * filling a HashMap in its constructor. Lookups use exact string equality, so get("北京") returns
 * "101010100", while a suffixed name such as "北京市" returns null. The table is an ordinary mutable
 * HashMap, so callers can still put or remove entries after construction.
 */
package cn.zalvafen.renrotec;

import java.util.HashMap;

// Maps a city name to its weather city code.
class CityWeatherCodes extends HashMap<String, String> {

	/**
	 * All entries are added here, once per new instance, and every value is a nine-digit string
	 * starting with 101. Blank lines split the entries into groups, and in every group except the
	 * first, all codes share their first five digits. Because put replaces an existing value, a
	 * repeated name would keep only its later code.
	 */
	CityWeatherCodes() {
		super();
		// This is the only group without a shared prefix: 北京 through 重庆 use 10101 to 10104, then
		// 香港 and 澳门 use 10132 and 10133.
		this.put("北京", "101010100");
		this.put("上海", "101020100");
		this.put("天津", "101030100");
		this.put("重庆", "101040100");
		this.put("香港", "101320101");
		this.put("澳门", "101330101");

		// Prefix 10105; 七台河 ends in 02, while the rest of this group ends in 01.
		this.put("哈尔滨", "101050101");
		this.put("齐齐哈尔", "101050201");
		this.put("牡丹江", "101050301");
		this.put("大庆", "101050901");
		this.put("伊春", "101050801");
		this.put("双鸭山", "101051301");
		this.put("鹤岗", "101051201");
		this.put("鸡西", "101051101");
		this.put("佳木斯", "101050401");
		this.put("七台河", "101051002");
		this.put("黑河", "101050601");
		this.put("绥化", "101050501");
		this.put("大兴安岭", "101050701");

		// Prefix 10106; 大安 (101060603) matches 白城 (101060601) in its first eight digits.
		this.put("长春", "101060101");
		this.put("延吉", "101060301");
		this.put("吉林", "101060201");
		this.put("白山", "101060901");
		this.put("白城", "101060601");
		this.put("四平", "101060401");
		this.put("松原", "101060801");
		this.put("辽源", "101060701");
		this.put("大安", "101060603");
		this.put("通化", "101060501");

		// Prefix 10107 for all fourteen names in this group.
		this.put("沈阳", "101070101");
		this.put("大连", "101070201");
		this.put("葫芦岛", "101071401");
		this.put("盘锦", "101071301");
		this.put("本溪", "101070501");
		this.put("抚顺", "101070401");
		this.put("铁岭", "101071101");
		this.put("辽阳", "101071001");
		this.put("营口", "101070801");
		this.put("阜新", "101070901");
		this.put("朝阳", "101071201");
		this.put("锦州", "101070701");
		this.put("丹东", "101070601");
		this.put("鞍山", "101070301");

		// Prefix 10108; 呼伦贝尔 (101081000) and 海拉尔 (101081001) differ only in the last digit, yet
		// they are separate keys.
		this.put("呼和浩特", "101080101");
		this.put("呼伦贝尔", "101081000");
		this.put("锡林浩特", "101080901");
		this.put("包头", "101080201");
		this.put("赤峰", "101080601");
		this.put("海拉尔", "101081001");
		this.put("乌海", "101080301");
		this.put("鄂尔多斯", "101080701");
		this.put("通辽", "101080501");

		// Prefix 10109; 承德 ends in 02 rather than 01.
		this.put("石家庄", "101090101");
		this.put("唐山", "101090501");
		this.put("张家口", "101090301");
		this.put("廊坊", "101090601");
		this.put("邢台", "101090901");
		this.put("邯郸", "101091001");
		this.put("沧州", "101090701");
		this.put("衡水", "101090801");
		this.put("承德", "101090402");
		this.put("保定", "101090201");
		this.put("秦皇岛", "101091101");

		// Prefix 10118 for all seventeen names in this group.
		this.put("郑州", "101180101");
		this.put("开封", "101180801");
		this.put("洛阳", "101180901");
		this.put("平顶山", "101180501");
		this.put("焦作", "101181101");
		this.put("鹤壁", "101181201");
		this.put("新乡", "101180301");
		this.put("安阳", "101180201");
		this.put("濮阳", "101181301");
		this.put("许昌", "101180401");
		this.put("漯河", "101181501");
		this.put("三门峡", "101181701");
		this.put("南阳", "101180701");
		this.put("商丘", "101181001");
		this.put("信阳", "101180601");
		this.put("周口", "101181401");
		this.put("驻马店", "101181601");

		// Prefix 10112; 曲阜 (101120710) shares 1011207 with 济宁 (101120701).
		this.put("济南", "101120101");
		this.put("青岛", "101120201");
		this.put("淄博", "101120301");
		this.put("威海", "101121301");
		this.put("曲阜", "101120710");
		this.put("临沂", "101120901");
		this.put("烟台", "101120501");
		this.put("枣庄", "101121401");
		this.put("聊城", "101121701");
		this.put("济宁", "101120701");
		this.put("菏泽", "101121001");
		this.put("泰安", "101120801");
		this.put("日照", "101121501");
		this.put("东营", "101121201");
		this.put("德州", "101120401");
		this.put("滨州", "101121101");
		this.put("莱芜", "101121601");
		this.put("潍坊", "101120601");

		// Prefix 10110.
		this.put("太原", "101100101");
		this.put("阳泉", "101100301");
		this.put("晋城", "101100601");
		this.put("晋中", "101100401");
		this.put("临汾", "101100701");
		this.put("运城", "101100801");
		this.put("长治", "101100501");
		this.put("朔州", "101100901");
		this.put("忻州", "101101001");
		this.put("大同", "101100201");
		this.put("吕梁", "101101101");

		// Prefix 10119; 昆山, 太仓, 吴县 and 常熟 share 1011904 with 苏州, and 宜兴 shares 1011902 with 无锡.
		this.put("南京", "101190101");
		this.put("苏州", "101190401");
		this.put("昆山", "101190404");
		this.put("南通", "101190501");
		this.put("太仓", "101190408");
		this.put("吴县", "101190406");
		this.put("徐州", "101190801");
		this.put("宜兴", "101190203");
		this.put("镇江", "101190301");
		this.put("淮安", "101190901");
		this.put("常熟", "101190402");
		this.put("盐城", "101190701");
		this.put("泰州", "101191201");
		this.put("无锡", "101190201");
		this.put("连云港", "101191001");
		this.put("扬州", "101190601");
		this.put("常州", "101191101");
		this.put("宿迁", "101191301");

		// Prefix 10122.
		this.put("合肥", "101220101");
		this.put("巢湖", "101221601");
		this.put("蚌埠", "101220201");
		this.put("安庆", "101220601");
		this.put("六安", "101221501");
		this.put("滁州", "101221101");
		this.put("马鞍山", "101220501");
		this.put("阜阳", "101220801");
		this.put("宣城", "101221401");
		this.put("铜陵", "101221301");
		this.put("淮北", "101221201");
		this.put("芜湖", "101220301");
		this.put("亳州", "101220901");
		this.put("宿州", "101220701");
		this.put("淮南", "101220401");
		this.put("池州", "101221701");

		// Prefix 10111; 咸阳 and 延安 end in 00 where most entries end in 01, and 韩城 (101110510)
		// shares 1011105 with 渭南.
		this.put("西安", "101110101");
		this.put("韩城", "101110510");
		this.put("安康", "101110701");
		this.put("汉中", "101110801");
		this.put("宝鸡", "101110901");
		this.put("咸阳", "101110200");
		this.put("榆林", "101110401");
		this.put("渭南", "101110501");
		this.put("商洛", "101110601");
		this.put("铜川", "101111001");
		this.put("延安", "101110300");

		// Prefix 10117.
		this.put("银川", "101170101");
		this.put("固原", "101170401");
		this.put("中卫", "101170501");
		this.put("石嘴山", "101170201");
		this.put("吴忠", "101170301");

		// Prefix 10116.
		this.put("兰州", "101160101");
		this.put("白银", "101161301");
		this.put("庆阳", "101160401");
		this.put("酒泉", "101160801");
		this.put("天水", "101160901");
		this.put("武威", "101160501");
		this.put("张掖", "101160701");
		this.put("甘南", "101161201");
		this.put("临夏", "101161101");
		this.put("平凉", "101160301");
		this.put("定西", "101160201");
		this.put("金昌", "101160601");

		// Prefix 10115; the key 海南 here maps to 101150401, so a lookup of 海南 never returns a code
		// from the 10131 group that holds 海口 and 三亚.
		this.put("西宁", "101150101");
		this.put("海北", "101150801");
		this.put("海西", "101150701");
		this.put("黄南", "101150301");
		this.put("果洛", "101150501");
		this.put("玉树", "101150601");
		this.put("海东", "101150201");
		this.put("海南", "101150401");

		// Prefix 10120.
		this.put("武汉", "101200101");
		this.put("宜昌", "101200901");
		this.put("黄冈", "101200501");
		this.put("恩施", "101201001");
		this.put("荆州", "101200801");
		this.put("神农架", "101201201");
		this.put("十堰", "101201101");
		this.put("咸宁", "101200701");
		this.put("襄阳", "101200201");
		this.put("孝感", "101200401");
		this.put("随州", "101201301");
		this.put("黄石", "101200601");
		this.put("荆门", "101201401");
		this.put("鄂州", "101200301");

		// Prefix 10125; 韶山 (101250202) shares 1012502 with 湘潭.
		this.put("长沙", "101250101");
		this.put("邵阳", "101250901");
		this.put("常德", "101250601");
		this.put("郴州", "101250501");
		this.put("吉首", "101251501");
		this.put("株洲", "101250301");
		this.put("娄底", "101250801");
		this.put("湘潭", "101250201");
		this.put("益阳", "101250701");
		this.put("永州", "101251401");
		this.put("岳阳", "101251001");
		this.put("衡阳", "101250401");
		this.put("怀化", "101251201");
		this.put("韶山", "101250202");
		this.put("张家界", "101251101");

		// Prefix 10121.
		this.put("杭州", "101210101");
		this.put("湖州", "101210201");
		this.put("金华", "101210901");
		this.put("宁波", "101210401");
		this.put("丽水", "101210801");
		this.put("绍兴", "101210501");
		this.put("衢州", "101211001");
		this.put("嘉兴", "101210301");
		this.put("台州", "101210601");
		this.put("舟山", "101211101");
		this.put("温州", "101210701");

		// Prefix 10124.
		this.put("南昌", "101240101");
		this.put("萍乡", "101240901");
		this.put("九江", "101240201");
		this.put("上饶", "101240301");
		this.put("抚州", "101240401");
		this.put("吉安", "101240601");
		this.put("鹰潭", "101241101");
		this.put("宜春", "101240501");
		this.put("新余", "101241001");
		this.put("景德镇", "101240801");
		this.put("赣州", "101240701");

		// Prefix 10123.
		this.put("福州", "101230101");
		this.put("厦门", "101230201");
		this.put("龙岩", "101230701");
		this.put("南平", "101230901");
		this.put("宁德", "101230301");
		this.put("莆田", "101230401");
		this.put("泉州", "101230501");
		this.put("三明", "101230801");
		this.put("漳州", "101230601");

		// Prefix 10126; 赤水 (101260208) shares 1012602 with 遵义.
		this.put("贵阳", "101260101");
		this.put("安顺", "101260301");
		this.put("赤水", "101260208");
		this.put("遵义", "101260201");
		this.put("铜仁", "101260601");
		this.put("六盘水", "101260801");
		this.put("毕节", "101260701");
		this.put("凯里", "101260501");
		this.put("都匀", "101260401");

		// Prefix 10127; the key 甘孜州 keeps its suffix, so looking up 甘孜 returns null.
		this.put("成都", "101270101");
		this.put("泸州", "101271001");
		this.put("内江", "101271201");
		this.put("凉山", "101271601");
		this.put("阿坝", "101271901");
		this.put("巴中", "101270901");
		this.put("广元", "101272101");
		this.put("乐山", "101271401");
		this.put("绵阳", "101270401");
		this.put("德阳", "101272001");
		this.put("攀枝花", "101270201");
		this.put("雅安", "101271701");
		this.put("宜宾", "101271101");
		this.put("自贡", "101270301");
		this.put("甘孜州", "101271801");
		this.put("达州", "101270601");
		this.put("资阳", "101271301");
		this.put("广安", "101270801");
		this.put("遂宁", "101270701");
		this.put("眉山", "101271501");
		this.put("南充", "101270501");

		// Prefix 10128; 佛山 ends in 00, and 德庆 (101280905) shares 1012809 with 肇庆.
		this.put("广州", "101280101");
		this.put("深圳", "101280601");
		this.put("潮州", "101281501");
		this.put("韶关", "101280201");
		this.put("湛江", "101281001");
		this.put("惠州", "101280301");
		this.put("清远", "101281301");
		this.put("东莞", "101281601");
		this.put("江门", "101281101");
		this.put("茂名", "101282001");
		this.put("肇庆", "101280901");
		this.put("汕尾", "101282101");
		this.put("河源", "101281201");
		this.put("揭阳", "101281901");
		this.put("梅州", "101280401");
		this.put("中山", "101281701");
		this.put("德庆", "101280905");
		this.put("阳江", "101281801");
		this.put("云浮", "101281401");
		this.put("珠海", "101280701");
		this.put("汕头", "101280501");
		this.put("佛山", "101280800");

		// Prefix 10130; 阳朔 shares 1013005 with 桂林, and 桂平 shares 1013008 with 贵港.
		this.put("南宁", "101300101");
		this.put("桂林", "101300501");
		this.put("阳朔", "101300510");
		this.put("柳州", "101300301");
		this.put("梧州", "101300601");
		this.put("玉林", "101300901");
		this.put("桂平", "101300802");
		this.put("贺州", "101300701");
		this.put("钦州", "101301101");
		this.put("贵港", "101300801");
		this.put("防城港", "101301401");
		this.put("百色", "101301001");
		this.put("北海", "101301301");
		this.put("河池", "101301201");
		this.put("来宾", "101300401");
		this.put("崇左", "101300201");

		// Prefix 10113.
		this.put("乌鲁木齐", "101130101");
		this.put("阿勒泰", "101131401");
		this.put("阿克苏", "101130801");
		this.put("昌吉", "101130401");
		this.put("哈密", "101131201");
		this.put("和田", "101131301");
		this.put("喀什", "101130901");
		this.put("克拉玛依", "101130201");
		this.put("石河子", "101130301");
		this.put("塔城", "101131101");
		this.put("库尔勒", "101130601");
		this.put("吐鲁番", "101130501");
		this.put("伊宁", "101131001");

		// Prefix 10129.
		this.put("昆明", "101290101");
		this.put("保山", "101290501");
		this.put("楚雄", "101290801");
		this.put("德宏", "101291501");
		this.put("红河", "101290301");
		this.put("临沧", "101291101");
		this.put("怒江", "101291201");
		this.put("曲靖", "101290401");
		this.put("思茅", "101290901");
		this.put("文山", "101290601");
		this.put("玉溪", "101290701");
		this.put("昭通", "101291001");
		this.put("丽江", "101291401");
		this.put("大理", "101290201");

		// Prefix 10131; 琼山 shares 1013101 with 海口, while 儋州, 通什 and 文昌 share 1013102 with 三亚.
		this.put("海口", "101310101");
		this.put("三亚", "101310201");
		this.put("儋州", "101310205");
		this.put("琼山", "101310102");
		this.put("通什", "101310222");
		this.put("文昌", "101310212");


		// Prefix 10114.
		this.put("拉萨", "101140101");
		this.put("阿里", "101140701");
		this.put("昌都", "101140501");
		this.put("那曲", "101140601");
		this.put("日喀则", "101140201");
		this.put("山南", "101140301");
		this.put("林芝", "101140401");

		// Prefix 10134.
		this.put("台北","101340102");
		this.put("高雄","101340201");
	}
}
