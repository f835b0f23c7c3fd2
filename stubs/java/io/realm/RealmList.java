/*
 * Stand-in for Realm's RealmList (Realm's native database can't load on this JVM): the list of
 * stored objects a field links to.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E extends RealmObject> extends ArrayList<E> {
}
