package com.rennero.sellquick.domain.utils;

import java.lang.reflect.Method;

/** Reads a model's value by its field name, through the field's getter ("price": getPrice() or isPrice()). */
public class ClassInspector<T> {
    public static Object getFieldValue(Object model, String field) {
        if (model == null || field == null || field.isEmpty()) {
            return null;
        }
        String suffix = Character.toUpperCase(field.charAt(0)) + field.substring(1);
        for (String name : new String[]{"get" + suffix, "is" + suffix, field}) {
            try {
                Method getter = model.getClass().getMethod(name);
                return getter.invoke(model);
            } catch (ReflectiveOperationException ignored) {
                // try the next form of the name
            }
        }
        return null;
    }
}
