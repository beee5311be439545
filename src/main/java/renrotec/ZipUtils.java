package renrotec;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {
    /**
     * 将数据流解压至文件
     *
     * @param input 数据流
     * @param destPath 解压目录
     * @throws IOException IO异常
     */
    public static void unzip(final InputStream input, final String destPath) throws IOException {
        final ZipInputStream zipInput = new ZipInputStream(input);
        // read() on this buffer returns -1 at the end of each entry, and getNextEntry() then moves
        // on to the next entry.
        final BufferedInputStream bufferedInput = new BufferedInputStream(zipInput);
        ZipEntry zipEntry;

        try {
            while ((zipEntry = zipInput.getNextEntry()) != null) {
                // 目录项无需写出，其下文件的父目录会按需创建
                if (zipEntry.isDirectory()) {
                    continue;
                }
                final File destFile = new File(destPath, zipEntry.getName());
                // Canonical paths reject names such as "../x" that would land outside destPath.
                if (!isInsideDir(new File(destPath, ""), destFile)) {
                    throw new IOException("Zip entry outside of target directory: " + zipEntry.getName());
                }
                // mkdirs() also returns false when the directory already exists, so the log line can
                // fire without any failure.
                if (!destFile.exists()) {
                    final File parentFile = new File(destFile.getParent());
                    if (!parentFile.mkdirs()) {
                        Logger.logDebug("ZIPUtils", "Delete file " + parentFile.getAbsolutePath() + " failure!");
                    }
                }

                // An existing file at this path is overwritten.
                final FileOutputStream fos = new FileOutputStream(destFile);
                try {
                    final BufferedOutputStream bufferedOut = new BufferedOutputStream(fos);
                    int nextByte;
                    while ((nextByte = bufferedInput.read()) != -1) {
                        bufferedOut.write(nextByte);
                    }
                    bufferedOut.close();
                } finally {
                    fos.close();
                }
            }
        } finally {
            // Closing these streams also closes the caller's input.
            bufferedInput.close();
            zipInput.close();
        }
    }

    private static boolean isInsideDir(final File dir, final File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        // The trailing separator keeps "/data/out" from accepting "/data/outside/x".
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        return file.getCanonicalPath().startsWith(dirPath);
    }
}
