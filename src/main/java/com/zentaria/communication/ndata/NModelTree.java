/*
 * Tree widget that adds only ConfirmListener to NWidget's common attributes, and writes it only
 * when true, so a missing attribute means false.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;

import java.util.ArrayList;

/**
 * Interface representing a tree structure with listeners to selected nodes.
 *  
 */
public class NModelTree extends NWidget
{
    public boolean confirmListener = false;

    public NModelTree()
    {
    }

    public NModelTree(String tag)
    {
        super(tag);
    }

    @Override
    protected ArrayList<String> getXAMLAttributes()
    {
        ArrayList<String> result = super.getCommonXAMLAttributes();
        if (confirmListener)
        {
            d.a(result, "ConfirmListener", confirmListener);
        }
        return result;
    }
}
