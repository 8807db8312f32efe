/*
 * Static helpers for object arrays: a membership test using EqualityUtils.equal, and concatenation
 * of several arrays into one.
 */
package com.gardavio.mypolice;

import java.lang.reflect.Array;
import java.util.Arrays;

public final class ArrayUtils {

    public static <T> boolean contains(T[] array, T t) {
        // A null array counts as empty, so contains returns false for it.
        int size = array !=  null ? array.length : 0;
        int indexOf = -1;
        for (int i = 0; i < size; i++) {
            if (EqualityUtils.equal(array[i], t)) {
                indexOf = i;
                break;
            }
        }
        return indexOf >= 0;
    }

    public static <T> T[] concatArrays(T[]... concat) {
        if (concat.length == 0) {
            // With no arguments the element type comes from the varargs array's class (T[][] to
            // T), giving an empty array of the right runtime type.
            return (T[]) Array.newInstance(concat.getClass().getComponentType().getComponentType(), 0);
        }

        int length = 0;

        for (int i = 0; i < concat.length; i++) {
            length += concat[i].length;
        }

        // All items are of type T[]
        final T[] result = Arrays.copyOf(concat[0], length);

        // Copying resumes after the first array; e.g. lengths 2 and 3 give a result of length 5,
        // with the second array filling indexes 2 to 4.
        int from = concat[0].length;
        for (int i = 1; i < concat.length; i++) {
            T[] element = concat[i];
            System.arraycopy(element, 0, result, from, element.length);
            from += element.length;
        }

        return result;
    }
}
