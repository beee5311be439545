package renrotec;

import java.util.Comparator;

class TrafficComparator implements Comparator {

    final AppTrafficManager manager;

    TrafficComparator(AppTrafficManager manager) {
        this.manager = manager;
    }

    /**
     * Descending by totalBytes: the larger item returns -1 and sorts first. Ties return 0 and keep
     * input order, since Collections.sort is stable.
     */
    public int compareTraffic(AppItem left, AppItem right) {
        if (left.getTotalBytes() > right.getTotalBytes()) {
            return -1;
        } else if (left.getTotalBytes() < right.getTotalBytes()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int compare(Object a, Object b) {
        // A non-AppItem element throws ClassCastException.
        return compareTraffic((AppItem) a, (AppItem) b);
    }
}
