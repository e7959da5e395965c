package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;

import java.util.List;

/**
 * A section in a menu analogous to a separator but with a header text.
 * 
 */
public class NMenuSection extends NMenuItemContainer
{
    /**
     * A string here, unlike NMenu's NIcon. It is passed as an attribute, not written as a member.
     */
    public String icon;
    
    /**
     * Constructor
     */
    public NMenuSection()
    {
    }

    /**
     * Constructor
     * 
     * @param tag
     */
    public NMenuSection(String tag)
    {
        super(tag);
    }

    @Override
    protected List<String> getXAMLAttributes()
    {
        List<String> result = super.getXAMLAttributes();
        // The base attribute list has no Text, so a section adds its header text here.
        d.a(result, "Text", text);
        d.a(result, "Icon", icon);
        return result;
    }
}
