/*
 * Holds one recipient's user id, name, phone, address and note through plain accessors.
 * getAddressInfo renders all of these except the user id as a four-line labeled text block.
 */
package cn.com.veltavia.renrotec.turntable.bean;

public class Address {
    /**
     * userid is stored and returned but is not part of the text getAddressInfo builds.
     */
    private String userid;
    private String userName;
    private String phoneNum;
    private String address;
    private String note;

    public String getAddress() {
        return address;
    }

    /**
     * Builds the name, phone, address and note lines in that fixed order, each a label followed by
     * the value and a newline. Formatting with %s turns a null field into the text "null" rather
     * than failing, so an unset phone still yields four lines.
     */
    public String getAddressInfo() {
        String info = "";
        String address, name, nameString, phoneString, phone, addressString, noteString, note;
        address = String.format("%s", this.address);
        name = String.format("%s", userName);

        nameString = String.format("姓名：");
        info += nameString;
        info += name;
        info += "\n";

        phoneString = String.format("电话：");
        info += phoneString;
        phone = String.format("%s", phoneNum);
        info += phone;
        info += "\n";

        addressString = String.format("地址：");
        info += addressString;
        info += address;
        info += "\n";

        noteString = String.format("备注：");
        info += noteString;
        note = String.format("%s", this.note);
        info += note;
        info += "\n";
        return info;
    }

    public String getNote() {
        return note;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserid() {
        return userid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
