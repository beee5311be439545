package cn.zalvafen.renrotec.ui.virus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The test samples: small APK files, the same bytes every time (stored entries, a fixed date). The virus
 * database shipped as raw resource bd lists the sample "virus" (VirusDatabase's hash of these bytes); the
 * sample "clean" is in no list.
 */
public class VirusSamples {
	public static final String VIRUS = "手机安全测试样本：病毒";
	public static final String CLEAN = "手机安全测试样本：正常";
	/** the samples' signing certificate (a self-signed test certificate, DER in Base64) */
	public static final String CERTIFICATE = "MIIBOzCB4qADAgECAgkA2caZ0cMO2sUwCgYIKoZIzj0EAwIwETEPMA0GA1UEAxMGU2FtcGxlMCAXDTI2MTIxNzA0NTE0MloYDzIxMjYxMTIzMDQ1MTQyWjARMQ8wDQYDVQQDEwZTYW1wbGUwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAARAxrfsy3iPpERlCDj/J8hGL6teO9D3C4Xpy5MAdda1ZMqDUFpnf/CaUP+taanfmU2whNI/0QgAHyRMfH3KLST3oyEwHzAdBgNVHQ4EFgQUN9veJ81SXJSq163Zcb6aWP8msEYwCgYIKoZIzj0EAwIDSAAwRQIhAL1m/WnMyJqUnpkR3OWfKPj0hgahxTgBHUH4swqXGWuPAiBDxjFlE72czI39sOdKE0Ckk/+quAKBZmtaX33aljF6yg==";

	/** a binary AndroidManifest.xml that names package com.sample.sdvirus, as an APK file on storage has one */
	static final String MANIFEST = "AwAIAKwAAAABABwAVAAAAAMAAAAAAAAAAAEAACgAAAAAAAAAAAAAAAoAAAAVAAAABwdwYWNrYWdlAAgIbWFuaWZlc3QAEhJjb20uc2FtcGxlLnNkdmlydXMAAAACARAAOAAAAAEAAAD//////////wEAAAAUABQAAQAAAAAAAAD/////AAAAAAIAAAAIAAADAgAAAAMBEAAYAAAAAQAAAP//////////AQAAAA==";

	public static File write(File dir, String sample) throws IOException {
		dir.mkdirs();
		File apk = new File(dir, Integer.toHexString(sample.hashCode()) + ".apk");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			put(zip, "classes.dex", sample.getBytes(StandardCharsets.UTF_8));
		}
		return apk;
	}

	/** The sample as a package file on storage (with its manifest); the virus one is listed in bd. */
	public static File writePackage(File apk, String sample) throws IOException {
		apk.getParentFile().mkdirs();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			put(zip, "AndroidManifest.xml", Base64.getDecoder().decode(MANIFEST));
			put(zip, "classes.dex", sample.getBytes(StandardCharsets.UTF_8));
		}
		return apk;
	}

	private static void put(ZipOutputStream zip, String name, byte[] data) throws IOException {
		ZipEntry entry = new ZipEntry(name);
		entry.setMethod(ZipEntry.STORED);
		entry.setTimeLocal(LocalDateTime.of(2020, 1, 1, 0, 0));
		entry.setSize(data.length);
		CRC32 crc = new CRC32();
		crc.update(data);
		entry.setCrc(crc.getValue());
		zip.putNextEntry(entry);
		zip.write(data);
		zip.closeEntry();
	}
}
