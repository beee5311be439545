/*
 * Serializable pair of paths: a file's original location and its encrypted location.
 */
package cn.com.veltavia.renrotec.bean;

import java.io.Serializable;

public class FileManager implements Serializable {

	private static final long serialVersionUID = 4257913601908135461L;

	public String oldpath; // 原始文件路径
    public String newpath;// 加密后的文件路径


}
