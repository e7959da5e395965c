// Stand-in for the outside utility library: the data objects' name for a serializable object.
package com.zentaria.util.xaml;

import com.zentaria.util.f.e;
import com.zentaria.util.xml.XmlSerializable;

public interface XamlSerializable extends XmlSerializable {
    @Override
    void toXAML(e writer);
}
