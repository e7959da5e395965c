/*
 * Abstract base for tree item foregrounds, where any two instances are equal at this level and
 * subclasses narrow equals.
 */
package com.zentaria.communication.ndata;

public abstract class NTreeItemForeground extends NData
{
    public boolean equals(Object obj)
    {
        return (obj instanceof NTreeItemForeground);
    }

    public int hashCode()
    {
        // Implement better if needed
        throw new UnsupportedOperationException("Implement if needed");
    }
}
