package cn.com.veltavia.renrotec.applock;

// 空的标记接口
public interface MarkerInterface {
}
