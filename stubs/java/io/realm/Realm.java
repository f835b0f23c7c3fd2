/*
 * Stand-in for Realm (io.realm), whose native database can't load on this JVM: a small object
 * store. Objects are kept by class and primary key; objects reached through a RealmList field are
 * stored under their own class and key as well, and the list links to them. Each commit writes the
 * store as JSON to a file in the app's files folder, which Realm.init reads back, so the data
 * outlives the process; cancelling a transaction goes back to the last commit.
 */
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.PrimaryKey;

public final class Realm {
    private static final Gson GSON = new Gson();
    private static final Map<Class<?>, LinkedHashMap<Object, RealmObject>> TABLES = new LinkedHashMap<>();
    private static File file;
    private static String committed = "{}";

    private Realm() {
    }

    public static synchronized void init(Context context) {
        // The file name matches Realm's default file, but what is written to it is JSON, not
        // Realm's own binary format.
        file = new File(context.getFilesDir(), "default.realm");
        try {
            committed = file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "{}";
        } catch (IOException e) {
            throw new IllegalStateException("Can't read " + file, e);
        }
        load(committed);
    }

    /**
     * Unlike Realm, which caches one instance per thread, each call here returns a new instance,
     * and all of them share the static store.
     */
    public static synchronized Realm getDefaultInstance() {
        if (file == null) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm");
        }
        return new Realm();
    }

    /**
     * Empty here: real Realm opens a write transaction and throws IllegalStateException on writes
     * made outside one, a check this stub lacks.
     */
    public void beginTransaction() {
    }

    public void commitTransaction() {
        synchronized (Realm.class) {
            committed = save();
            try {
                Files.write(file.toPath(), committed.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("Can't write " + file, e);
            }
        }
    }

    public void cancelTransaction() {
        synchronized (Realm.class) {
            load(committed);
        }
    }

    /**
     * Does nothing, whereas real Realm releases the instance and throws on later use of a closed
     * one.
     */
    public void close() {
    }

    /**
     * Stores a copy of the object, replacing the one with the same primary key, and returns it.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        synchronized (Realm.class) {
            return copy(object, this);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        // Real Realm gives live results that follow later writes; this stub takes a snapshot of
        // the stored objects when where is called, so later copies, deletes and cancels don't show
        // in it.
        synchronized (Realm.class) {
            List<E> objects = new ArrayList<>();
            for (RealmObject object : table(type).values()) {
                objects.add(type.cast(object));
            }
            return new RealmQuery<>(objects);
        }
    }

    /**
     * Copies that are no longer tied to the store.
     */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        // Real Realm throws IllegalArgumentException for objects it does not manage; this stub
        // copies any object it is given.
        synchronized (Realm.class) {
            List<E> copies = new ArrayList<>();
            for (E object : objects) {
                copies.add(copy(object, null));
            }
            return copies;
        }
    }

    void delete(RealmObject object) {
        synchronized (Realm.class) {
            table(object.getClass()).remove(primaryKey(object));
            object.realm = null;
        }
    }

    /**
     * Copies the object and, through its RealmList fields, the objects it links to; with a store
     * the copies are put in it.
     */
    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copy(E object, Realm store) {
        E copy = (E) newInstance(object.getClass());
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmList) {
                RealmList<RealmObject> links = new RealmList<>();
                for (RealmObject linked : (RealmList<RealmObject>) value) {
                    links.add(copy(linked, store));
                }
                value = links;
            }
            set(field, copy, value);
        }
        if (store != null) {
            copy.realm = store;
            table(copy.getClass()).put(primaryKey(copy), copy);
        }
        return copy;
    }

    static Object fieldValue(RealmObject object, String fieldName) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                return get(field, object);
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass().getSimpleName());
    }

    private static LinkedHashMap<Object, RealmObject> table(Class<?> type) {
        return TABLES.computeIfAbsent(type, t -> new LinkedHashMap<>());
    }

    private static Object primaryKey(RealmObject object) {
        return get(primaryKeyField(object.getClass()), object);
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Class<?> listElementType(Field field) {
        return (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
    }

    /**
     * The store as JSON: per class, one object per stored object, RealmList fields as the primary
     * keys of the objects they link to.
     */
    private static String save() {
        JsonObject root = new JsonObject();
        for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> table : TABLES.entrySet()) {
            JsonArray rows = new JsonArray();
            for (RealmObject object : table.getValue().values()) {
                JsonObject row = new JsonObject();
                for (Field field : fields(table.getKey())) {
                    Object value = get(field, object);
                    if (value instanceof RealmList) {
                        JsonArray keys = new JsonArray();
                        for (Object linked : (RealmList<?>) value) {
                            keys.add(GSON.toJsonTree(primaryKey((RealmObject) linked)));
                        }
                        row.add(field.getName(), keys);
                    } else {
                        row.add(field.getName(), GSON.toJsonTree(value));
                    }
                }
                rows.add(row);
            }
            root.add(table.getKey().getName(), rows);
        }
        return root.toString();
    }

    private static void load(String json) {
        TABLES.clear();
        Realm store = new Realm();
        Map<RealmObject, JsonObject> links = new HashMap<>();
        for (Map.Entry<String, JsonElement> table : new JsonParser().parse(json).getAsJsonObject().entrySet()) {
            Class<?> type = classNamed(table.getKey());
            for (JsonElement element : table.getValue().getAsJsonArray()) {
                JsonObject row = element.getAsJsonObject();
                RealmObject object = newInstance(type);
                for (Field field : fields(type)) {
                    if (RealmList.class.isAssignableFrom(field.getType())) {
                        links.put(object, row);
                    } else if (row.has(field.getName())) {
                        set(field, object, GSON.fromJson(row.get(field.getName()), field.getGenericType()));
                    }
                }
                object.realm = store;
                table(type).put(primaryKey(object), object);
            }
        }
        for (Map.Entry<RealmObject, JsonObject> entry : links.entrySet()) {
            for (Field field : fields(entry.getKey().getClass())) {
                if (RealmList.class.isAssignableFrom(field.getType()) && entry.getValue().has(field.getName())) {
                    Class<?> linkedType = listElementType(field);
                    Class<?> keyType = primaryKeyField(linkedType).getType();
                    RealmList<RealmObject> list = new RealmList<>();
                    for (JsonElement key : entry.getValue().getAsJsonArray(field.getName())) {
                        RealmObject linked = table(linkedType).get(GSON.fromJson(key, keyType));
                        if (linked != null) {
                            list.add(linked);
                        }
                    }
                    set(field, entry.getKey(), list);
                }
            }
        }
    }

    private static Field primaryKeyField(Class<?> type) {
        for (Field field : fields(type)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        throw new IllegalArgumentException(type.getSimpleName() + " has no @PrimaryKey field");
    }

    private static Class<?> classNamed(String name) {
        try {
            return Class.forName(name, true, Realm.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Stored class " + name + " is gone", e);
        }
    }

    private static RealmObject newInstance(Class<?> type) {
        try {
            return (RealmObject) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't create " + type.getName(), e);
        }
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
