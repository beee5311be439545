/*
 * Call log record extended with a block reason and read flag.
 */
package mobile.security.pandora.entity;

public class InterceptCallLogEntity extends CallLogEntity {

	// 拦截原因
	public int block_reason;
	// 是否已读
	public int isread;

}
