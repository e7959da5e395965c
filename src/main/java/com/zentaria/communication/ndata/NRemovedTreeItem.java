/*
 * Records a removed tree entry by its parent and integer position and writes both as the Parent
 * and Position attributes of one NRemovedTreeItem element. The element name is a fixed string
 * rather than the runtime class name, so subclasses would share it.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NRemovedTreeItem extends NData
{
    public String parent;
    public int position;

    public NRemovedTreeItem()
    {
    }

    public NRemovedTreeItem(String parent, int position)
    {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void toXAML(e xamlWriter)
    {
        List<String> attributes = new ArrayList<>();

        d.a(attributes, "Parent", parent);
        d.a(attributes, "Position", position);

        xamlWriter.a("NRemovedTreeItem", attributes.toArray(new String[attributes.size()]));
    }
}
