package hg;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Minified Kotlin collection helpers in this code; each member hands on to CollectionsKt. */
public final class k_2 {
    private k_2() {
    }

    public static <T> T O(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> T N(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T M(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> List<T> T(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
