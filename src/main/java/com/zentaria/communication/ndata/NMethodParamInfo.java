/*
 * Method parameter info with signature and description arrays as children and Count as its only
 * attribute.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

/**
 * Data holder for conveying information about java method parameters.
 */
public class NMethodParamInfo extends NData
{
    public String[] methodDescription;

    public String[] methodSignature;

    public int      count;

    public NMethodParamInfo()
    {
    }
    
    @Override
    public void toXAML(e out)
    {        
        // The element name is a literal, not getSimpleName, and Count is taken as stored, not
        // derived from the array lengths.
        out.b("NMethodParamInfo", new String[] { "Count", String.valueOf(count) });
        out.c("MethodSignature", methodSignature);
        out.c("MethodDescription", methodDescription);
        out.b("NMethodParamInfo");
    }

}
