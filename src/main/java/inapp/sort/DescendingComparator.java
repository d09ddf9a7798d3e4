/*
 * Singleton comparator that orders Comparable values in reverse natural order after null checks.
 * reversed() returns the AscendingComparator singleton, so reversing twice gives back this
 * instance.
 */
package inapp.sort;

import java.util.Comparator;

import app.util2.NullChecks;

public final class DescendingComparator implements Comparator {
    public static final DescendingComparator DESCENDING = new DescendingComparator();

    @Override
    public int compare(Object o1, Object o2) {
        Comparable a = (Comparable) o1;
        Comparable b = (Comparable) o2;
        NullChecks.checkParameterNotNull(a, "a");
        NullChecks.checkParameterNotNull(b, "b");
        // Arguments are swapped: compare(1, 2) is 2.compareTo(1), which is positive, so 2 sorts
        // first.
        return b.compareTo(a);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) AscendingComparator.ASCENDING;
    }
}
