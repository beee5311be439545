package cn.zalvafen.renrotec.module.antitheft;

public class AntitheftCommands {
	/* 手机定位指令（需要在指令后边加上安全码） */
	public static final String SMS_LOCATE = "#LOCATE#";
	/* 手机锁屏指令（需要在指令后边加上安全码） */
	public static final String SMS_LOCK = "#LOCK#";
	/* 删除数据指令（需要在指令后边加上安全码） */
	public static final String SMS_DELETE = "#DELETEALL#";
	/* 找回手机密码（需要在指令后边加上安全号码） */
	public static final String SMS_FIND = "#PIN#"; 
}
