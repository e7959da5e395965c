/*
 * Starts from getCommonXAMLAttributes and appends Orientation and Value. It then adds the width,
 * progress level and label tag only when they have been set.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;

import java.util.ArrayList;

public class NProgressBar extends NWidget
{
    public String orientation;
    public int value;

    /**
     * -1 marks width and csProgressLevel as unset; getXAMLAttributes writes them only when they
     * are zero or greater, so a width of 0 is still sent.
     */
    public int width = -1;
    public int csProgressLevel = -1;
    public String csProgressLabelTag = null;

    public NProgressBar()
    {
    }

    public NProgressBar(String styleClass)
    {
        super(styleClass);
    }


    @Override
    protected ArrayList<String> getXAMLAttributes()
    {
        ArrayList<String> attributes = getCommonXAMLAttributes();
        d.a(attributes, "Orientation", orientation);
        d.a(attributes, "Value", value);

		if (width >= 0)
		{
			d.a(attributes, "Width", width);
		}

		if (csProgressLevel >= 0)
		{
			d.a(attributes, "CsProgressLevel", csProgressLevel);
		}

		if (csProgressLabelTag != null)
		{
			d.a(attributes, "CsProgressLabelTag", csProgressLabelTag);
		}

        return attributes;
    }
}
