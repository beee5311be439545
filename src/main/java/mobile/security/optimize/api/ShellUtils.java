package mobile.security.optimize.api;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

/**
 * <p>Title: ShellUtils.java <／p>
 * <p>Description: shell命令封装<／p>
 */
public class ShellUtils {

	private static boolean su = false;
	private static boolean confimUseRoot = false;

	/**
	 * 是否成功获取ROOT
	 * 
	 * @return boolean true:成功 false:失败
	 */
	public static boolean haveSuperUser() {
		return su;
	}
	
	/**
	 * 检查系统中是否存在su
	 */
	public static void loadSuperUser() {
		try {
			File sufile = new File("/system/bin/su");
			File sufile2 = new File("/system/xbin/su");
			if (sufile.exists() || sufile2.exists()) {
				su = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 关闭权限
	 */
	public static void destroy(){
		su=false;
	}
	
	/**
	 * 是否确认需要Root(此处一般显示对话框，询问用户是否系统Root)
	 * @return boolean true:确认 false:未确认
	 */
	public static boolean canUseRoot(){		
		return confimUseRoot;
	}
	
	/**
	 * 设置是否确认需要Root(此处一般显示对话框，询问用户是否系统Root)
	 * @param  confimUseRoot boolean 系统是否需要Root
	 */
	public static void setUseRoot(boolean confimUseRoot){
		ShellUtils.confimUseRoot = confimUseRoot;
	}

	/**
	 * 准备AQXManager（外部管理器）
	 */
	public static void readyAqxManager(Context context) {
		try {
			if (writeReady() != 0) {
				File finve = new File("/data/local/aqx");
				if (!finve.exists()) {
					writeToDisk(context.getAssets().open("aqx"),
							"/data/local/aqx");
				}
				finve = new File("/data/local/aqxmanager");
				if (!finve.exists()) {
					writeToDisk(context.getAssets().open("aqxmanager"),
							"/data/local/aqxmanager");
				}
				finve = new File("/data/local/aqxdexopt");
				if (!finve.exists()) {
					writeToDisk(context.getAssets().open("aqxdexopt"),
							"/data/local/aqxdexopt");
				}
				finve = new File("/data/local/aqxmanager.odex");
				if (!finve.exists()) {
					ShellUtils.initAqxManager();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 写入磁盘
	 * @param  is    目标输入流
	 * @param  path  目标路径
	 */
	public static void writeToDisk(InputStream is, String path) {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(path);
			byte[] buf = new byte[1024];
			int count;
			while ((count = is.read(buf)) != -1) {
				fos.write(buf, 0, count);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if(is != null){
					is.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 初始化执行外部管理器
	 */
	private static void initAqxManager() {
		Process ps;
		PrintStream out = null;
		try {
			ps = Runtime.getRuntime().exec("su");
			out = new PrintStream(ps.getOutputStream());
			out.println("chmod 755 /data/local/aqx");
			out.println("chmod 755 /data/local/aqxmanager");
			out.println("chmod 755 /data/local/aqxdexopt");
			out.flush();
			out.println("/data/local/aqxdexopt /data/local/aqxmanager /data/local/aqxmanager.odex");
			out.flush();
			out.println("chmod 755 /data/local/aqxmanager.odex");
			out.println("exit");
			ps.waitFor();
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 写入准备
	 * @return int 成功与否
	 */
	private static int writeReady() {
		PrintStream out = null;
		try {
			Process ps = Runtime.getRuntime().exec("su");
			out = new PrintStream(ps.getOutputStream());
			out.println("chmod 1777 /data/local");
			out.println("exit");
			ps.waitFor();
			out.flush();
			boolean result = ps.exitValue() == 0;
			out.close();
			if (result) {
				return 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

	/**
	 * 以root身份依次执行命令
	 * @return 是否执行成功
	 */
	public static boolean execAsRoot(String... commands) {
		PrintStream out = null;
		try {
			Process ps = Runtime.getRuntime().exec("su");
			out = new PrintStream(ps.getOutputStream());
			for (String command : commands) {
				out.println(command);
			}
			out.println("exit");
			out.flush();
			ps.waitFor();
			return ps.exitValue() == 0;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (out != null) {
				out.close();
			}
		}
	}

}
