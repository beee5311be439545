package cn.com.veltavia.renrotec.bean;

/**
 * 类描述：相册信息实体类
 * 
 */
public class Folder {

	/**
	 * Album summary. imageNum counts the images in the album identified by bucketID.
	 */
	public int imageNum; // 图片数量

	public long bucketID;// 相册ID
	public String bucketDisplayName; // 相册名称
	public String bucketDisplayPath; // 相册路径
}
