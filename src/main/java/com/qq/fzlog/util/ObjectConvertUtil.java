package com.qq.fzlog.util;

import com.qq.fzlog.api.config.ErrorMsg;
import com.qq.fzlog.exception.ConfigException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ObjectConvertUtil {

    /**
     * Builds a new object of base's class: each field takes over's value where over sets it (not
     * null), else base's. With copyNull, a null of over clears the field too. Neither argument is
     * changed.
     */
    @SuppressWarnings("unchecked")
    public static <T> T merge(T base, T over, boolean copyNull) {
        try {
            T ret = (T) base.getClass().getDeclaredConstructor().newInstance();
            for (Field field : base.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(over);
                field.set(ret, value != null || copyNull ? value : field.get(base));
            }
            return ret;
        } catch (ReflectiveOperationException e) {
            throw new ConfigException(ErrorMsg.LOAD_CONFIG_ERR + " " + e);
        }
    }
}
