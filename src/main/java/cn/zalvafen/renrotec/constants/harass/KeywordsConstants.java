package cn.zalvafen.renrotec.constants.harass;

/**
 * 关键字常量
 * 
 */
public class KeywordsConstants {
}
