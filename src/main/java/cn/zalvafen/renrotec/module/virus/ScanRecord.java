package cn.zalvafen.renrotec.module.virus;

/*
 * This class stores the scanning record information.
 */
public class ScanRecord {
	/**
	 * enabled starts true; the other fields start at zero or null until set.
	 */
	public Boolean enabled = true;
	public int type;
	public int flags;
	public String name;
	public int count;
	
	public String path;
}
