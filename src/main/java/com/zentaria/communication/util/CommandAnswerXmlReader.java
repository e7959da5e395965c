/*
 * Rebuilds a CommandAnswer object graph from an XML document by reflection. readCommandAnswer
 * parses the text into a node tree and passes the top element to parseNode, which chooses a
 * handler from the element's type name: "c:" elements become new instances of classes located by
 * resolvePackage, "s:String" gives a string, "x:Array" a primitive or string array and "x:Boolean"
 * a boolean. Attributes of a class element set public fields whose names equal the attribute name
 * with a lowercase first letter. Child elements named "Class.member" fill fields from their nested
 * elements, recursing through parseNode. convertValue and convertValues then adapt each parsed
 * value to the field's declared type.
 */
package com.zentaria.communication.util;

import com.zentaria.communication.CommandAnswer;
import com.zentaria.util.classes.FlStringList;
import com.zentaria.util.interfaces.CsXMLTreeNode;
import com.zentaria.util.interfaces.XMLNode;
import com.zentaria.util.methods.ArrayUtil;
import com.zentaria.util.methods.XmlParser;
import com.zentaria.util.values.BooleanUtil;

import java.io.Reader;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Parses an XML-document and returns the contained CommandAnswer.
 */
public class CommandAnswerXmlReader {
	/**
	 * Type names carry one of these letters before a colon: "s" marks system types such as String,
	 * and "c" marks classes built by reflection.
	 */
	private static final String systemTypePrefix = "s";
	private static final String classTypePrefix = "c";

	/**
	 * Parses an XML-document and returns the contained CommandAnswer.
	 * @param reader Reader for the XML document.
	 */
	public static CommandAnswer readCommandAnswer(Reader reader) throws Exception {
		// The parser fills this artificial root, and only its first child is read. Any later
		// top-level node is ignored, and an empty document makes the index throw
		// ArrayIndexOutOfBoundsException.
		CsXMLTreeNode root = new CsXMLTreeNode("xml-root", null);
		XmlParser.parse(reader, root);
		XMLNode xmlRoot = root.getAllChildren()[0];
		// The cast throws ClassCastException if the top element describes some other class.
		return (CommandAnswer)parseNode(xmlRoot);
	}

	/**
	 * The checks run in this order: prefix "c:", prefix "s:", then the exact names "x:Array" and
	 * "x:Boolean". Any other type throws, including numeric types such as "x:Int32", which are
	 * read only as array elements.
	 */
	private static Object parseNode(XMLNode node) throws Exception {
		String type = node.getType();
		if (type.startsWith(classTypePrefix+":")) {
			// Class
			return parseClassObject(node);
		}
		if (type.startsWith(systemTypePrefix+":")) {
			// System
			return parseSystemObject(node);
		}
		if ("x:Array".equals(type)) {
			// Array
			return parseArray(node);
		}
		if ("x:Boolean".equals(type)) {
			// Boolean
			return parseBoolean(node);
		}

		throw new RuntimeException("Unknown type:  "+type);
	}
	
	private static Object parseClassObject(XMLNode node) throws Exception {
		final String type = node.getType();
		// substring(2) drops the two-character prefix, so "c:NColor" gives "NColor".
		final String elemClassName = type.substring(2);
		final String elemPackageName = resolvePackage(elemClassName);
		
		final Class c = Class.forName(elemPackageName+"."+elemClassName);
		// The target class needs a public no-argument constructor, or getConstructor throws
		// NoSuchMethodException.
		final Object obj = c.getConstructor().newInstance();
		
		final String [] tags = node.getTags();
		final String [] values = node.getValues();
		for (int idTag=0; idTag<tags.length; idTag++) {
			final String tagName = tags[idTag];
			// Namespace declarations and xml:space are XML bookkeeping rather than data, so they
			// are not mapped to fields.
			if (tagName.startsWith("xmlns") || "xml:space".equals(tagName)) {
				continue;
			}
			// getField finds only public fields, inherited ones included, so an attribute
			// "StringValue" sets field "stringValue". An attribute with no matching field throws
			// NoSuchFieldException.
			final Field field = c.getField(decapitalize(tagName));
			String val = values[idTag];
			// A leading "{}" is removed before conversion, so "{}abc" is stored as "abc".
			if (val != null && val.startsWith("{}")) {
				val = val.substring(2);
			}
			final Object valObj = convertValue(field.getType(), val);
			field.set(obj, valObj);
		}
		
		final XMLNode [] cnodes = node.getAllChildren();
		for (XMLNode cnode : cnodes) {
			final String childType = cnode.getType();
			if ("txtelement".equals(childType)) {
				continue;
			}
			if (!childType.startsWith(classTypePrefix+":")) {
				throw new RuntimeException("Expected class");
			}
			// For "c:NTestData.ModelData" the class part "NTestData" must equal the owner's class
			// name, and the member part "ModelData" selects field "modelData".
			final String fullClassFieldName = childType.substring(2);
			final int idx = fullClassFieldName.indexOf('.');
			if (idx < 0) {
				throw new RuntimeException("Expected a hierarchical name of the form <class>.<member>.");
			}
			if (!fullClassFieldName.substring(0,idx).equals(elemClassName)) {
				throw new RuntimeException("The member's class must be the same as the owner's class.");
			}
			final Field field = c.getField(decapitalize(fullClassFieldName.substring(idx+1)));
			
			final XMLNode [] lnodes = cnode.getAllChildren();
			final List subElems = new ArrayList();
			final Class fieldClass = field.getType();
			// Each element child is parsed recursively. A text child is kept only when the field
			// is a String and the text node has exactly one parameter named "txtelement".
			for (int idLit = 0 ; idLit<lnodes.length ; ++idLit) {
				if (!"txtelement".equals(lnodes[idLit].getType())) {
					subElems.add(parseNode(lnodes[idLit]));
				}
				else {
					if (fieldClass == String.class) {
						final String[] pars = lnodes[idLit].getParameters();
						final String[] vals = lnodes[idLit].getValues();
						if (pars.length == 1 && "txtelement".equals(pars[0])) {
							subElems.add(vals[0]);
						}
					}
				}
			}
			// A single item goes through convertValue, which can wrap it in a one-element array or
			// list. Zero or several items go through convertValues, so an empty member of a String
			// field becomes "".
			if (subElems.size() == 1) {
				field.set(obj, convertValue(fieldClass, subElems.get(0)));
			}
			else {
				field.set(obj, convertValues(fieldClass, subElems.toArray(new Object[0])));
			}
		}

		return obj;
	}

