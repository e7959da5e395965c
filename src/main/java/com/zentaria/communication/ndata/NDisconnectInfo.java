/*
 * Carries a model URI and three license lists. The URI becomes an attribute, and each list becomes
 * a string-array child, written in the order Licenses, BlockedLicenses, NoTestLicenses.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

/**
 * Disconnect information: the model URI and the license lists.
 */
public class NDisconnectInfo extends NData {

    public String modelURI;
    public String[] licenses;
    public String[] blockedLicenses;
    public String[] noTestLicenses;


    public NDisconnectInfo() {
    }

    /**
     * The arrays are stored by reference, so later changes the caller makes to them show up in
     * this object.
     */
    public NDisconnectInfo(String modelURI, String[] licenses, String[] blockedLicenses, String[] noTestLicenses) {
        this.modelURI = modelURI;
        this.licenses = licenses;
        this.blockedLicenses = blockedLicenses;
        this.noTestLicenses = noTestLicenses;
    }


    @Override
    public void toXAML(e w) {
        w.startElement("NDisconnectInfo", new String[]{"ModelURI", modelURI});
        w.writeStringArray("Licenses", licenses);
        w.writeStringArray("BlockedLicenses", blockedLicenses);
        w.writeStringArray("NoTestLicenses", noTestLicenses);
        w.endElement("NDisconnectInfo");
    }
}
