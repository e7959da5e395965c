package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes one column of a tree table: its type, header, sizing, editing flags and check icons.
 */
public class NTreeTableColumn extends NData
{
    public String type;
    public String header;
    public int width;
    public boolean autoSize;
    public boolean grow;
    public boolean resizable;
    public boolean editable;
    public boolean showNonEditable;
    public String checkedIcon;
    public String uncheckedIcon;
    public boolean noChangeOnDblClick;

    /**
     * Every attribute is passed on each call, including null strings and false flags, except
     * NoChangeOnDblClick, which appears only when true. The attribute order is fixed by these
     * lines.
     */
    public void toXAML(e xml)
    {
        List<String> atts = new ArrayList<String>();
        d.a(atts, "Type", type);
        d.a(atts, "Header", header);
        d.a(atts, "Width", width);
        d.a(atts, "AutoSize", autoSize);
        d.a(atts, "Grow", grow);
        d.a(atts, "Resizable", resizable);
        d.a(atts, "Editable", editable);
        d.a(atts, "ShowNonEditable", showNonEditable);
        d.a(atts, "CheckedIcon", checkedIcon);
        d.a(atts, "UncheckedIcon", uncheckedIcon);
        if (noChangeOnDblClick)
        {
            d.a(atts, "NoChangeOnDblClick", noChangeOnDblClick);
        }

        // Written with a single xml.a call, so a column has no nested content.
        xml.a("NTreeTableColumn", atts.toArray(new String[atts.size()]));
    }
}
