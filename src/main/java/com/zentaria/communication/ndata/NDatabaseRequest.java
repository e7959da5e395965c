/*
 * Carries a JSON payload and a request ID for the database, written as two attributes of an empty
 * NDatabaseRequest element.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.xaml.XamlUtil;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NDatabaseRequest extends NData {

    /**
     * JSON data for the database.
     */
    public String jsonData;

    /**
     * ID of the request.
     */
    public String requestID;


    public NDatabaseRequest(String jsonData, String requestID) {
        this.jsonData = jsonData;
        this.requestID = requestID;
    }

    public NDatabaseRequest() {
    }

    @Override
    public void toXAML(e w) {
        List<String> atts = new ArrayList<String>();
        // These attribute names are written in lower camel case as jsonData and requestID, unlike
        // JsonData in NDatabaseApiAnswer, so a reader must match this exact spelling.
        XamlUtil.addAttribute(atts, "jsonData", jsonData);
        XamlUtil.addAttribute(atts, "requestID", requestID);
        w.startElement("NDatabaseRequest", atts.toArray(new String[0]));
        w.endElement("NDatabaseRequest");
    }

}
