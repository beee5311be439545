package cn.com.veltavia.renrotec.bean;

import java.io.Serializable;

/**
 * 密码本中的一条账号：名称、账号、密码。id 是私密数据库 password 表的行号，新建时为 0。
 */
public class Account implements Serializable {
	private static final long serialVersionUID = 1L;

	public long id;
	private String name;
	private String number;
	private String password;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
