/*
 * Holds one Gson for the whole app and hands it out under paired names. Two static getters return
 * the singleton and two return the Gson. On the instance, fromJson and jsonToObj parse JSON into a
 * given class, and toJson and objToJson write any object as JSON.
 */
package com.privera.kingergarten.framework.utils;

import com.google.gson.Gson;

/**
 * One shared Gson.
 */
public class JsonUtils {
    public static final JsonUtils instance = new JsonUtils();
    private static final Gson GSON = new Gson();

    public static JsonUtils getInstance() {
        return instance;
    }

    public static JsonUtils instance() {
        return instance;
    }

    public static Gson getGson() {
        return GSON;
    }

    public static Gson gson() {
        return GSON;
    }

    public <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public <T> T jsonToObj(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public String objToJson(Object obj) {
        return GSON.toJson(obj);
    }
}
