/*
 * Turns a ParseData value into one of seven typed forms and serializes it. The constructor
 * switches on the value its errors call dimension (0, 1 or 2), then on the value they call data
 * type, and fills only the fields for the chosen Type. toXAML puts the scalar forms into
 * attributes and writes the array forms as members between two serializer.b calls.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.classes.FlStringList;
import com.zentaria.util.classes.ParseData;
import com.zentaria.util.f.e;

public class NParseData extends NData {

  /**
   * Picks which value fields are meaningful. It must be set before toXAML, which calls
   * type.toString().
   */
  public Type type;
  public int intValue;
  public int[] intArray;
  public double doubleValue;
  public double[] doubleArray;
  public double[][] double2DArray;
  /**
   * The two complex matrices start as empty arrays and are replaced only in the COMPLEXMATRIX
   * case.
   */
  public double[][] complexRe2DArray = new double[0][];
  public double[][] complexIm2DArray = new double[0][];
  public double complexRe;
  public double complexIm;

  public NParseData() {}

  public NParseData(ParseData parsedData) {
    // A dimension other than 0, 1 or 2 throws "Parsed data dimension out of range." For example, 3
    // takes the outer default.
    switch (parsedData.a()) {
      case 0:
        switch (parsedData.b()) {
        // For dimension 0, constant c gives DOUBLE, e gives INT and a gives COMPLEX. Any other
        // constant throws with "data dimension: 0".
        case c:
          type = Type.DOUBLE;
          doubleValue = parsedData.e();
          break;
        case e:
          type = Type.INT;
          intValue = parsedData.c();
          break;
        case a:
          type = Type.COMPLEX;
          complexRe = parsedData.e();
          complexIm = parsedData.f();
          break;
        default:
          throw new RuntimeException("Unsupported parse command - data type : " + parsedData.b() + ", data dimension: 0");
        }
        break;
      case 1:
        switch (parsedData.b()) {
            // Only c and e are accepted at dimension 1. Constant a here throws "Unsupported parse
            // command ... data dimension: 1".
            case c:
                type = Type.DOUBLEARRAY;
                doubleArray = parsedData.g();
                break;
            case e:
                type = Type.INTARRAY;
                intArray = parsedData.d();
                break;
            default:
                throw new RuntimeException("Unsupported parse command - data type : " + parsedData.b() + ", data dimension: 1");
        }
        break;
      case 2:
        switch (parsedData.b()) {
        // At dimension 2, c and d both give DOUBLEMATRIX, and a and b both give COMPLEXMATRIX. The
        // complex case fills both arrays, from i() and j().
        case c:
        case d:
          type = Type.DOUBLEMATRIX;
          double2DArray = parsedData.i();
          break;
        case a:
        case b:
          type = Type.COMPLEXMATRIX;
          complexRe2DArray = parsedData.i();
          complexIm2DArray = parsedData.j();
          break;
        default:
          throw new RuntimeException("Unsupported parse command - data type : " + parsedData.b() + ", data dimension: 2");
        }
        break;
      default:
        throw new RuntimeException("Parsed data dimension out of range.");
    }
  }

  @Override
  public void toXAML(e serializer) {
    // Type always comes first. For example, INT with intValue 7 yields "Type", "INT", "IntValue",
    // "7".
    FlStringList  attributes = new FlStringList();
    attributes.add("Type");
    attributes.add(type.toString());
    // switch on data type...
    switch (type) {
      case DOUBLE:
        attributes.add("DoubleValue");
        attributes.add(String.valueOf(doubleValue));
        break;
      case INT:
        attributes.add("IntValue");
        attributes.add(String.valueOf(intValue));
        break;
      case COMPLEX:
        attributes.add("ComplexRe");
        attributes.add(String.valueOf(complexRe));
        attributes.add("ComplexIm");
        attributes.add(String.valueOf(complexIm));
        break;
      // The array and matrix types add no attributes here and are written as members below
      // instead.
      default:
        break;
    }
    // The scalar types write nothing between this call and the closing call, because the second
    // switch skips them.
    serializer.b("NParseData", attributes.toArray());
    // switch on data type...
    switch (type) {
      case DOUBLEARRAY:
        serializer.a("DoubleArray", doubleArray);
        break;
      case INTARRAY:
        serializer.a("IntArray", intArray);
        break;
      case DOUBLEMATRIX:
        serializer.a("Double2DArray", double2DArray);
        break;
      // Both complex matrices are written, real part first.
      case COMPLEXMATRIX:
        serializer.a("ComplexRe2DArray", complexRe2DArray);
        serializer.a("ComplexIm2DArray", complexIm2DArray);
        break;
      default:
        break;
    }    
    serializer.b("NParseData");
  }

  public enum Type {
    COMPLEX,
    COMPLEXMATRIX,
    DOUBLE,
    DOUBLEARRAY,
    DOUBLEMATRIX,
    INT,
    INTARRAY
  }
}
