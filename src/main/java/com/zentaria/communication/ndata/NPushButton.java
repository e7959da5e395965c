/*
 * Extends the common widget attributes with the button's text, icon, type, style, size and display
 * flags. Most settings are written only when they differ from their defaults, so a plain button
 * yields a short attribute list. Style is the one value added here that is passed whatever its
 * content.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;

import java.util.ArrayList;

public class NPushButton extends NWidget
{
    public static enum ButtonRole { NORMAL, DEFAULT, CANCEL }

    public String text;
    public String icon;
    public String type;
    public boolean bigButton;
    public String style;
    public boolean showExpressionTree;
    public boolean showExpressionTreeFilter;
    public boolean filterMatchAnySubstring;
    public boolean attachedLabelText;
    /**
     * -1 means no explicit size; getXAMLAttributes writes Height and Width only for values of zero
     * or more.
     */
    public int height = -1;
    public int width = -1;
    public boolean isCancelCsProgressButton = false;
    public boolean resizeIcon = true;
    public boolean bigButtonTemplate;

    public NPushButton()
    {
    }

    public NPushButton(String tag)
    {
        super(tag);
    }

    @Override
    protected ArrayList<String> getXAMLAttributes()
    {
        ArrayList<String> attributes = getCommonXAMLAttributes();

        if (text != null)
            d.a(attributes, "Text", text);

        if (icon != null)
            d.a(attributes, "Icon", icon);

        // Type is skipped only for the exact text NORMAL, matching the ButtonRole constant name.
        // Any other value, including DEFAULT, CANCEL or a differently cased "normal", is written.
        if (!"NORMAL".equals(type))
            d.a(attributes, "Type", type);

        if (bigButton)
            d.a(attributes, "BigButton", bigButton);

        d.a(attributes, "Style", style);

        if (showExpressionTree)
            d.a(attributes, "ShowExpressionTree", showExpressionTree);

        if (showExpressionTreeFilter)
            d.a(attributes, "ShowExpressionTreeFilter", showExpressionTreeFilter);

        if (filterMatchAnySubstring)
            d.a(attributes, "FilterMatchAnySubstring", filterMatchAnySubstring);

        if (attachedLabelText)
            d.a(attributes, "AttachedLabelText", attachedLabelText);

	if (isCancelCsProgressButton) {
	    d.a(attributes, "IsCancelCsProgressButton", isCancelCsProgressButton);
	}

	if (height >= 0) {
	    d.a(attributes, "Height", height);
	}

	if (width >= 0) {
	    d.a(attributes, "Width", width);
	}

		// resizeIcon defaults to true, so only the non-default false is written, the reverse of
		// the other flags.
		if (!resizeIcon) {
			d.a(attributes, "ResizeIcon", false);
		}

		if (bigButtonTemplate) {
			d.a(attributes, "BigButtonTemplate", true);
		}

        return attributes;
    }
}
