/*
 * Converts objects to and from JSON with one shared Gson instance, so its default settings apply
 * to every call.
 */
package cn.com.elrotor.mobile.base.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Description: json与对象的互转；无法解析时返回null
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromLocalJson(String json, Class<T> clazz) {
        // The cast selects the Type overload, so both forms share one error path instead of
        // calling this method again.
        return fromLocalJson(json, (Type) clazz);
    }

    public static <T> T fromLocalJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
