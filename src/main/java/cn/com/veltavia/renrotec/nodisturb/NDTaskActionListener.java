/*
 * Declares the callbacks a task row reports to its owner, each carrying the affected task entity.
 */
package cn.com.veltavia.renrotec.nodisturb;

public interface NDTaskActionListener {
	void onDelete(NDTaskEntity entity);

	void onEnabledChanged(NDTaskEntity entity, boolean enabled);

	void onItemSelected(NDTaskEntity entity);

	void onDuplicate(NDTaskEntity entity);

	void onEdited(NDTaskEntity entity);

	void onSlideFinished(NDTaskEntity entity, boolean isOut);
}
