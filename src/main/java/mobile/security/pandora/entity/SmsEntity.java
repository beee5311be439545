package mobile.security.pandora.entity;

import android.content.Intent;

public class SmsEntity extends TelephonyEntity {

    private static final long serialVersionUID = 1L;

    public static final int SMS_TYPE_IN = 1;
    public static final int SMS_TYPE_OUT = 2;

    public static final int PROTOCOL_TYPE_SMS = 0;
    public static final int PROTOCOL_TYPE_MMS = 1;
    public static final int PROTOCOL_TYPE_WAPPUSH = 2;

    /* SMS 的类型：已发送或者已接收 */
    public int type;

    /* 类型可以是：短信、彩信、wap-push */
    public int protocolType;

    /* 是否已经阅读，如果未读为 0，否则为 1 */
    public int read;

    /* SMS来往的电话号码 */
    public String address;

    /* SMS包括的内容 */
    public String body;

    /* MMS包括的subject */
    public String subject;

    /* 发送或者接受SMS的时间 */
    public long date;
    
    /**
     * Transient, so it is not serialized and is null after deserialization.
     */
    public transient Intent raw;

    /**
     * Defaults to unread and plain SMS, stamped with the creation time.
     */
    public SmsEntity() {
        read = 0;
        protocolType = 0;
        date = System.currentTimeMillis();
    }

    /**
     * Address, subject and name are not copied. The raw intent reference is shared, not
     * duplicated.
     */
    public SmsEntity(SmsEntity s) {
        super(s);
        this.body = s.body;
        this.date = s.date;
        this.type = s.type;
        this.protocolType = s.protocolType;
        this.read = s.read;
        this.raw = s.raw;
    }

    /**
     * 获取当前短信的电话
     * 
     * @return 返回当前短信的电话
     */
    public String getAddress() {
        return address;
    }

    /**
     * 获取短信的内容
     * 
     * @return 返回短信的内容
     */
    public String getBody() {
        return body;
    }

    /**
     * 获取当前短信的时间
     * 
     * @return 返回当前短信的时间
     */
    public long getDate() {
        return date;
    }

    /**
     * 获取短信的类型，可以是SMS、MMS或者WAPPUSH
     * 
     * @return 返回短信的类型
     */
    public int getProtocolType() {
        return protocolType;
    }

    /**
     * 获取短信的阅读状态
     * 
     * @return 如果短信未读则返回0，否则返回1
     */
    public int getRead() {
        return read;
    }

    /**
     * 获取短信的subject
     * 
     * @return 返回短信的subject
     */
    public String getSubject() {
        return subject;
    }

    /**
     * 返回当前短信的类型，表明是否是接受短信还是发送短信，如为接受短信则返回{@link #SMS_TYPE_IN}，
     * 否则返回{@link #SMS_TYPE_OUT}
     * 
     * @return 返回短信的类型
     */
    public int getType() {
        return type;
    }

    /**
     * 设置当前短信的电话
     * 
     * @param address
     *            短信的电话
     */
    public void setAddress(String address) {
        // Null is stored as an empty string. The field is still null if this setter is never
        // called.
        this.address = address == null ? "" : address;
    }

    /**
     * 设置短信的内容
     * 
     * @param body
     *            短信的内容
     */
    public void setBody(String body) {
        // Same null rule as setAddress: null becomes an empty string.
        this.body = body == null ? "" : body;
    }

    /**
     * 设置当前短信的时间
     * 
     * @param date
     *            短信的时间
     */
    public void setDate(long date) {
        this.date = date;
    }

    /**
     * 设置短信的类型，可以是SMS、MMS或者WAPPUSH
     * 
     * @param type
     *            短信的类型
     */
    public void setProtocolType(int type) {
        this.protocolType = type;
    }

    /**
     * 设置当前短信是否被阅读
     * 
     * @param read
     *            短信的阅读情况
     */
    public void setRead(int read) {
        this.read = read;
    }

    /**
     * 设置短信的subject，只对彩信有效
     * 
     * @param subject
     *            短信的subject
     */
    public void setSubject(String subject) {
        // Unlike address and body, null is stored as is.
        this.subject = subject;
    }

    /**
     * 设置当前短信的类型
     * 
     * @param type
     *            短信的类型，如为接受短信则返回{@link #SMS_TYPE_IN}， 否则返回{@link #SMS_TYPE_OUT}
     */
    public void setType(int type) {
        this.type = type;
    }
}
