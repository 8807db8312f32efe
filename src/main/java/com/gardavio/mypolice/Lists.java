package com.gardavio.mypolice;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Static utility methods pertaining to {@link List} instances.
 */
public final class Lists {
    /**
     * Returns the empty list.
     *
     * @param <T> the type of the list to return
     */
    @Deprecated
    public static <T> List<T> emptyList() {
        return Collections.<T>emptyList();
    }

    /**
     * Returns a list containing only the given object.
     *
     * @param object the given object contained in the list
     * @param <T>    the type of the list to return
     */
    @Deprecated
    public static <T> List<T> singletonList(T object) {
        return Collections.singletonList(object);
    }

    /**
     * Returns the given objects contained in an unmodifiable {@link List} in order.
     *
     * @param objects the given objects contained in the list
     * @param <T>     the type of objects to return.
     */
    @Deprecated
    public static <T> List<T> listOf(T... objects) {
        // A null array throws here. Zero and one element return the fixed empty and singleton
        // lists.
        switch (objects.length) {
            case 0:
                return emptyList();
            case 1:
                return singletonList(objects[0]);
            default:
                // Arrays.asList wraps the array without copying, so later writes to the caller's
                // array show through this read-only view.
                return Collections.unmodifiableList(Arrays.asList(objects));
        }
    }
}
