/*
 * Describes a file to hide: its name, its original absolute path, and a new absolute path inside
 * SecretApplication.hiddenDir.
 */
package cn.com.veltavia.renrotec.bean;

import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.file.NetworkUtil;

import java.io.File;
import java.io.Serializable;

public class Filee implements Serializable {

	private static final long serialVersionUID = 4257913601908135461L;

	public int id;
    public String name;
	public int type = 0;
    public String path; // 原始文件路径
    public String pathnew;// 加密后的文件路径

    public Filee() {
    }

    public Filee(File file) {

        this.name = file.getName();
        this.path = file.getAbsolutePath();

        // The target file name is "F" followed by the result of NetworkUtil.randomString(20),
        // placed in the hidden directory.
        this.pathnew = new File(SecretApplication.hiddenDir, "F"
                + NetworkUtil.randomString(20)).getAbsolutePath();
    }

}
