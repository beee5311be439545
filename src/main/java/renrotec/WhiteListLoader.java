package renrotec;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 读取系统白名单（raw w1、w2），每行一个号码，追加到给定的列表中
 */
public class WhiteListLoader {

	public static void loadWhiteList(InputStream in, List<String> list) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.length() > 0) {
					list.add(line);
				}
			}
		} finally {
			reader.close();
		}
	}
}
