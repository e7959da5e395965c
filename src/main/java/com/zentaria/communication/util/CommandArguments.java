/*
 * Fills caller-supplied type and value arrays from a CommandInput using the numbered parameters
 * "ArgumentType_i" and "ArgumentValue_i". Each type name is turned into a Class through
 * TypeConversion. The value is then read in one of three ways: as a string matrix for String[][],
 * element by element for other arrays, or as a single converted string.
 */
package com.zentaria.communication.util;

import com.zentaria.communication.CommandInput;
import com.zentaria.util.classes.TypeConversion;

import java.lang.reflect.Array;

public class CommandArguments
{
   /**
    * argTypes is only a size hint on entry: its length must equal "ArgumentCount" (a missing count
    * means 0), and every entry is overwritten. argValues must be at least as long.
    */
   public static void extractArguments(CommandInput ci, Class<?> [] argTypes, Object [] argValues)
   {
      int nbArgs = argTypes.length;
      int nbParValue; 
      if (ci.hasParameter("ArgumentCount")) {
         nbParValue = ci.getInt("ArgumentCount");
      }
      else {
         nbParValue = 0;
      }
      if (nbParValue != nbArgs) {
         throw new IllegalArgumentException("'ArgumentCount' parameter value differs from argument type array length.");
      }
      for (int idArg=0; idArg<nbArgs; ++idArg) {
         final String className = ci.getString("ArgumentType_"+idArg);
         argTypes[idArg] = TypeConversion.toClass(className);
         if (argTypes[idArg].equals(String[][].class)) {
            argValues[idArg] = ci.getStringMatrix("ArgumentValue_"+idArg);
         }
         else if (argTypes[idArg].isArray()) {
            final String [] stringValues = ci.getStrings("ArgumentValue_"+idArg);
            Object array;
            try {
               Class componentType = argTypes[idArg].getComponentType();
               // A failure here is rethrown without its cause, and only the argument type appears
               // in the message.
               array = Array.newInstance(componentType, stringValues.length);
            }
            catch (Throwable e) {
               final String msg = String.format("Failed to extract arguments from command input (%s).", argTypes[idArg]);
               throw new RuntimeException(msg);
            }
            for (int idValue=0; idValue<stringValues.length; idValue++) {
               try {
                  Array.set(array, idValue, TypeConversion.toValue(stringValues[idValue], argTypes[idArg].getComponentType()));
               }
               catch (Throwable e) {
                  final String msg = String.format("Failed to set arguments from command input (%s: value = %s).",
                        argTypes[idArg], stringValues[idValue]);
                  throw new RuntimeException(msg, e);
               }
            }
            // cast only checks the type; the array is already of argTypes[idArg].
            argValues[idArg] = argTypes[idArg].cast( array );
         }
         else {
            argValues[idArg] = TypeConversion.toValue(ci.getString("ArgumentValue_"+idArg), argTypes[idArg]);
         }
      }
   }


}
