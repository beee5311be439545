/*
 * Deletes records by integer id; delete does not use the type parameter T.
 */
package renrotec;

public abstract interface IndexedLookup<T> {
    public abstract long delete(int id);
}
