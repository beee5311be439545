/*
 * Holds a display title and an enabled flag that defaults to true; sortType is never assigned in
 * this class, so getSortType returns 0.
 */
package cn.zalvafen.renrotec.module.softmanager;

public class SortOption {
	
    private String title;
    private boolean enabled=true;
    private int sortType;
    public int getSortType() {
		return sortType;
	}
	public void setTitle(String title) {
        this.title = title;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getTitle() {
        return this.title;
    }
}
