// Stand-in for the outside utility library: turns the type names and values a client sends into classes and objects.
package com.zentaria.util.classes;

import java.util.Map;
import java.util.function.Function;

public final class TypeConversion {
    /** The known element types, each with the parser for one value of it. */
    private static final Map<Class<?>, Function<String, Object>> PARSERS = Map.ofEntries(
            Map.entry(boolean.class, TypeConversion::parseBoolean),
            Map.entry(Boolean.class, TypeConversion::parseBoolean),
            Map.entry(byte.class, Byte::valueOf),
            Map.entry(Byte.class, Byte::valueOf),
            Map.entry(char.class, TypeConversion::parseChar),
            Map.entry(Character.class, TypeConversion::parseChar),
            Map.entry(short.class, Short::valueOf),
            Map.entry(Short.class, Short::valueOf),
            Map.entry(int.class, Integer::valueOf),
            Map.entry(Integer.class, Integer::valueOf),
            Map.entry(long.class, Long::valueOf),
            Map.entry(Long.class, Long::valueOf),
            Map.entry(float.class, Float::valueOf),
            Map.entry(Float.class, Float::valueOf),
            Map.entry(double.class, Double::valueOf),
            Map.entry(Double.class, Double::valueOf),
            Map.entry(String.class, s -> s));

    private TypeConversion() {
    }

    /**
     * A primitive, its box or String, by simple or full name ("int", "Integer", "java.lang.Integer"),
     * each "[]" suffix adding an array level ("double[]", "String[][]"). An unknown name throws
     * IllegalArgumentException.
     */
    public static Class<?> toClass(String name) {
        if (name.endsWith("[]")) {
            return toClass(name.substring(0, name.length() - 2).trim()).arrayType();
        }
        for (Class<?> type : PARSERS.keySet()) {
            if (type.getName().equals(name) || type.getSimpleName().equals(name)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown type name: " + name);
    }

    /**
     * One value of a type toClass gives (not an array). A value the type cannot take throws
     * IllegalArgumentException (NumberFormatException for numbers) naming the value.
     */
    public static Object toValue(String value, Class<?> type) {
        Function<String, Object> parser = PARSERS.get(type);
        if (parser == null) {
            throw new IllegalArgumentException("No conversion to " + type.getName());
        }
        return parser.apply(value);
    }

    private static Object parseBoolean(String value) {
        if ("true".equalsIgnoreCase(value)) {
            return Boolean.TRUE;
        }
        if ("false".equalsIgnoreCase(value)) {
            return Boolean.FALSE;
        }
        throw new IllegalArgumentException("Not a boolean: \"" + value + "\"");
    }

    private static Object parseChar(String value) {
        if (value == null || value.length() != 1) {
            throw new IllegalArgumentException("Not a single character: \"" + value + "\"");
        }
        return value.charAt(0);
    }
}
