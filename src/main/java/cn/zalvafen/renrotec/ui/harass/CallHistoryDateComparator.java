package cn.zalvafen.renrotec.ui.harass;

import cn.zalvafen.renrotec.pandora.CallHistory;

import java.util.Comparator;

public class CallHistoryDateComparator implements Comparator<CallHistory> {
    final HarassCallFragment fragment;

    public CallHistoryDateComparator(HarassCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(CallHistory first, CallHistory second) {
        return compareByDate(first, second);
    }

    /**
     * 按日期先后排序来源记录（新的在前）
     */
    public int compareByDate(CallHistory source, CallHistory other) {
        // Newer first. Dates of 5000 ms and 2000 ms give a negative result, so the newer call
        // sorts first. Only equal dates count as equal.
        return Long.compare(other.time, source.time);
    }
}
