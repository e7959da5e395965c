/*
 * Abstract base for tree item labels that fixes how a label is written: the element name comes
 * from the runtime class, getXAMLAttributes supplies the attributes and writeMembers the nested
 * content. Subclasses override those two hooks rather than toXAML, which is final.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public abstract class NTreeLabel extends NData
{
    public boolean enabled = true;
    public boolean isInteractive = true;

    public NTreeLabel() { }

    public NTreeLabel(boolean isEnabled)
    {
        enabled = isEnabled;
    }

    protected List<String> getXAMLAttributes()
    {
        ArrayList<String> list = new ArrayList<String>();
        d.a(list, "Enabled", d.a(enabled));
        return list;
    }

    protected void writeMembers(e xml) {}

    public final void toXAML(e xml)
    {
        String className = getClass().getSimpleName();
        xml.b(className, getXAMLAttributes().toArray(new String[0]));
        writeMembers(xml);
        xml.b(className);
    }

    /**
     * Only enabled is compared, and isInteractive takes no part in equality.
     */
    public boolean equals(Object obj)
    {
        if (!(obj instanceof NTreeLabel))
        {
            return false;
        }

        NTreeLabel l = (NTreeLabel)obj;

        if (enabled != l.enabled)
        {
            return false;
        }

        return true;
    }

    /**
     * Yields 1 when enabled and 0 otherwise, which matches equals, since equals compares only that
     * flag.
     */
    public int hashCode()
    {
        int result = 0;
        if (enabled)
        {
            result++;
        }

        return result;
    }
}
