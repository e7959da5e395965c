/*
 * A tree with table columns, which extends the parent's attributes and members by calling the
 * parent hook first and then appending its own.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NTreeTable extends NTree
{
    public List<NTreeTableColumn> columns = new ArrayList<NTreeTableColumn>();
    public boolean editOnClick;

    public NTreeTable() { }

    public NTreeTable(String name)
    {
        super(name);
    }

    protected ArrayList<String> getXAMLAttributes()
    {
        ArrayList<String> list = super.getXAMLAttributes();
        // EditOnClick is added only when true, so a false value leaves the attribute list exactly
        // as the parent built it.
        if (editOnClick)
        {
            d.a(list, "EditOnClick", editOnClick);
        }

        return list;
    }

    protected void writeMembers(e xml)
    {
        super.writeMembers(xml);
        // Columns are written after all of the parent's members.
        xml.a("Columns", columns);
    }
}
