package renrotec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 通讯录列表适配器
 */

public class ContactAdapter extends ArrayAdapter {
	private final List<PandoraConfig> contacts;
	private final LayoutInflater inflater;
	public List<PandoraConfig> selectedContacts;
	private boolean showCheckBoxes = true;
	/**
	 * 存放分类字母
	 */
	public static String[] sectionLetters;
	/**
	 * 将索引字母和其LIST中列表的位置绑定的MAP
	 */
	public static HashMap<String, Integer> alphaIndexMap;
	
	/**
	 * Builds the section index in one pass, recording a letter at each position whose sort letter
	 * differs from the previous item's, so contacts must already be sorted by name. Example:
	 * names "Anna", "Amy", "Bob" give alphaIndexMap {A=0, B=2} and sectionLetters [A, null, B].
	 */
	public ContactAdapter(Context context, int resource, List<PandoraConfig> contacts) {
		super(context, resource, contacts);
		// Create the layout inflater
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Save off a reference to the data
		
		this.contacts = contacts;
		selectedContacts = new ArrayList();
		// Both fields are static, so each new adapter replaces the index built by any earlier one.
		alphaIndexMap = new HashMap<String, Integer>();
		sectionLetters = new String[this.contacts.size()];
		String before,current;
		for (int i = 0; i< contacts.size(); i++) {
			if(i - 1 >=0){
				before = toSortLetter(this.contacts.get(i - 1).getName());
			} else {
				// No sort letter can be a space, because toSortLetter strips non-word characters,
				// so position 0 always starts a section.
				before = " ";
			}
			current = toSortLetter(this.contacts.get(i).getName());
			if( !before.equals(current) ) { // 若与前一项的字母不同，记录该字母及其位置
				String output = toSortLetter(this.contacts.get(i).getName());
				alphaIndexMap.put(output, i);
				sectionLetters[i] = output;
			}
		}
	}
	
	public ContactAdapter(Context context, int resource, List<PandoraConfig> contacts,boolean showCheckBoxes) {		
		this(context,resource,contacts);
		//Set whether or not we show the checkboxes at start up
		this.showCheckBoxes = showCheckBoxes;
	}

	/**
	 * 将字符串转化为拼音首字母（大写）
	 * 
	 * @param str
	 * @return
	 */
	public static String toSortLetter(String str) {
		// Characters above 128 become the first letter of their first pinyin reading; others are
		// kept. Characters that are not ASCII letters, digits or underscores are then removed, and
		// the first remaining one is upper-cased. Example: "张三" gives "zs", which gives "Z"; "
		// bob" gives "B". An empty result gives an empty string, and a null name
		// throws NullPointerException.
		StringBuffer sb = new StringBuffer();
		char[] chars = str.toCharArray();
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		for (int i = 0; i < chars.length; i++) {
			// 如果字符是中文,则取汉语拼音的首字母
			if (chars[i] > 128) {
				try {
					String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(chars[i],
							defaultFormat);
					if (pinyinArray != null && pinyinArray.length > 0) {
						sb.append(pinyinArray[0].charAt(0));
					}
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					// 异常处理
					e.printStackTrace();
				}
			} else {
				// 如果字符不是中文,则不转换
				sb.append(chars[i]);
			}
		}
		String output = sb.toString();
		output = output.replaceAll("\\W", "").trim();// 去掉非单词字符
		output = output.length() == 0 ? output : output.substring(0, 1).toUpperCase();// 取首字符并转大写
		return output;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ContactHolder holder = null;
		
		if (convertView == null) {
			//Create the row holder to cache the list of views
			holder = new ContactHolder();
			//Inflate the list
			convertView = inflater.inflate(R.layout.te_listitem_phonemanager_contact_list, parent, false);
			//Set the variables
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.check);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.sectionLetter = (TextView) convertView.findViewById(R.id.alpha);
			holder.code = (TextView) convertView.findViewById(R.id.code);
			// Set only on inflation; showCheckBoxes has no setter, so it cannot change after
			// construction.
			holder.checkBox.setVisibility(showCheckBoxes ? View.VISIBLE : View.GONE);
			//Give the layout a tag
			convertView.setTag(holder);
		} else {
			//We've been here before, load the previous holder
			holder = (ContactHolder) convertView.getTag();
		}

		final PandoraConfig currentContact = contacts.get(position);
		//Set the content for this row
		holder.name.setText(currentContact.getName());
		holder.code.setText(currentContact.getNumber());
		
		// Mirrors the contact's selection flag, not the check box's own state.
		holder.checkBox.setChecked(currentContact.isChecked());
		String before,current;
		if(position - 1 >=0){
			before = toSortLetter(contacts.get(position - 1).getName());
		} else {
			before = " ";
		}
		current = toSortLetter(contacts.get(position).getName());
		// Same rule as the constructor: a header letter appears only above the first row of each
		// section.
		if( !before.equals(current) ) {// 若果和前面的字符串不等,显示字符串         
			holder.sectionLetter.setVisibility(View.VISIBLE);
			holder.sectionLetter.setText(current);         
		} else {// 否则,隐藏这段字符串       
			holder.sectionLetter.setVisibility(View.GONE);    
		}  
		
		//Set the click listener
		convertView.setOnClickListener(new ContactClickListener(this,currentContact));
		
		//Return the view
		return convertView;
	}

}
