package cn.zalvafen.renrotec;

/**
 * IDs of compiled XML resources; values must match the packaged resource table.
 */
public final class R$xml {
	public static final int lock_screen=0x7f050000;
	public static final int phonemanagerconfig=0x7f050001;
	public static final int softupdate=0x7f050002;
	public static final int trafficsetting=0x7f050003;
}
