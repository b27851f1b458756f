/*
 * Builds reflection-based TypeAdapters for object types. create gets an ObjectConstructor for the
 * type and a map from JSON name to bound field, built by walking the class and each superclass.
 * a_2 uses that map to fill a new instance from a JSON object and to write an instance out. Each
 * entry is a b_2 holding its JSON name and whether it is serialized and deserialized, both decided
 * by the Excluder. It reads or writes its field with either the field's @JsonAdapter or the
 * adapter Gson picks for its type. Output order follows the map, subclass fields before superclass
 * ones.
 */
package com.google.gson.internal.bind;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.JsonSyntaxException;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.Primitives;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

    public final class i implements TypeAdapterFactory {
        private final ConstructorConstructor a;
        private final FieldNamingStrategy b;
        private final Excluder c;
        private final JsonAdapterAnnotationTypeAdapterFactory d;

        public i(ConstructorConstructor constructorConstructor, FieldNamingStrategy fieldNamingPolicy, Excluder excluder, JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory) {
            a = constructorConstructor;
            b = fieldNamingPolicy;
            c = excluder;
            d = jsonAdapterFactory;
        }

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            // Primitive classes are not Object subtypes; returning null lets Gson try its other
            // factories.
            if (!Object.class.isAssignableFrom(raw)) {
                return null;
            }
            ObjectConstructor<T> constructor = a.get(type);
            return new a_2<>(constructor, a(gson, type, raw));
        }

        /**
         * True when the Excluder keeps the field for the given direction.
         */
        public boolean a(Field f, boolean serialize) {
            return a(f, serialize, c);
        }

        static boolean a(Field f, boolean serialize, Excluder excluder) {
            // A field is dropped if either its declared type or the field itself is excluded.
            return (excluder.excludeClass(f.getType(), serialize) || excluder.excludeField(f, serialize)) ? false : true;
        }

        private List<String> a(Field f) {
            List<String> fieldNames;
            SerializedName annotation = f.getAnnotation(SerializedName.class);
            if (annotation == null) {
                return Collections.singletonList(b.translateName(f));
            }
            String name = annotation.value();
            String[] alternates = annotation.alternate();
            if (alternates.length == 0) {
                fieldNames = Collections.singletonList(name);
            } else {
                List<String> fieldNames_ = new ArrayList<>(alternates.length + 1);
                fieldNames_.add(name);
                fieldNames = fieldNames_;
                for (String alternate : alternates) {
                    fieldNames.add(alternate);
                }
            }
            return fieldNames;
        }

        private b_2 a(final Gson context, final Field field, final String name, final TypeToken<?> fieldType, final boolean serialize, final boolean deserialize) {
            // Marks fields of primitive type, such as int but not Integer, for the null check when
            // reading.
            final boolean isPrimitive = Primitives.isPrimitive((Type) fieldType.getRawType());
            JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);
            TypeAdapter mapped = null;
            if (annotation != null) {
                mapped = d.getTypeAdapter(a, context, fieldType, annotation);
            }
            final boolean jsonAdapterPresent = mapped != null;
            // A @JsonAdapter that yields an adapter wins; otherwise Gson's adapter for the
            // declared field type is used.
            final TypeAdapter adapter = mapped == null ? context.getAdapter(fieldType) : mapped;
            return new b_2(name, serialize, deserialize) {
                @Override
                void a(JsonWriter writer, Object value) throws IOException, IllegalAccessException {
                    Object fieldValue = field.get(value);

                    // without an explicit adapter, wrap it so the runtime type of the value is used
                    TypeAdapter t = jsonAdapterPresent ? adapter : new TypeAdapterRuntimeTypeWrapper(context, adapter, fieldType.getType());
                    t.write(writer, fieldValue);
                }

                @Override
                public boolean a(Object value) throws IOException, IllegalAccessException {
                    // Writes only serialized fields, and skips a field whose value is the
                    // enclosing object itself, which would otherwise recurse without end.
                    return i && field.get(value) != value;
                }

                @Override
                void a(JsonReader reader, Object target) throws IOException, IllegalAccessException {
                    Object fieldValue = adapter.read(reader);
                    // A JSON null read into a primitive field leaves its default, such as 0,
                    // because Field.set with null on a primitive throws IllegalArgumentException.
                    if (fieldValue != null || !isPrimitive) {
                        field.set(target, fieldValue);
                    }
                }
            };
        }

        private Map<String, b_2> a(Gson gson, TypeToken<?> type, Class<?> raw) {
            Map<String, b_2> result = new LinkedHashMap<>();
            // Interfaces have no instance fields to bind, so the map stays empty.
            if (raw.isInterface()) {
                return result;
            }
            Type declaredType = type.getType();
            while (raw != Object.class) {
                Field[] fields = raw.getDeclaredFields();
                for (Field field : fields) {
                    boolean serialize = a(field, true);
                    boolean deserialize = a(field, false);
                    if (serialize || deserialize) {
                        // Lets private fields be read and written through reflection.
                        field.setAccessible(true);
                        // Resolves type variables against the concrete type: for a field T value
                        // declared in Box<T>, a TypeToken for Box<String> yields String.
                        Type fieldType = $Gson$Types.resolve(type.getType(), raw, field.getGenericType());
                        List<String> fieldNames_ = a(field);
                        b_2 boundField = null;
                        for (int i = 0; i < fieldNames_.size(); i++) {
                            String name = fieldNames_.get(i);
                            // put returns any entry already stored under this name, which signals
                            // a clash.
                            b_2 replaced = result.put(name, a(gson, field, name, TypeToken.get(fieldType), serialize, deserialize));
                            if (boundField == null) {
                                boundField = replaced;
                            }
                            // alternate names are only used for deserialization
                            serialize = false;
                        }
                        // Example: a class and its superclass both declare an unannotated field
                        // id. The superclass entry replaces the subclass one, and this throws.
                        if (boundField != null) {
                            throw new IllegalArgumentException(declaredType + " declares multiple JSON fields named " + boundField.h);
                        }
                    }
                }
                // Steps to the superclass with its generic arguments resolved, until Object ends
                // the loop.
                type = TypeToken.get($Gson$Types.resolve(type.getType(), raw, raw.getGenericSuperclass()));
                raw = type.getRawType();
            }
            return result;
        }

        /**
         * h is the JSON name, i is whether the field is written, and j is whether it is read.
         */
        abstract static class b_2 {
            final String h;
            final boolean i;
            final boolean j;

            abstract boolean a(Object obj) throws IOException, IllegalAccessException;

            abstract void a(JsonReader jsonReader, Object obj) throws IOException, IllegalAccessException;

            abstract void a(JsonWriter jsonWriter, Object obj) throws IOException, IllegalAccessException;

            protected b_2(String name_, boolean serialized_, boolean deserialized_) {
                h = name_;
                i = serialized_;
                j = deserialized_;
            }
        }

        public static final class a_2<T> extends TypeAdapter<T> {
            private final ObjectConstructor<T> a;
            private final Map<String, b_2> b;

            a_2(ObjectConstructor<T> constructor_, Map<String, b_2> boundFields_) {
                a = constructor_;
                b = boundFields_;
            }

            @Override
            public T read(JsonReader reader) throws IOException {
                T instance = null;
                // A JSON null yields a null result without constructing anything.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                } else {
                    instance = a.construct();
                    try {
                        reader.beginObject();
                        while (reader.hasNext()) {
                            String name = reader.nextName();
                            b_2 field = b.get(name);
                            // Unknown names and fields not marked for deserialization are skipped,
                            // so extra JSON members are ignored.
                            if (field == null || !field.j) {
                                reader.skipValue();
                            } else {
                                field.a(reader, instance);
                            }
                        }
                    } catch (IllegalStateException e) {
                        // Reader state errors, such as a wrong token, are reported as
                        // JsonSyntaxException.
                        throw new JsonSyntaxException(e);
                    } catch (IllegalAccessException e2) {
                        // Fields were made accessible when bound, so an access failure is treated
                        // as a programming error.
                        throw new AssertionError(e2);
                    }
                    reader.endObject();
                }
                return instance;
            }

            @Override
            public void write(JsonWriter writer, T value) throws IOException {
                if (value == null) {
                    writer.nullValue();
                    return;
                }
                writer.beginObject();
                try {
                    for (b_2 boundField : b.values()) {
                        // The name is written only for fields that pass their own write check.
                        if (boundField.a(value)) {
                            writer.name(boundField.h);
                            boundField.a(writer, value);
                        }
                    }
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
                writer.endObject();
            }
        }
    }
