/*
 * Describes one turntable as flat fields: active flag, carrier, province, city, section, issue,
 * price and url. The duration and prize record list are kept as raw strings. Getters and setters
 * pass values through unchanged, and no method checks ranges or parses the strings.
 */
package cn.com.veltavia.renrotec.turntable.bean;

/**
 * 公有属性实体类
 */
public class Turntable {
    /**
     * An int rather than a boolean; nothing in this class interprets its value.
     */
    private int active;
    private int carrier;
    private int city;
    /**
     * The field name starts with a capital letter while the parameter of setPrizeRecordList does
     * not, so the setter can assign it without this.
     */
    private String PrizeRecordList;
    /**
     * Held as text rather than a Duration object, and nothing in this class converts it.
     */
    private String duration;
    private int issue;
    private int pkTurntable;
    private int province;
    private int section;
    /**
     * A whole-number price with no unit or range enforced here.
     */
    private int tablePrice;
    private String tableUrl;

    public int getActive() {
        return active;
    }

    public int getCarrier() {
        return carrier;
    }

    public int getCity() {
        return city;
    }

    public String getDuration() {
        return duration;
    }

    public int getIssue() {
        return issue;
    }

    public int getPkTurntable() {
        return pkTurntable;
    }

    public String getPrizeRecordList() {
        return PrizeRecordList;
    }

    public int getProvince() {
        return province;
    }

    public int getSection() {
        return section;
    }

    public int getTablePrice() {
        return tablePrice;
    }

    public String getTableUrl() {
        return tableUrl;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setCarrier(int carrier) {
        this.carrier = carrier;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setIssue(int issue) {
        this.issue = issue;
    }

    public void setPkTurntable(int pkTurntable) {
        this.pkTurntable = pkTurntable;
    }

    public void setPrizeRecordList(String prizeRecordList) {
        PrizeRecordList = prizeRecordList;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setTablePrice(int tablePrice) {
        this.tablePrice = tablePrice;
    }

    public void setTableUrl(String tableUrl) {
        this.tableUrl = tableUrl;
    }
}