	/**
	 * Only two rules exist: "CommandAnswer" maps to com.zentaria.communication, and any name
	 * starting with "N" maps to com.zentaria.communication.ndata. Every other name throws.
	 */
	private static String resolvePackage(String elemClassName) {
		if ("CommandAnswer".equals(elemClassName)) {
			return "com.zentaria.communication";
		}
		if (elemClassName.startsWith("N")) {
			return "com.zentaria.communication.ndata";
		}
		
		throw new RuntimeException("Can resolve package for class '"+elemClassName+"'.");
	}

	private static Object parseSystemObject(XMLNode node) throws Exception {
	   final String systemClassName = node.getType().substring(2);
	   if ("String".equals(systemClassName)) {
		   return parseStringValue(node);
	   }
	   throw new RuntimeException("Unknown system class: "+systemClassName);
   }

	private static String parseStringValue(XMLNode node) {
		// When the node is <s:String> one child will be present: <txtelement>.
		// When the node is <s:String i:nil='true' /> no children will be present.
		final XMLNode [] childNodes = node.getAllChildren();
		if (childNodes.length > 0) {
			return childNodes[0].getValues()[0];
		}
		// With no children, the "Null" attribute decides: true gives null, and anything else gives
		// an empty string.
		if (BooleanUtil.isTrue(node.get("Null"))) {
			return null;
		}
		return "";
	}

	private static Object parseArray(XMLNode node) throws Exception {
		final String[] tags = node.getTags();
		final String[] values = node.getValues();
		
		// Determine subtype...
		int [] ids = ArrayUtil.findIndices(tags, "Type");
		if (ids.length != 1) {
			throw new RuntimeException("Failed to determine subtype.");
		}
		String typeStr = values[ids[0]];
		int idx = typeStr.indexOf(' ');
		if (idx < 0) {
			throw new RuntimeException("Could not parse type descriptor: "+typeStr);
		}
		// The subtype is the text after the first space, minus the last character, so a value such
		// as "{x:Type x:Int32}" yields "x:Int32".
		String subType = typeStr.substring(idx+1, typeStr.length()-1);
		
		// Read data...
		final XMLNode[] lnodes = node.getAllChildren();
		final FlStringList valuesList = new FlStringList();
		// Every element child is read with parseStringValue, so a nil item becomes null. A numeric
		// parse of that null throws NumberFormatException.
		for (int idLit = 0 ; idLit<lnodes.length ; ++idLit) {
			if (!"txtelement".equals(lnodes[idLit].getType())) {
				String value = parseStringValue(lnodes[idLit]);
				valuesList.add(value);
			}
		}
		
		// Convert to appropriate type
		if ("x:Int32".equals(subType)) {
			int[] intValues = new int[valuesList.size()];
			for (int i=0; i<intValues.length; i++) {
				intValues[i] = Integer.parseInt(valuesList.get(i));
			}
			return intValues;
		} else if ("x:Int64".equals(subType)) {
		   long[] longValues = new long[valuesList.size()];
         for (int i=0; i<longValues.length; i++) {
            longValues[i] = Long.parseLong(valuesList.get(i));
         }
         return longValues;
      } else if ("x:Boolean".equals(subType)) {
			boolean[] boolValues = new boolean[valuesList.size()];
			for (int i=0; i<boolValues.length; i++) {
				// Boolean.parseBoolean gives true only for "true" in any letter case; every other
				// text gives false.
				boolValues[i] = Boolean.parseBoolean(valuesList.get(i));
			}
			return boolValues;
		} else if ("x:Double".equals(subType)) {
			double[] doubleValues = new double[valuesList.size()];
			for (int i=0; i<doubleValues.length; i++) {
				doubleValues[i] = Double.parseDouble(valuesList.get(i));
			}
			return doubleValues;
		} else if ("x:Single".equals(subType)) {
			float[] floatValues = new float[valuesList.size()];
			for (int i=0; i<floatValues.length; i++) {
				floatValues[i] = Float.parseFloat(valuesList.get(i));
			}
			return floatValues;
		} else if ("s:String".equals(subType)) {
			return valuesList.toArray();
		} else {
			throw new RuntimeException("Array element type not supported: "+subType);
		}
	}

