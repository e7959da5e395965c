// Stand-in for the outside utility library: error numbers of message keys and their help pages,
// read from ErrorHelp.properties ("Key = number" and "help.<number> = url").
package com.zentaria.util.methods;

import com.zentaria.util.exceptions.FlException;

import java.util.ResourceBundle;

public class x {
    private static final ResourceBundle HELP = ResourceBundle.getBundle("com.zentaria.util.methods.ErrorHelp");

    /** The error number of the exception's error number message, 0 when it has none. */
    public static int a(FlException e) {
        String key = e.getErrorNumberMessage();
        return HELP.containsKey(key) ? Integer.parseInt(HELP.getString(key).trim()) : 0;
    }

    public static boolean a(int id) {
        return HELP.containsKey("help." + id);
    }

    /** The help page of the error number, null when it has none. */
    public static String b(int id) {
        return a(id) ? HELP.getString("help." + id).trim() : null;
    }
}
