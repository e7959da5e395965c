/*
 * Generic leaf value for NModel: each constructor that takes an argument fills exactly one of
 * thirteen independent public fields, and toXAML writes each field that is non-null, scalars as
 * attributes and arrays as child elements.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Standard data type for NModel leafs
 * 
 *  
 */
public class NModelData extends NData
{
    public String   stringValue;

    public String[] stringArray;

    /**
     * With the brackets after the name this is a String[][], and getDoubleStringArray rewrites it
     * in place.
     */
    public String   doubleStringArray[][];

    public double[] doubleArray;

    public double[][] doubleDoubleArray;

    public int[][] doubleIntArray;

    /**
     * The mixed bracket placement makes this a boolean[][].
     */
    public boolean [] doubleBooleanArray[];

    public int[]    integerArray;

    public boolean[] booleanArray;

    /**
     * The scalar fields are boxed so that null can mean unset, and toXAML leaves out any of them
     * that is null.
     */
    public Integer  integerValue;

    public Double   doubleValue;

    public Boolean  booleanValue;

    public float[]  floatArray;

    public NModelData()
    {
    }

    public NModelData(int intValue)
    {
        this.integerValue = intValue;
    }

    public NModelData(double doubleValue)
    {
        this.doubleValue = doubleValue;
    }

    public NModelData(int[] intArray)
    {
        // The caller's array is stored as the same reference, so later changes to it show up in
        // the output.
        integerArray = intArray;
    }

    public NModelData(double[] doubleArray)
    {
        this.doubleArray = doubleArray;
    }

    public NModelData(float[] floatArray)
    {
        this.floatArray = floatArray;
    }

    public NModelData(String stringValue)
    {
        this.stringValue = stringValue;
    }

    public NModelData(String[] stringArray)
    {
        this.stringArray = stringArray;
    }

    public NModelData(String[][] doubleStringArray)
    {
        this.doubleStringArray = doubleStringArray;
    }

    public NModelData(boolean booleanValue)
    {
        // The primitive overload always stores a non-null Boolean, but the Boolean overload below
        // can store null, which toXAML then treats as unset.
        this.booleanValue = booleanValue;
    }

    public NModelData(Boolean booleanValue)
    {
        this.booleanValue = booleanValue;
    }

    public NModelData(double[][] doubleDoubleArray)
    {
        this.doubleDoubleArray = doubleDoubleArray;
    }

    public NModelData(boolean[][] doubleBooleanArray)
    {
        this.doubleBooleanArray = doubleBooleanArray;
    }

    public NModelData(int[][] doubleIntArray)
    {
        this.doubleIntArray = doubleIntArray;
    }

    public NModelData(boolean[] booleanArray)
    {
        this.booleanArray = booleanArray;
    }

    @Override
    public void toXAML(e out)
    {
        List<String> attributes = new ArrayList<String>();
        // Only set scalars become attributes, so new NModelData(5) produces IntegerValue alone.
        if (stringValue != null)
        {
            d.a(attributes, "StringValue", stringValue);
        }
        if (booleanValue != null)
        {
            d.a(attributes, "BooleanValue", booleanValue.booleanValue());
        }
        if (integerValue != null)
        {
            d.a(attributes, "IntegerValue", integerValue.intValue());
        }
        if (doubleValue != null)
        {
            d.a(attributes, "DoubleValue", doubleValue.doubleValue());
        }
        // The attribute list has to be complete at this point, because the array children are
        // passed to out only after this call and before the final out.b("NModelData").
        out.b("NModelData", attributes.toArray(new String[0]));
        if (stringArray != null)
        {
            // stringArray goes through out.c, while each of the other arrays goes through out.a.
            out.c("StringArray", stringArray);
        }
        if (doubleStringArray != null)
        {
            out.a("DoubleStringArray", doubleStringArray);
        }
        if (doubleDoubleArray != null)
        {
            out.a("DoubleDoubleArray", doubleDoubleArray);
        }
        if (doubleIntArray != null)
        {
            out.a("DoubleIntArray", doubleIntArray);
        }
        if (doubleBooleanArray != null)
        {
            out.a("DoubleBooleanArray", doubleBooleanArray);
        }
        if (doubleArray != null)
        {
            out.a("DoubleArray", doubleArray);
        }
        if (integerArray != null)
        {
            out.a("IntegerArray", integerArray);
        }
        if (floatArray != null)
        {
            out.a("FloatArray", floatArray);
        }
        if (booleanArray != null)
        {
            out.a("BooleanArray", booleanArray);
        }
        out.b("NModelData");
    }

    /**
     * Get the double string array. Entries holding the string "null" are
     * replaced with null.
     * 
     * @return the string array
     */
    public String[][] getDoubleStringArray()
    {
        // The stored array is rewritten in place and the same reference is returned, so the
        // caller's original array and later toXAML calls also see the change; for example
        // {{"a","null"}, null} becomes {{"a",null}, null}, and the null row is left alone.
        if (doubleStringArray != null)
        {

            for (int i = 0; i < doubleStringArray.length; i++)
            {
                if (doubleStringArray[i] != null)
                {

                    for (int j = 0; j < doubleStringArray[i].length; j++)
                    {
                        // Only the exact string "null" matches, so "NULL" or an empty string is
                        // kept.
                        if ("null".equals(doubleStringArray[i][j]))
                        {
                            doubleStringArray[i][j] = null;
                        }
                    }
                }
            }
        }
        return doubleStringArray;
    }
}
