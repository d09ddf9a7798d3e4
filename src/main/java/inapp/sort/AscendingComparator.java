/*
 * Singleton comparator that orders Comparable values in natural order after passing both arguments
 * to NullChecks. reversed() returns the DescendingComparator singleton rather than a wrapping
 * comparator.
 */
package inapp.sort;

import java.util.Comparator;

import app.util2.NullChecks;

public final class AscendingComparator implements Comparator {
    public static final AscendingComparator ASCENDING = new AscendingComparator();

    @Override
    public int compare(Object o1, Object o2) {
        Comparable a = (Comparable) o1;
        Comparable b = (Comparable) o2;
        NullChecks.checkParameterNotNull(a, "a");
        NullChecks.checkParameterNotNull(b, "b");
        // compare(1, 2) is negative, so 1 sorts first.
        return a.compareTo(b);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) DescendingComparator.DESCENDING;
    }
}
