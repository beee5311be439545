/*
 * Holds scan, virus, skipped and cleared counts, start and end times, and a label.
 */
package renrotec;

/**
 * 扫描记录
 *
 */
public class ScanRecord {
    //扫描计数
    public long scanCount;
    public long virusCount;
    public long skippedCount;
    public long clearedCount;

    public long startTime;
    public long endTime;
    public String label;
}
