/*
 * Stand-in for Realm's RealmQuery (Realm's native database can't load on this JVM): filters the
 * stored objects of one class by field values.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final List<E> objects;

    RealmQuery(List<E> objects) {
        this.objects = objects;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        List<E> matching = new ArrayList<>();
        for (E object : objects) {
            if (Objects.equals(Realm.fieldValue(object, fieldName), value)) {
                matching.add(object);
            }
        }
        return new RealmQuery<>(matching);
    }

    /**
     * The largest value of a numeric field, or null when no object matches.
     */
    public Number max(String fieldName) {
        Number max = null;
        for (E object : objects) {
            Number value = (Number) Realm.fieldValue(object, fieldName);
            if (max == null || value.doubleValue() > max.doubleValue()) {
                max = value;
            }
        }
        return max;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(objects);
    }

    public E findFirst() {
        return objects.isEmpty() ? null : objects.get(0);
    }
}
