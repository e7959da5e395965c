/*
 * Wraps a JSON string answered by the database and writes it as the JsonData attribute of an empty
 * NDatabaseApiAnswer element.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.xaml.XamlUtil;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NDatabaseApiAnswer extends NData {

    /**
     * JSON data from the database.
     */
    public String jsonData;

    public NDatabaseApiAnswer() {
    }

    public NDatabaseApiAnswer(String jsonData) {
        // This constructor rejects null with a NullPointerException whose message is jsonData,
        // while the no-argument constructor leaves the field null.
        this.jsonData = Objects.requireNonNull(jsonData, "jsonData");
    }

    @Override
    public void toXAML(e w) {
        List<String> atts = new ArrayList<String>();
        XamlUtil.addAttribute(atts, "JsonData", jsonData);
        w.startElement("NDatabaseApiAnswer", atts.toArray(new String[0]));
        w.endElement("NDatabaseApiAnswer");
    }
}
