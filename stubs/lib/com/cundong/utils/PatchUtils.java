// Stands in for com.cundong.utils.PatchUtils (the ApkPatchLibrary JNI wrapper): applies a bsdiff
// patch (BSDIFF40 format) to an old file, handed on to the served io.sigpipe:jbsdiff.
package com.cundong.utils;

import io.sigpipe.jbsdiff.ui.FileUI;

import java.io.File;

public class PatchUtils {
	/**
	 * Writes newApk = oldApk patched with patch.
	 *
	 * @return 0 on success, -1 on failure
	 */
	public static int patch(String oldApk, String newApk, String patch) {
		try {
			FileUI.patch(new File(oldApk), new File(newApk), new File(patch));
			return 0;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
}
