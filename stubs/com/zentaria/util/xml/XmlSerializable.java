// Stand-in for the outside utility library: an object that writes itself with the XAML writer.
package com.zentaria.util.xml;

import com.zentaria.util.f.e;

public interface XmlSerializable {
    void toXAML(e writer);
}
