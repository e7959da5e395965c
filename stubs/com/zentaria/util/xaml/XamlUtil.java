// Stand-in for the outside utility library: another name for the attribute helper com.zentaria.util.f.d.
package com.zentaria.util.xaml;

import com.zentaria.util.f.d;

public class XamlUtil extends XamlAttributes {
    public static String formatBoolean(boolean value) {
        return d.a(value);
    }
}
