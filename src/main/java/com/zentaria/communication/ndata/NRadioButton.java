/*
 * Adds an optional icon to the attributes inherited from NStateButton, appending the Icon name and
 * its value as two list entries only when an icon is set.
 */
package com.zentaria.communication.ndata;

import java.util.ArrayList;

public class NRadioButton extends NStateButton
{
    public String icon;

    public NRadioButton()
    {
    }

    public NRadioButton(String tag, String text, boolean selected, boolean bigButton)
    {
        super(tag, text, selected, bigButton);
    }

    @Override
    protected ArrayList<String> getXAMLAttributes()
    {
        ArrayList<String> attributes = super.getXAMLAttributes();

        if (icon != null) {
            attributes.add("Icon");
            attributes.add(icon);
        }

        return attributes;
    }
}
