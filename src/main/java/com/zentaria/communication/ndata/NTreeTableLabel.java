/*
 * A tree label that carries a row of cell strings plus editable and show-non-editable flag arrays,
 * written as nested members after the base label content.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

import java.util.Arrays;

public class NTreeTableLabel extends NTreeLabel
{
    public String[] rowData;
    public boolean[] editable;
    public boolean[] showNonEditable;

    public NTreeTableLabel() { }

    public NTreeTableLabel(boolean isEnabled, String[] theRowData,
        boolean[] theEditable, boolean[] theShowNonEditable)
    {
        super(isEnabled);
        rowData = theRowData;
        editable = theEditable;
        showNonEditable = theShowNonEditable;
    }

    /**
     * RowData is passed even when null, while the two flag arrays are skipped when null.
     */
    protected void writeMembers(e xml)
    {
        super.writeMembers(xml);
        xml.c("RowData", rowData);
        if (null != editable)
        {
            xml.a("Editable", editable);
        }

        if (null != showNonEditable)
        {
            xml.a("ShowNonEditable", showNonEditable);
        }
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof NTreeTableLabel))
        {
            return false;
        }

        NTreeTableLabel otherLabel = (NTreeTableLabel) obj;

        // After the base check on enabled, all three arrays are compared by content, and two null
        // arrays count as equal.
        return (super.equals(otherLabel))
            && Arrays.equals(rowData, otherLabel.rowData)
            && Arrays.equals(editable, otherLabel.editable)
            && Arrays.equals(showNonEditable, otherLabel.showNonEditable);
    }

    /**
     * Example: an enabled label whose three arrays are all null gets 1 + 29791 = 29792, since each
     * null element adds 0 to the deep hash.
     */
    public int hashCode()
    {
        // Hash the array contents so that labels equal by equals() get equal hash codes
        return super.hashCode() + Arrays.deepHashCode(new Object[] {rowData, editable, showNonEditable});
    }
}
