package renrotec;

/**
 * Mutable holder with public fields and no synchronization.
 */
public class StatRecord {

	public long time;
	public int functionCode;

}
