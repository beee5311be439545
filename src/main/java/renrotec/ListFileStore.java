/*
 * Keeps four text files in the app's internal files directory, for a white list, a black list, SMS
 * history and call history, each read and written whole as UTF-8. One shared instance is made on
 * the first getInstance call and keeps that context's files directory. Each load returns null when
 * its file is absent, each save overwrites its file, and the delete methods do nothing for missing
 * files.
 */
package renrotec;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ListFileStore {
	private File filesDir;
	private static ListFileStore instance;
	private ListFileStore(Context context){
		filesDir = context.getFilesDir();
	}
	
	/**
	 * Only the first context matters, because its files directory is captured once and later
	 * contexts are ignored.
	 */
	public static ListFileStore getInstance(Context context) {
		if(instance==null){
			instance = new ListFileStore(context);
		}
		return instance;
	}

	/**
	 * Copies the stream in 4 KB chunks into memory and then decodes the bytes as UTF-8.
	 */
	private String readFile(File f) throws IOException {
		InputStream is = new FileInputStream(f);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int count = 0;
		while((count=is.read(buffer))!=-1){
			baos.write(buffer, 0, count);
		}
		byte[] bData = baos.toByteArray();
		is.close();
		baos.close();
		return new String(bData, "UTF-8");
	}
	
	/**
	 * Opening the stream truncates f, then the UTF-8 bytes are written; close runs in finally even
	 * if the write throws, and any IOException passes to the caller.
	 */
	private void writeFile(File f, String data) throws IOException {
		OutputStream os = new FileOutputStream(f);
		try {
			byte[] bData = data.getBytes("UTF-8");
			os.write(bData);
			os.flush();
		} finally {
			os.close();
		}
	}
	
	/**
	 * Returns null rather than an empty string when nothing was saved, so callers must handle null
	 * as well as an empty list.
	 */
	public String loadWhiteList() throws IOException{
		File f = new File(filesDir, "white_list.txt");
		String content = null;
		if(f.exists()){
			 content = readFile(f);
		}
		return content;
	}
	
	/**
	 * A null whiteList makes getBytes throw NullPointerException after writeFile has already
	 * opened and truncated the file.
	 */
	public void saveWhiteList(String whiteList) throws IOException{
		File f = new File(filesDir, "white_list.txt");
		writeFile(f, whiteList);
	}
	
	public void deleteWhiteList(){
		File f = new File(filesDir, "white_list.txt");
		if(f.exists()){
			f.delete();
		}
	}
	
	public String loadBlackList() throws IOException{
		File f = new File(filesDir, "black_list.txt");
		String content = null;
		if(f.exists()){
			content = readFile(f);
		}
		return content;
	}
	
	public void saveBlackList(String blackList) throws IOException{
		File f = new File(filesDir, "black_list.txt");
		writeFile(f, blackList);
	}
	
	public void deleteBlackList(){
		File f = new File(filesDir, "black_list.txt");
		if(f.exists()){
			f.delete();
		}
	}
	
	public String loadSmsHistory() throws IOException{
		File f = new File(filesDir, "sms_history.txt");
		String content = null;
		if(f.exists()){
			content = readFile(f);
		}
		return content;
	}
	
	public void saveSmsHistory(String smsHistory) throws IOException{
		File f = new File(filesDir, "sms_history.txt");
		writeFile(f, smsHistory);
	}
	
	public void deleteSmsHistory(){
		File f = new File(filesDir, "sms_history.txt");
		if(f.exists()){
			f.delete();
		}
	}
	
	public String loadCallHistory() throws IOException{
		File f = new File(filesDir, "call_history.txt");
		String content = null;
		if(f.exists()){
			content = readFile(f);
		}
		return content;
	}
	
	public void saveCallHistory(String callHistory) throws IOException{
		File f = new File(filesDir, "call_history.txt");
		writeFile(f, callHistory);
	}
	
}
