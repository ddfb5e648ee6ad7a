/*
 * Part of the Firebase Firestore stand-in (not served): maps the app's data-model objects to
 * document fields and back. Writing reads the public getters (getX/isX give "x") and public
 * fields. Reading fills each document field through the setter or the field of the same name,
 * the name compared without case (documents written from maps use "StartTime", the models
 * setStartTime or a field StartTime). A null Date marked @ServerTimestamp is written as the
 * write time. Fields without a match are skipped.
 */
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Mapper {
    private Mapper() {
    }

    static Map<String, Object> serialize(Object pojo) {
        HashMap<String, Object> out = new HashMap<>();
        Class<?> c = pojo.getClass();
        for (Method m : c.getMethods()) {
            // Only @ServerTimestamp is looked at here; the library's mapper also honours @Exclude
            // and @PropertyName, which this mapper ignores, so an excluded getter is still written
            // under its getter-derived name.
            if (m.getDeclaringClass() == Object.class || Modifier.isStatic(m.getModifiers())
                    || m.getParameterTypes().length != 0 || m.getReturnType() == void.class) continue;
            String n = m.getName(), prop;
            if (n.startsWith("get") && n.length() > 3) prop = n.substring(3);
            else if (n.startsWith("is") && n.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) prop = n.substring(2);
            else continue;
            prop = lowerLeading(prop);
            try {
                Object v = m.invoke(pojo);
                if (v == null && (m.isAnnotationPresent(ServerTimestamp.class) || annotatedField(c, prop))) v = new Date();
                out.put(prop, Values.normalize(v));
            } catch (Exception e) {
                throw new RuntimeException("Could not serialize " + c.getName() + "." + n, e);
            }
        }
        for (Field f : c.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
            try {
                Object v = f.get(pojo);
                if (v == null && f.isAnnotationPresent(ServerTimestamp.class)) v = new Date();
                out.put(f.getName(), Values.normalize(v));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return out;
    }

    private static String lowerLeading(String s) {
        char[] ch = s.toCharArray();
        for (int i = 0; i < ch.length && Character.isUpperCase(ch[i]); i++) ch[i] = Character.toLowerCase(ch[i]);
        return new String(ch);
    }

    private static boolean annotatedField(Class<?> c, String prop) {
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.getName().equalsIgnoreCase(prop) && f.isAnnotationPresent(ServerTimestamp.class)) return true;
            }
        }
        return false;
    }

    static <T> T deserialize(Map<String, Object> data, Class<T> cls) {
        try {
            Constructor<T> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            T obj = ctor.newInstance();
            for (Map.Entry<String, Object> e : data.entrySet()) {
                set(obj, cls, e.getKey(), e.getValue());
            }
            return obj;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Could not deserialize object. Class " + cls.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of " + cls.getName(), e);
        }
    }

    private static void set(Object obj, Class<?> cls, String key, Object value) throws ReflectiveOperationException {
        for (int pass = 0; pass < 2; pass++) {
            for (Method m : cls.getMethods()) {
                String n = m.getName();
                if (!n.startsWith("set") || n.length() == 3 || m.getParameterTypes().length != 1 || Modifier.isStatic(m.getModifiers())) continue;
                String prop = n.substring(3);
                if (pass == 0 ? prop.equals(key) || lowerLeading(prop).equals(key) : prop.equalsIgnoreCase(key)) {
                    Object v = convert(value, m.getGenericParameterTypes()[0], key);
                    if (v != null || !m.getParameterTypes()[0].isPrimitive()) m.invoke(obj, v);
                    return;
                }
            }
            for (Class<?> k = cls; k != null && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
                    if (pass == 0 ? f.getName().equals(key) : f.getName().equalsIgnoreCase(key)) {
                        Object v = convert(value, f.getGenericType(), key);
                        if (v != null || !f.getType().isPrimitive()) {
                            f.setAccessible(true);
                            f.set(obj, v);
                        }
                        return;
                    }
                }
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object v, Type type, String key) {
        if (v == null) return null;
        Class<?> raw = type instanceof Class ? (Class<?>) type
                : type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : Object.class;
        if (raw == Object.class) return Values.copy(v);
        if (raw == String.class) {
            if (v instanceof String) return v;
            throw fail(v, raw, key);
        }
        if (raw == boolean.class || raw == Boolean.class) {
            if (v instanceof Boolean) return v;
            throw fail(v, raw, key);
        }
        if (Number.class.isAssignableFrom(raw) || (raw.isPrimitive() && raw != char.class)) {
            if (!(v instanceof Number)) throw fail(v, raw, key);
            Number n = (Number) v;
            // The library rejects a number outside the 32-bit or 64-bit range for an int or long
            // with a "Numeric value out of ... range" error, and refuses short and byte targets
            // outright, while these lines just narrow the value: for example, 3000000000 read into
            // an int gives -1294967296.
            if (raw == int.class || raw == Integer.class) return n.intValue();
            if (raw == long.class || raw == Long.class) return n.longValue();
            if (raw == double.class || raw == Double.class) return n.doubleValue();
            if (raw == float.class || raw == Float.class) return n.floatValue();
            if (raw == short.class || raw == Short.class) return n.shortValue();
            if (raw == byte.class || raw == Byte.class) return n.byteValue();
            return n;
        }
        if (raw == Date.class) {
            if (v instanceof Date) return new Date(((Date) v).getTime());
            throw fail(v, raw, key);
        }
        if (raw.isEnum()) {
            return Enum.valueOf((Class<Enum>) raw, v.toString());
        }
        if (List.class.isAssignableFrom(raw) || raw == java.util.Collection.class) {
            if (!(v instanceof List)) throw fail(v, raw, key);
            Type el = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            ArrayList<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) v) out.add(convert(o, el, key));
            return out;
        }
        if (Map.class.isAssignableFrom(raw)) {
            if (!(v instanceof Map)) throw fail(v, raw, key);
            Type el = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
            HashMap<String, Object> out = new HashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) out.put(e.getKey(), convert(e.getValue(), el, key));
            return out;
        }
        if (raw.isInstance(v)) return v;
        if (v instanceof Map) return deserialize((Map<String, Object>) v, raw);
        throw fail(v, raw, key);
    }

    private static RuntimeException fail(Object v, Class<?> to, String key) {
        return new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + v.getClass().getName() + " to " + to.getSimpleName() + " (found in field '" + key + "')");
    }
}
