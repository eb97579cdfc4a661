// Stand-in for GsonFactory (com.hjq.gson.factory): one shared Gson that tolerates the loose JSON of
// servers: a value of the wrong kind (e.g. "" where a list or object is expected, a number written as
// a string) is converted where it can be and otherwise left at the field's default, instead of
// failing the whole parse.
package com.hjq.gson.factory;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class GsonFactory {

    private static volatile Gson sGson;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonFactory.class) {
                if (sGson == null) {
                    sGson = new GsonBuilder().registerTypeAdapterFactory(new LenientFactory()).create();
                }
            }
        }
        return sGson;
    }

    private static final class LenientFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            final Class<? super T> raw = type.getRawType();
            final Set<String> hidden = isBean(raw) ? hiddenFields(raw) : Collections.<String>emptySet();
            final TypeAdapter<T> delegate = hidden.isEmpty() ? gson.getDelegateAdapter(this, type)
                    : new GsonBuilder().registerTypeAdapterFactory(this).setExclusionStrategies(new ExclusionStrategy() {
                        @Override
                        public boolean shouldSkipField(FieldAttributes f) {
                            return hidden.contains(f.getDeclaringClass().getName() + "#" + f.getName());
                        }

                        @Override
                        public boolean shouldSkipClass(Class<?> clazz) {
                            return false;
                        }
                    }).create().getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                @SuppressWarnings("unchecked")
                public T read(JsonReader in) throws IOException {
                    JsonToken token = in.peek();
                    if (token == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    if (raw == String.class) {
                        if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY) {
                            in.skipValue();
                            return null;
                        }
                        return (T) (token == JsonToken.BOOLEAN ? String.valueOf(in.nextBoolean()) : in.nextString());
                    }
                    if (isNumber(raw)) {
                        if (token != JsonToken.NUMBER && token != JsonToken.STRING) {
                            in.skipValue();
                            return null;
                        }
                        String text = in.nextString().trim();
                        try {
                            return (T) toNumber(raw, new BigDecimal(text));
                        } catch (NumberFormatException e) {
                            return null;
                        }
                    }
                    if (raw == boolean.class || raw == Boolean.class) {
                        if (token == JsonToken.BOOLEAN) {
                            return (T) Boolean.valueOf(in.nextBoolean());
                        }
                        if (token == JsonToken.STRING || token == JsonToken.NUMBER) {
                            String text = in.nextString().trim();
                            return (T) Boolean.valueOf("true".equalsIgnoreCase(text) || "1".equals(text));
                        }
                        in.skipValue();
                        return null;
                    }
                    boolean wantsArray = raw.isArray() || Collection.class.isAssignableFrom(raw);
                    boolean wantsObject = Map.class.isAssignableFrom(raw) || isBean(raw);
                    if ((wantsArray && token != JsonToken.BEGIN_ARRAY) || (wantsObject && token != JsonToken.BEGIN_OBJECT)) {
                        in.skipValue();
                        return null;
                    }
                    return delegate.read(in);
                }
            };
        }

        private static boolean isNumber(Class<?> raw) {
            return raw == int.class || raw == long.class || raw == float.class || raw == double.class || raw == short.class || raw == byte.class
                    || raw == Integer.class || raw == Long.class || raw == Float.class || raw == Double.class || raw == Short.class || raw == Byte.class;
        }

        private static Object toNumber(Class<?> raw, BigDecimal value) {
            if (raw == int.class || raw == Integer.class) {
                return value.intValue();
            } else if (raw == long.class || raw == Long.class) {
                return value.longValue();
            } else if (raw == float.class || raw == Float.class) {
                return value.floatValue();
            } else if (raw == double.class || raw == Double.class) {
                return value.doubleValue();
            } else if (raw == short.class || raw == Short.class) {
                return value.shortValue();
            }
            return value.byteValue();
        }

        /**
         * The fields of superclasses that a field of the same name in a subclass hides, as Java reads
         * them: the JSON name goes to the subclass's field alone.
         */
        private static Set<String> hiddenFields(Class<?> raw) {
            Set<String> names = new HashSet<>();
            Set<String> hidden = new HashSet<>();
            for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && !names.add(f.getName())) {
                        hidden.add(c.getName() + "#" + f.getName());
                    }
                }
            }
            return hidden;
        }

        /** A class of the app's own data: read from a JSON object by the reflective adapter. */
        private static boolean isBean(Class<?> raw) {
            String name = raw.getName();
            return !raw.isPrimitive() && !raw.isEnum() && !raw.isInterface() && raw != Object.class
                    && !name.startsWith("java.") && !name.startsWith("javax.") && !name.startsWith("android.")
                    && !name.startsWith("com.google.gson.") && !name.startsWith("kotlin.");
        }
    }
}
