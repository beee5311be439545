package mobile.security.pandora;

import android.content.Context;

import java.util.ArrayList;

import mobile.security.database.KeyWordsDal;
import mobile.security.pandora.entity.KeyWordsEntity;

/**
 * 关键字管理, 封装了对 KeyWords 表的相关操作
 * 
 */
public class KeyWordsManager {
	/**
	 * Thin wrapper: each method forwards to KeyWordsDal and returns its result unchanged.
	 */
	private Context context;
	private KeyWordsDal keywordsDal;

	public KeyWordsManager(Context context) {
		this.context = context;
		keywordsDal = new KeyWordsDal(this.context);
	}
	/**
	 * 清空关键字列表
	 * @return
	 */
	public boolean deleteKeyWords(){
		return keywordsDal.deleteKeyWords();
	}
	/**
	 * 根据指定的ID删除关键字
	 * @param id
	 * @return
	 */
	public boolean deleteKeyWords(int id){
		return keywordsDal.deleteKeyWords(id);
	}
	/**
	 * 判断该关键字是否已存在
	 * @param keywords
	 * @return
	 */
	public boolean exits(String keywords) {
		return keywordsDal.exits(keywords);
	}
	/**
	 * 获取所有的关键字的值
	 * @return ArrayList<String> value
	 */
	public ArrayList<String> getAllKeyWords(){
		return keywordsDal.getAllKeyWords();
	}
	/**
	 * 获取已添加的关键字信息
	 * @return ArrayList<KeyWordsEntity> value
	 */
	public ArrayList<KeyWordsEntity> getKeyWordsList(){
		return keywordsDal.getKeyWordsList();
	}
	/**
	 * 插入关键字信息
	 * @param keywords
	 * @return
	 */
	public boolean insertKeyWords(String keywords){
		// Duplicates are not checked here. Call exits first if a keyword must appear only once.
		return keywordsDal.insertKeyWords(keywords);
	}
	
	
}
