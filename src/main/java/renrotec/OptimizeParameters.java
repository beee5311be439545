package renrotec;

/**
 * Mutable result holder handed to OptimizeRemoveListener.onResult.
 */
public final class OptimizeParameters {
    public int counts;
    public long size;
    public int flag;
    public int checkCounts;

    @Override
    public final String toString() {
        return "OptimizeParameters [mCounts=" + this.counts + ", mSize=" + this.size + ", flag=" + this.flag + ", mCheckCounts=" + this.checkCounts + "]";
    }

}
