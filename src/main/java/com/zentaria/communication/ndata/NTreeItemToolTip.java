package com.zentaria.communication.ndata;

public abstract class NTreeItemToolTip extends NData
{
    /**
     * Every instance is equal at this level; subclasses add their own members.
     */
    public boolean equals(Object obj)
    {
        return (obj instanceof NTreeItemToolTip);
    }

    public int hashCode()
    {
        // That's ok, all objects of this class are equal so they will get the same hashcode
        return 0;
    }
}
