package renrotec;

import android.content.Context;

import cn.zalvafen.renrotec.pandora.PandoraTag;

import java.util.List;

public class CallRecordFacade {
	private KeywordDao keywordDao;
	private static  CallRecordFacade instance;

	private CallRecordFacade (Context context) {
				keywordDao = KeywordDao.getInstance(context);
		
	}
	/**
	 * Returns the one shared instance. The context is needed only on the first call; after that a
	 * null context is accepted and ignored.
	 */
	public static CallRecordFacade getInstance(Context ctx) {
		if (ctx == null && instance == null) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new CallRecordFacade(ctx);
		}
		return instance;
	}
	public long deleteById(int id) {
		return keywordDao.deleteById(id);
	}
	

	public long addKeyword(PandoraTag keyword) {
		return keywordDao.addKeyword(keyword);
		
	}
	public List<String> getKeywords() {
		return keywordDao.getKeywords();
	}
	public List<PandoraTag> getKeywordEntries() {
		return keywordDao.getKeywordEntries();
	}
	
}
