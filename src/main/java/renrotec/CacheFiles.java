/*
 * Static helpers for file paths and file I/O. They build cache paths that fall back to internal
 * storage when external storage is not mounted, read raw resources and streams into text, and
 * decode a private file through NativeSms before reading its lines. They also append or overwrite
 * text and JSON files and pull an image file name out of a string. getCacheFilePath builds on
 * getCacheDir, which checks isExternalStorageMounted, and both create missing directories as a
 * side effect. The readers and writers catch every exception, print it and return an empty,
 * partial or false result instead of throwing.
 */
package renrotec;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import cn.zalvafen.renrotec.module.smsfilter.NativeSms;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;

public class CacheFiles {
	private static List<String> cachedList = null;
	public static String hexToken = "2E74472E45CE9FB0295881A349391F25";
	/**
	 * Evaluated once when the class loads, so it keeps the external storage root of that moment
	 * even if the storage state changes later; dataPath below works the same way.
	 */
	public static String dbPath = Environment.getExternalStorageDirectory()
			+ File.separator + "acme" + File.separator + "acmedata.db";
	
	public static String dataPath =  Environment.getExternalStorageDirectory()
			+ File.separator + "acme" + File.separator + "data.dat";
	

	public static String cloudUrl = "http://203.0.113.51:10453/MobileSecurityManager/Cloud/getAndroidResult";
    
	/**
	 * Uses the device's default time zone and a 24-hour clock; a new formatter is built on each
	 * call, so no formatter state is shared between callers.
	 */
	public static String currentTimestamp() {
	        SimpleDateFormat format = new SimpleDateFormat(
	                "yyyy-MM-dd HH:mm:ss");
	        return format.format(new Date());
	}

	/**
	 * Returns the directory path with no trailing separator. mkdirs is called without checking its
	 * result, so the path is returned even if the folder could not be created.
	 */
	public static String getCacheDir(Context context) {
		String dir = null;
		if (isExternalStorageMounted()) {
			dir = Environment.getExternalStorageDirectory() + File.separator
					+ "cache";
		} else {
			dir = context.getFilesDir().getAbsolutePath() + File.separator
					+ "cache";
		}

		File cacheDir = new File(dir);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}

		return dir;
	}
	
	/**
	 * Creates dirName as a subfolder of getCacheDir but never creates the file itself; for dirName
	 * "img" and fileName "a.png" the result ends in cache/img/a.png.
	 */
	public static String getCacheFilePath(Context context, String dirName, String fileName) {
		String dir = getCacheDir(context) + File.separator + dirName;
		
		File cacheDir = new File(dir);
		if(!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		
		return dir + File.separator + fileName;
	}


	/**
	 * Makes one read call sized by what the stream reports as available and decodes those bytes as
	 * UTF-8; on any exception the empty string is returned.
	 */
	public static String readStreamAsString(InputStream is) {
		String res = "";
		try {
			byte[] buffer;
			buffer = new byte[is.available()];
			is.read(buffer);
			res = EncodingUtils.getString(buffer, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return res;
	}

	/**
	 * Each line is trimmed and blank lines are kept as empty strings. On failure, the lines read
	 * so far are returned, and the finally block still closes the stream.
	 */
	public static List<String> readRawLines(Context ctx, int resid) {
		List<String> lines = new ArrayList<String>();
		InputStream fis = null;
		try {
			fis = ctx.getResources().openRawResource(resid);
			BufferedReader br = new BufferedReader(new InputStreamReader(fis,
					"UTF-8"));
			String line = br.readLine();
			while (line != null) {
				lines.add(line.trim());
				line = br.readLine();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return lines;
	}
	
	/**
	 * Runs the native decoder from fileName in the app files directory into a sibling file with
	 * the suffix -tem, then reads that decoded copy.
	 */
	public static List<String> readDecodedLines(Context context, String fileName) {
		String origFile = context.getFilesDir() + "/" +fileName;
		String targetFile = context.getFilesDir() + "/" +fileName +"-tem";
		NativeSms.decodingDataFromJNI(origFile, targetFile);
		String fileName2 = fileName + "-tem";
		List<String> lines = new ArrayList<String>();
		try {
			// openFileInput takes the bare name because it resolves against the same files
			// directory that targetFile was built from.
			InputStream fis = context.openFileInput(fileName2);
			BufferedReader in = new BufferedReader(new InputStreamReader(fis));
			String line = in.readLine();
			int index = 0;
			// Reading stops at the end marker or at the first blank line.
			while (line != null && !(!TextUtils.isEmpty(line) && line.contains("--end-"))
					&& !"".equals(line.trim()) && !line.equals("\r") && !line.equals("\n")) {
				index++;
				Logger.logDebug("keys", "count=" + index + "\t" + line);
				lines.add(line.trim());
				line = in.readLine();
			}
			Logger.logDebug("keys", "count=" + index);
			fis.close();
			// The decoded copy is removed only when reading finishes without an exception; after a
			// failure the -tem file stays on disk.
			context.deleteFile(fileName2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lines;
	}
	
	public static void deleteFileAtPath(String filePath) {
		File f = new File(filePath);
		if(f.exists()) {
			f.delete();
		}
	}
	
	/**
	 * A new file receives data as is; an existing file gets CRLF followed by data, so successive
	 * calls give one entry per line with no trailing newline. Being static synchronized, it shares
	 * the class lock with writeJsonToFile.
	 */
	public static synchronized boolean writeTextToFile(String data, String filePath){
		FileWriter filerWriter = null;
		BufferedWriter bufWriter = null;
		try {
			File f = new File(filePath);
			if(!f.exists()){
				// Unlike writeJsonToFile, no parent directories are made here, so a missing parent
				// makes createNewFile throw and the method return false.
				f.createNewFile();
				filerWriter = new FileWriter(f);
				bufWriter = new BufferedWriter(filerWriter);
			    bufWriter.write(data, 0, data.length());
				bufWriter.flush();		
				bufWriter.close();
			}
			else{
				
				FileOutputStream out = new FileOutputStream(filePath,true);
				OutputStreamWriter   os   =   new   OutputStreamWriter(out);  
				os.write("\r\n" + data);
				os.close();
				out.close(); 
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * Creates missing parent directories and the file, then overwrites the whole file with the
	 * array's JSON text; it returns false on any exception.
	 */
	public static synchronized boolean writeJsonToFile(JSONArray jsonArray, String filePath){
		FileWriter filerWriter = null;
		BufferedWriter bufWriter = null;
		try {
			File f = new File(filePath);
			if (!f.getParentFile().exists()) {
				f.getParentFile().mkdirs();
			}
			if(!f.exists()){
				f.createNewFile();
			}
			filerWriter = new FileWriter(f);
			bufWriter = new BufferedWriter(filerWriter);
		    bufWriter.write(jsonArray.toString(), 0, jsonArray.toString().length());
			bufWriter.flush();		
			bufWriter.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	/**
	 * Returns the shortest text after the first fileName= that ends in .jpg, .png or .gif, or null
	 * when there is none. For "a?fileName=pic.png&x=1" the result is pic.png. Matching is
	 * case-sensitive, so .PNG is not found.
	 */
	public static String extractFileName(String str) {
		Pattern p_space = Pattern.compile("fileName=(.+?\\.(jpg|png|gif))");
		Matcher m_space = p_space.matcher(str);
		String fileName = null;
		if (m_space != null && m_space.find()) {
			fileName = m_space.group(1);
			return fileName;
		}
		return fileName;
	}
	
	
	/**
	 * Read-only mounts report a different state from MEDIA_MOUNTED and so count as not mounted.
	 */
	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED);
	}
}
