package mobile.security.cloud;

/**
 * 请求参数 名称
 */
public class JsonItem {
	/** 检查更新：查询参数：系统软件名称 */
	public static final String JNAME_SYSTEM = "System";
	/** 检查更新：查询参数：版本号 */
	public static final String JNAME_VERSION_CODE = "VersionNumber";
	/** 检查更新：查询参数：版本号对应名称 */
	public static final String JNAME_VERSION_NAME = "VersionName";

	/** 通用：查询错误：错误描述 */
	public static final String JNAME_DESCRIPTION = "Description";
	/** 通用：错误状态；true查询成功，false查询失败 */
	public static final String JNAME_RESULT = "Result";

	/** 检查更新：查询结果：安装包文件的 名称 */
	public static final String JNAME_INSTALLNAME = "InstallName";
	/** 检查更新：查询结果：安装包文件的 版本号 */
	public static final String JNAME_VERSION = "Version";
	/** 检查更新：查询参数：安装包详细信息描述 */
	public static final String JNAME_MSG = "Msg";
	/** 检查更新：查询结果：安装包文件 */
	public static final String JNAME_FILE = "File";
	/** 检查更新：查询结果：包文件下载路径 */
	public static final String JNAME_FILEPATH = "FilePath";
	/** 检查更新：查询结果：安装包文件大小 */
	public static final String JNAME_FILESIZE = "Size";

	/******************** 检测军价条码： 请求参数 *********************/
	public static final String JNAME_IMEI = "IMEI";
	/** 检测疑似恶意软件：包名 */
	public static final String JNAME_PACKAGENAME = "PackageName";

	/******************** 检测军价条码： 响应参数 *********************/
	/** 检测军价条码： 响应参数:查询结果 0查不到 ，1查的到*/
	public static final String JNAME_FLAG = "Flag";

	/******************** 恶意软件举报： 请求参数 *********************/
	public static final String JNAME_MD5 = "MD5";
	public static final String JNAME_URL = "URL";
	/** app名称 */
	public static final String JNAME_KEYWORDS = "Keywords";

	/******************** 举报安全应用： 请求参数 *********************/

	public static final String JNAME_ID = "ID";

	/******************** 上传入库数据 : 请求参数 *********************/

	/** 来点短信举报理由 */
	public static final String JNAME_SMS_REPORT_REASON = "ReportType";
	/** 来点短信：短信地址 */
	public static final String JNAME_ADDRESS = "Address";
	/** 来点短信：短信邮件正文 */
	public static final String JNAME_BODY = "Body";
	/** 来点短信：短信邮件标题 */
	public static final String JNAME_SUBJECT = "Subject";
	/** 来点短信：短信发送时间 */
	public static final String JNAME_TIME = "Time";

	/********************* 查询入库数据： 参数 *********************/
	public static final String JNAME_CALL_REPORT_REASON = "ReportType";
	////// 返回值
	/** 综合结果 */
	public static final String JNAME_Message = "Message";
	public static final String JNAME_SAFE_IDS = "Ids";

	/********************* 反馈： 参数 *********************/
	public static final String JNAME_EMAIL = "Email";

	/********************* 彩票中奖判断： 参数 *********************/
	public static final String JNAME_LOTTERY_NUMBER = "Number";
}
