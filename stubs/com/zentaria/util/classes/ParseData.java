// Stand-in for the outside utility library: one parsed value (scalar, array or matrix) as the host fills it.
package com.zentaria.util.classes;

public class ParseData {
    /** The element type of the parsed value. */
    public enum ElementType {
        a, b, c, d, e
    }

    private final int dimension;
    private final ElementType elementType;
    private final int intValue;
    private final int[] intArray;
    private final double realValue;
    private final double imagValue;
    private final double[] doubleArray;
    private final double[][] realMatrix;
    private final double[][] imagMatrix;

    public ParseData(int dimension, ElementType elementType, int intValue, int[] intArray, double realValue,
            double imagValue, double[] doubleArray, double[][] realMatrix, double[][] imagMatrix) {
        this.dimension = dimension;
        this.elementType = elementType;
        this.intValue = intValue;
        this.intArray = intArray;
        this.realValue = realValue;
        this.imagValue = imagValue;
        this.doubleArray = doubleArray;
        this.realMatrix = realMatrix;
        this.imagMatrix = imagMatrix;
    }

    /** Dimension: 0 scalar, 1 array, 2 matrix. */
    public int a() {
        return dimension;
    }

    public ElementType b() {
        return elementType;
    }

    public int c() {
        return intValue;
    }

    public int[] d() {
        return intArray;
    }

    /** The scalar, or its real part. */
    public double e() {
        return realValue;
    }

    /** The imaginary part of the scalar. */
    public double f() {
        return imagValue;
    }

    public double[] g() {
        return doubleArray;
    }

    /** The matrix, or its real parts. */
    public double[][] i() {
        return realMatrix;
    }

    /** The imaginary parts of the matrix. */
    public double[][] j() {
        return imagMatrix;
    }
}
