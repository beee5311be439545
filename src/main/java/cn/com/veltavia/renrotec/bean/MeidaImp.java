/*
 * Interface for media whose current file and thumbnail paths depend on a hidden flag.
 */
package cn.com.veltavia.renrotec.bean;

public interface MeidaImp {

	public abstract String getCurrentPath();

	public abstract String getCurrentNailPath();

	public abstract boolean getIsHide();

	public abstract void setIsHide(boolean isHide);

}
