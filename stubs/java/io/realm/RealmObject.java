/*
 * Stand-in for Realm's RealmObject (Realm's native database can't load on this JVM): the base of
 * the stored classes. An object read from the store can delete itself from it.
 */
package io.realm;

public abstract class RealmObject {
    /**
     * The store holding this object, null for an object that is not stored (or a detached copy).
     */
    transient Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("This object is not stored in a Realm");
        }
        realm.delete(this);
    }
}
