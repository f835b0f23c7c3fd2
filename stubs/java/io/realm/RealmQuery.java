/*
 * Stand-in for Realm's RealmQuery (Realm's native database can't load on this JVM): filters the
 * stored objects of one class by field values.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final List<E> objects;

    RealmQuery(List<E> objects) {
        this.objects = objects;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        return filter(fieldName, fieldValue -> Objects.equals(fieldValue, value));
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return filter(fieldName, fieldValue -> ((Number) fieldValue).intValue() >= value);
    }

    private RealmQuery<E> filter(String fieldName, Predicate<Object> test) {
        List<E> matching = new ArrayList<>();
        for (E object : objects) {
            if (test.test(Realm.fieldValue(object, fieldName))) {
                matching.add(object);
            }
        }
        return new RealmQuery<>(matching);
    }

    /**
     * The largest value of a numeric field, or null when no object matches.
     */
    public Number max(String fieldName) {
        return extreme(fieldName, 1);
    }

    /**
     * The smallest value of a numeric field, or null when no object matches.
     */
    public Number min(String fieldName) {
        return extreme(fieldName, -1);
    }

    private Number extreme(String fieldName, int sign) {
        Number extreme = null;
        for (E object : objects) {
            Number value = (Number) Realm.fieldValue(object, fieldName);
            if (extreme == null || sign * Double.compare(value.doubleValue(), extreme.doubleValue()) > 0) {
                extreme = value;
            }
        }
        return extreme;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(objects);
    }

    public E findFirst() {
        return objects.isEmpty() ? null : objects.get(0);
    }
}
