/*
 * Scrolls the contact list to the first row of the touched letter's section. When
 * getPositionForSection returns -1, the list stays where it is.
 */
package cn.com.veltavia.renrotec.view;

final class SideBarLetterListener implements
		LetterChangeListener {
	final ContactTabView tabView;

	SideBarLetterListener(ContactTabView contactTabView) {
		tabView = contactTabView;
	}

	@Override
	public final void onTouchingLetterChanged(String letter) {
		int section = tabView.adapter
				.getPositionForSection(letter.charAt(0));
		if (section != -1) {
			tabView.listView.setSelection(section);
		}
	}
}
