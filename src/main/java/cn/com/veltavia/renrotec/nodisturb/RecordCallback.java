package cn.com.veltavia.renrotec.nodisturb;

/**
 * Lets RecordLoader and the click listener reach the adapter or the container activity.
 */
public interface RecordCallback {
    /**
     * Called when the back button is clicked.
     */
    void onBack();

    /**
     * Add a new record to adapter.
     *
     * @param record The record to be added.
     */
    void addRecord(String record);

    /**
     * Update a record in adapter.
     *
     * @param record The record to be updated.
     */
    void updateRecord(String record);

}
