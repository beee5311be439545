/*
 * One running-process row; memorySize is in bytes, and BatchKillTask reuses progress as a counter
 * in its UI messages.
 */
package renrotec;

import cn.zalvafen.renrotec.module.common.BaseAppInfo;

public final class ProcessItem extends BaseAppInfo {
	public String note;
	public long memorySize;
	public int pid;
	public boolean selected;
	public int progress;
}
