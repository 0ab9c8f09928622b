package com.fennedex.base.utils;

import android.util.Log;

import java.lang.reflect.Field;

/**
 * 反射工具类
 */
public class ReflectionUtil {
    private static final String TAG = "ReflectionUtil";

    private ReflectionUtil() {}

    /**
     * Sets a field, private ones included, declared on the object's class or any superclass; a
     * missing field is logged and ignored.
     */
    public static void setFieldValue(Object object, String fieldName, Object value) {
        // The search goes from the object's own class upward and stops at the first class
        // declaring the name, so a subclass field shadows a parent field of the same name. A null
        // object throws here.
        for (Class<?> clazz = object.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(object, value);
                return;
            } catch (NoSuchFieldException e) {
                // 继续查找父类
            } catch (IllegalAccessException | IllegalArgumentException e) {
                // A value of the wrong type lands here, and the search stops rather than trying a
                // superclass.
                Log.e(TAG, "setFieldValue: " + fieldName, e);
                return;
            }
        }
        Log.w(TAG, "setFieldValue: no field " + fieldName + " in " + object.getClass().getName());
    }
}
