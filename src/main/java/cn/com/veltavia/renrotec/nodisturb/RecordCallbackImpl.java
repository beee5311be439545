package cn.com.veltavia.renrotec.nodisturb;

/**
 * Default implementation of RecordCallback.
 */
final class RecordCallbackImpl implements RecordCallback {

    final RecordFragment fragment;

    /**
     * Constructor.
     * @param f The fragment this callback is for.
     */
    RecordCallbackImpl(final RecordFragment f) {
        super();
        fragment = f;
    }

    @Override
    public final void onBack() {

    }

    /**
     * Called from RecordLoader's thread. Each string is parsed into a new ContactRecord.
     */
    @Override
    public final void addRecord(final String record) {
        fragment.adapter.addRecord(new ContactRecord(record));
    }

    @Override
    public final void updateRecord(final String record) {
        // Called after a name lookup, once per record that had no stored name.
        fragment.adapter.updateRecord(new ContactRecord(record));
    }

}
