package mobile.security.pandora;

import android.content.Context;

import java.util.ArrayList;

import mobile.security.database.MarksDal;
import mobile.security.pandora.entity.MarkEntity;

/**
 * 
 * 标记管理，封装了对Marks表的相关操作
 * 
 */
public class MarksManager {
	/**
	 * Thin wrapper over MarksDal; results come back unchanged.
	 */
	private Context context;
	private MarksDal marksDal;

	public MarksManager(Context context) {
		this.context = context;
		marksDal = new MarksDal(this.context);
	}
	/**
	 * 删除所有标记
	 * @return
	 */
	public boolean deleteMark() {
		return marksDal.deleteMark();
	}
	/**
	 * 删除指定标记
	 * @param id
	 * @return
	 */
	public boolean deleteMark(int id) {
		return marksDal.deleteMark(id);
	}
	/**
	 * 判断是否已包含有关键字
	 * @param keywords
	 * @return
	 */
	public boolean exits(String keywords) {
		return marksDal.exits(keywords);
	}
	/**
	 * 获取所有关键标记
	 * @return
	 */
	public ArrayList<MarkEntity> getMarksList() {
		return marksDal.getMarksList();
	}
	/**
	 * 添加关键字标记
	 * @param keywords
	 * @param phoneType
	 * @return
	 */
	public boolean insertMarks(String keywords, int phoneType) {
		return marksDal.insertMarks(keywords, phoneType);
	}
	/**
	 * 更新关键字标记
	 * @param id
	 * @param phoneType
	 * @return
	 */
	public boolean updateMarkType(int id, int phoneType) {
		// The update is by row id, so exits cannot find a mark's id for this call.
		return marksDal.updateMarkType(id,phoneType);
	}
}
