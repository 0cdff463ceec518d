// Stand-in for Gson (shrunk name com.google.a.e_2), handing on to com.google.gson.Gson with @c_2 read as the JSON name.
package com.google.a;

import com.google.a.a.c_2;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

public final class e_2 {
    /** The real Gson, also used by the f.* Retrofit stand-in. */
    public final Gson gson = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
        @Override
        public String translateName(Field field) {
            c_2 name = field.getAnnotation(c_2.class);
            return name != null ? name.a() : field.getName();
        }
    }).create();

    public <T> T a(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
