package cn.com.veltavia.renrotec.view;

/**
 * 标识接口，不需要实现
 */
public interface Marker {

}
