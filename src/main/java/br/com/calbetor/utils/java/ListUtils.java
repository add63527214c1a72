/*
 * Static size checks on collections and a conversion of a collection to a String array.
 */
package br.com.calbetor.utils.java;

import java.util.Collection;

/**
 * A null collection counts as empty.
 */
public class ListUtils {

    public static boolean isEmpty(final Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(final Collection<?> list) {
        return !isEmpty(list);
    }

    /**
     * An empty or null collection gives false both here and in haveOneItem.
     */
    public static boolean hasMoreThenOneItem(final Collection<?> list) {
        return list != null && list.size() > 1;
    }

    public static boolean haveOneItem(final Collection<?> list) {
        return list != null && list.size() == 1;
    }

    /**
     * Null gives an empty array.
     */
    public static String[] toStringArray(final Collection<String> list) {
        // Passing a zero-length array lets toArray allocate one of the collection's exact size.
        return list != null ? list.toArray(new String[0]) : new String[0];
    }

}
