/*
 * Base for stored media items. It keeps an original path and a changed path for both the file and
 * its thumbnail. The isHide flag picks which pair the MeidaImp getters return, so setting it
 * switches both current paths at once.
 */
package cn.com.veltavia.renrotec.bean;

import java.io.Serializable;

public abstract class Media  implements MeidaImp,Serializable {
	protected String data;// 原始路径
	protected String newData;// 更改后路径
	protected String thumbnailData;
	protected String thumbnailNewData;
	/**
	 * isBase64 is an int status flag, passed through unchanged by its setter and getter.
	 */
	protected int isBase64;
	protected boolean isHide;


	@Override
	public String getCurrentNailPath() {
		// When isHide is true the changed thumbnail path is returned, otherwise the original one;
		// either may be null if it was never set.
		return isHide ? thumbnailNewData : thumbnailData;

	}

	@Override
	public String getCurrentPath() {
		// Follows the same rule as the thumbnail: newData when hidden, otherwise data.
		return isHide ? newData : data;

	}

	public String getData() {
		return data;
	}

	public int getIsBase64() {
		return isBase64;
	}


	@Override
	public boolean getIsHide() {
		return isHide;
	}

	public String getNewData() {
		return newData;
	}

	public String getThumbnailData() {
		return thumbnailData;
	}

	public String getThumbnailNewData() {
		return thumbnailNewData;
	}

	public void setData(String data) {
		this.data = data;
	}
	public void setIsBase64(int status) {
		this.isBase64 = status;
	}

	@Override
	public void setIsHide(boolean isHide) {
		this.isHide = isHide;
	}

	public void setNewData(String newData) {
		this.newData = newData;
	}

	public void setThumbnailData(String thumbnailData) {
		this.thumbnailData = thumbnailData;
	}

	public void setThumbnailNewData(String thumbnailNewData) {
		this.thumbnailNewData = thumbnailNewData;
	}

}
