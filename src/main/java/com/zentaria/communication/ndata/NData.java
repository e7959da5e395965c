/*
 * Abstract base for transfer objects that serialize themselves through toXAML and can be compared
 * field by field. Equality uses reflection over the public fields of the runtime class. Boolean,
 * int and double fields are compared directly, while strings, enums, arrays, lists and nested
 * NData go through isObjectsEqual, which recurses into list elements and nested objects.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.xaml.XamlSerializable;
import com.zentaria.util.f.e;
import com.zentaria.util.methods.FlStringUtil;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;

/**
 * ZENTARIA data (transfer object).
 */
public abstract class NData implements XamlSerializable {

    public abstract void toXAML(e w);

    /**
     * Compares two {@code NData} objects by their public field values.
     *
     * @return true if {@code left} and {@code right} have the same values in their public fields, apart from the ignored ones.
     */
    public static boolean isNDataEqual(NData left, NData right, String... fieldsToIgnore) {
        // Two nulls count as equal and exactly one null is unequal; otherwise the instance method
        // compares the fields.
        if ((left == null) && (right == null)) {
            return true;
        }
        if (left == null ^ right == null) {
            return false;
        }
        return left.isNDataEqual(right, fieldsToIgnore);
    }

    public boolean isNDataEqual(NData data, String... fieldsToIgnore) {
        if (data == null) {
            return false;
        }
        Class<? extends NData> clazz = this.getClass();
        // Objects of different runtime classes are never equal, even when they share a superclass.
        if (data.getClass() != clazz) {
            return false;
        }
        // getFields also returns inherited public fields, so fields declared in superclasses are
        // compared as well; names in fieldsToIgnore are skipped.
        for (Field field : clazz.getFields()) {
            if (!FlStringUtil.contains(fieldsToIgnore, field.getName()) && !isFieldEqual(data, field)) {
                return false;
            }
        }
        return true;
    }

    private boolean isFieldEqual(NData data, Field field) {
        try {
            Class<?> type = field.getType();
            // Other primitive types, such as long, reach isObjectsEqual as their primitive class
            // and end in its IllegalArgumentException.
            if (type == Boolean.TYPE) {
                return field.getBoolean(this) == field.getBoolean(data);
            }
            if (type == Integer.TYPE) {
                return field.getInt(this) == field.getInt(data);
            }
            if (type == Double.TYPE) {
                // The comparison uses ==, so NaN never equals NaN, while 0.0 equals -0.0.
                return field.getDouble(this) == field.getDouble(data);
            }
            return isObjectsEqual(field.get(this), field.get(data), type);
        } catch (IllegalAccessException e) {
            // The checked reflection exception is wrapped so callers of isNDataEqual need not
            // declare it.
            throw new IllegalStateException(e);
        }
    }

    private static boolean isObjectsEqual(Object o1, Object o2, Class<?> type) {
        if ((o1 == null) && (o2 == null)) {
            return true;
        }
        if (o1 == null ^ o2 == null) {
            return false;
        }
        if (type == String.class || type.isEnum()) {
            return Objects.equals(o1, o2);
        }
        if (type.isArray()) {
            // deepEquals compares element by element and recurses into nested arrays such as
            // String[][].
            return Objects.deepEquals(o1, o2);
        }
        if (List.class.isAssignableFrom(type)) {
            List<?> l1 = (List<?>) o1;
            List<?> l2 = (List<?>) o2;
            if (l1 == null && l2 == null) {
                return true;
            }
            if (l1 == null ^ l2 == null) {
                return false;
            }
            // Lists must have the same size and then match element by element. For example, ["a",
            // null] equals ["a", null] because the null element is checked with type Object, and
            // two nulls are equal.
            if (l1.size() != l2.size()) {
                return false;
            }
            for (int i = 0, size = l1.size(); i < size; i++) {
                // Each element is compared by its runtime class, so elements must be strings,
                // enums, arrays, lists, NData or null.
                if (!isObjectsEqual(l1.get(i), l2.get(i), l1.get(i) == null ? Object.class : l1.get(i).getClass())) {
                    return false;
                }
            }
            return true;
        }
        if (NData.class.isAssignableFrom(type)) {
            // A nested NData is compared with no ignored fields, so fieldsToIgnore applies only at
            // the top level.
            return ((NData) o1).isNDataEqual((NData) o2);
        }
        throw new IllegalArgumentException("Can't handle the field of the type " + type.getName());
    }
}
