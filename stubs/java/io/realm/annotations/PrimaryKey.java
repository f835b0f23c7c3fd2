/*
 * Stand-in for Realm's @PrimaryKey (Realm's native database can't load on this JVM): marks the
 * field that identifies an object of its class in the stand-in store.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