	/**
	 * Requires exactly one child, which must be a text node holding one value. Any other shape
	 * throws with a message naming what was found.
	 */
	private static boolean parseBoolean(XMLNode node) {
		final XMLNode[] childNodes = node.getAllChildren();
		if (childNodes.length == 1) {
			XMLNode child = childNodes[0];
			if ("txtelement".equals(child.getType())) {
				String[] values = child.getValues();
				if (values.length == 1) {
					return Boolean.parseBoolean(values[0]);
				}
				else {
					throw new RuntimeException("Unexpected number of text tag values: "+Arrays.toString(values));
				}
			}
			else {
				throw new RuntimeException("Expected text tag, got "+child.getType());
			}
		}
		else {
			throw new RuntimeException("Unexpected number of children: "+Arrays.toString(childNodes));
		}
	}

	private static String decapitalize(String name) {
		// An empty name throws StringIndexOutOfBoundsException. Locale.ENGLISH keeps the
		// lowercasing independent of the default locale.
		return name.substring(0, 1).toLowerCase(Locale.ENGLISH) + name.substring(1);
	}

	/**
	 * The checks run in order: null is returned unchanged, and a value of the exact target class
	 * is returned as is. Array targets wrap the value unconverted in a one-element array. Strings
	 * are matched to enum constants by toString, or parsed for Boolean, boolean, int, long and
	 * double, so "42" becomes Integer 42, which Field.set unboxes into an int field. Targets that
	 * are List or directly implement it get a one-element ArrayList. Anything else is returned
	 * unchanged.
	 */
	private static Object convertValue(Class type, Object value) {
		// null should be OK. No transformation can be made anyway.
		if (value == null) {
			return value;
		}
		if (value.getClass() == type) {
         return value;
      }
		
		if (type.isArray()) {
			final Class componentType = type.getComponentType();
			final Object array = Array.newInstance(componentType, 1);
			Array.set(array, 0, value);
			return array;
		}
		
		if (value instanceof String) {
         final String str = (String) value;
         if (type.isEnum()) {
            Object [] enumConstants = type.getEnumConstants();
            for (Object enumConstant : enumConstants) {
               if (enumConstant.toString().equals(str)) {
                  return enumConstant;
               }
            }
         }
         else {
            if (type == Boolean.class) {
               // Boolean.class uses BooleanUtil, while boolean.class below uses
               // Boolean.parseBoolean.
               return BooleanUtil.toBoolean(str);
            }
            if (type == boolean.class) {
               return Boolean.parseBoolean(str);
            }
            if (type == int.class || type == Integer.class) {
               return Integer.parseInt(str);
            }
            if (type == long.class || type == Long.class) {
               return Long.parseLong(str);
            }
            if (type == double.class || type == Double.class) {
               return Double.parseDouble(str);
            }
         }
      }

      if (implementsInterface(type, List.class)) {
         List list = new ArrayList();
         list.add(value);
         return list;
      }

      // An unmatched enum string also reaches here. field.set then throws IllegalArgumentException
      // if the value does not fit the field.
      return value;
		
	}

	/**
	 * For array targets, each element is converted with convertValue into a new array of the
	 * component type. List targets get the values unconverted. A String target with no values
	 * gives "", and any other target gets the Object[] itself.
	 */
	private static Object convertValues(Class type, Object [] values) {
		if (values==null) {
			return values;
		}
		
		if (type.isArray()) {
			final Class componentType = type.getComponentType();
			final Object array = Array.newInstance(componentType, values.length);
			for (int i=0; i<values.length; i++) {
				Array.set(array, i, convertValue(componentType, values[i]));
			}
			return array;
		}

		if (implementsInterface(type, List.class)) {
			List list = new ArrayList();
			for (Object value : values) {
				list.add(value);
			}
			return list;
		}
		
		if (type == String.class && values.length == 0) {
			return "";
		}

		return values;
	}

	/**
	 * Only equality and the interfaces cls declares directly are checked. Superclasses and
	 * inherited superinterfaces are not searched.
	 */
	private static boolean implementsInterface(Class cls, Class intf) {
		if (!intf.isInterface()) {
			throw new RuntimeException("The second argument must be an interface.");
		}
		if (cls == intf) {
			return true;
		}
		final Class[] intfs = cls.getInterfaces();
		for (Class curIntf : intfs) {
			if (curIntf == intf) {
				return true;
			}
		}
		return false;
	}

}
