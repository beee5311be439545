package cn.zalvafen.renrotec.module.common;

/**
 * 各管理类的共同基类，本身不保存状态。
 */
public class ConfigBase {
}
