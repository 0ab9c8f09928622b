// Stands in for the app's EasyHttp fork: the type lookup behind CallBack and a network check.
package com.zhouyou.http.utils;

import android.content.Context;

import com.zhouyou.http.callback.CallBack;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.HashMap;
import java.util.Map;

public class Utils {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }

    /**
     * The type a callback class gives to CallBack's T, followed through its superclasses: for
     * {@code new ApiCallBack<List<PostBean>>(){}} it is {@code List<PostBean>}. A T left open, as in
     * a raw {@code new EmptyCallBack()}, gives Object.
     */
    public static <T> Type findNeedClass(Class<T> cls) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> current = cls;
        while (current != null && current != CallBack.class) {
            Type superType = current.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) superType;
                Class<?> raw = (Class<?>) parameterized.getRawType();
                TypeVariable<?>[] variables = raw.getTypeParameters();
                Type[] arguments = parameterized.getActualTypeArguments();
                Map<TypeVariable<?>, Type> next = new HashMap<>();
                for (int i = 0; i < variables.length; i++) {
                    next.put(variables[i], resolve(arguments[i], bound));
                }
                bound = next;
                current = raw;
            } else if (superType instanceof Class) {
                bound = new HashMap<>();
                current = (Class<?>) superType;
            } else {
                current = null;
            }
        }
        if (current == null) {
            return Object.class;
        }
        Type type = bound.get(CallBack.class.getTypeParameters()[0]);
        return type == null ? Object.class : type;
    }

    /**
     * The class of findNeedClass's type, without type arguments: List for {@code List<PostBean>}.
     */
    public static <T> Type findRawType(Class<T> cls) {
        return rawClass(findNeedClass(cls));
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return java.lang.reflect.Array.newInstance(rawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        return Object.class;
    }

    private static Type resolve(Type type, Map<TypeVariable<?>, Type> bound) {
        if (type instanceof TypeVariable) {
            Type value = bound.get(type);
            return value != null ? value : Object.class;
        }
        if (type instanceof WildcardType) {
            return resolve(((WildcardType) type).getUpperBounds()[0], bound);
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Type[] arguments = parameterized.getActualTypeArguments().clone();
            boolean changed = false;
            for (int i = 0; i < arguments.length; i++) {
                Type argument = resolve(arguments[i], bound);
                changed |= argument != arguments[i];
                arguments[i] = argument;
            }
            return changed ? new ResolvedType(parameterized, arguments) : type;
        }
        if (type instanceof GenericArrayType) {
            return rawClass(type);
        }
        return type;
    }

    /**
     * A parameterized type whose type variables have been replaced by what they are bound to.
     */
    private static class ResolvedType implements ParameterizedType {
        private final ParameterizedType source;
        private final Type[] arguments;

        ResolvedType(ParameterizedType source, Type[] arguments) {
            this.source = source;
            this.arguments = arguments;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return arguments.clone();
        }

        @Override
        public Type getRawType() {
            return source.getRawType();
        }

        @Override
        public Type getOwnerType() {
            return source.getOwnerType();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder(((Class<?>) getRawType()).getName()).append('<');
            for (int i = 0; i < arguments.length; i++) {
                builder.append(i == 0 ? "" : ", ").append(arguments[i].getTypeName());
            }
            return builder.append('>').toString();
        }
    }
}
