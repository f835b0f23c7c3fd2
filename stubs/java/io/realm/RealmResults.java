/*
 * Stand-in for Realm's RealmResults (Realm's native database can't load on this JVM): the stored
 * objects a query found.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    RealmResults(Collection<E> objects) {
        super(objects);
    }
}
