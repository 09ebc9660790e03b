/*
 * Small helpers that build immutable NSArrays: from varargs, by appending one item, by mapping or
 * by filtering.
 */
package it.weltelix.baxar.utils;

import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;

import java.util.function.Function;
import java.util.function.Predicate;

public class NSArrays {

    public static <E> NSArray<E> of(E... items) {
        return new NSArray<>(items);
    }

    public static <E> NSArray<E> of(NSArray<E> array, E item) {
        // Works on a mutable copy, so the passed array is left unchanged.
        NSMutableArray<E> m = array.mutableClone();
        m.add(item);
        return m.immutableClone();
    }

    public static <T, R> NSArray<R> map(NSArray<T> array, Function<T, R> f) {
        NSMutableArray<R> mapped = new NSMutableArray<>();
        for (T t : array) {
            R r = f.apply(t);
            // Null results are dropped, so [a, b, c] with f(b) null yields [f(a), f(c)] and the
            // output can be shorter than the input.
            if (r != null) {
                mapped.add(r);
            }
        }
        return mapped.immutableClone();
    }

    public static <T> NSArray<T> filter(NSArray<T> array, Predicate<T> p) {
        NSMutableArray<T> filtered = new NSMutableArray<>();
        for (T t : array) {
            if (p.test(t)) {
                filtered.add(t);
            }
        }

        return filtered.immutableClone();
    }

}
