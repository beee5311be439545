package renrotec;

import android.content.Context;
import android.content.res.Resources;

import cn.com.veltavia.renrotec.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton holding the lines of raw resources w1 and then w2, in file order, with blank lines and
 * duplicates kept.
 */
public class KeywordLoader {

    private static KeywordLoader instance;

    private List<String> words = new ArrayList<String>();

    private KeywordLoader(Context context) throws IOException {
        Resources res = context.getResources();
        BufferedReader reader = new BufferedReader(new InputStreamReader(res.openRawResource(R.raw.w1)));
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                words.add(line);
            }
        } finally {
            reader.close();
        }
        reader = new BufferedReader(new InputStreamReader(res.openRawResource(R.raw.w2)));
        line = null;
        try {
            while ((line = reader.readLine()) != null) {
                words.add(line);
            }
        } finally {
            reader.close();
        }
    }

    public static KeywordLoader getInstance(Context context) throws IOException {
        if (instance == null && context == null) {
            throw new IllegalArgumentException("Argument context can't be null!!!");
        }
        // If the constructor throws IOException, instance stays null, so the next call reads both
        // files again. These calls are not synchronized.
        if (instance == null) {
            instance = new KeywordLoader(context);
        }
        return instance;
    }
}
