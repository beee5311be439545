package renrotec;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * The general method for caching views in a list view is to use a view holder.
 * 
 * The initial inflate uses the XML file to create the initial view, it's not particularly effecient,
 * but it's not meant to run a lot. 
 */
class ContactHolder {
	/**
	 * Row views of ContactAdapter, looked up once per inflated row and kept in its tag.
	 */
	public CheckBox checkBox;
	public TextView name;
	public TextView code;
	TextView sectionLetter;
}
