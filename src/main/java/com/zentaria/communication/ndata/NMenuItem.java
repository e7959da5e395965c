package com.zentaria.communication.ndata;

import com.zentaria.util.classes.TargetGuiType;
import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * UI component Menu Items
 * 
 */
public abstract class NMenuItem extends NData
{

    /**
     * Passed as "Tag" on every call and also returned by toString. It stays null when the
     * no-argument constructor is used.
     */
    public String         tag;

    /** menu text(if null then there's no text) */
    public String         text;

    /**
     * Character string that corresponds to a target GUI type. Deals with this
     * menu item based on its target GUI type.
     * 
     * Defaulted to "ALL".
     */
    public String targetGuiTypeStr = "ALL"; 

    /**
     * Only true is passed as "ForceText".
     */
    public boolean forceText;

    /** Whether the ribbon menu item is to be blocked when a process lock is on.
     * Default to true
     */
    public boolean        isRibbonItemToBeBlocked = true;

    /** Whether the toolbar menu item is to be blocked when a process lock is on
     * Default to true
     */
    public boolean       isToolBarItemToBeBlocked = true;

    public String         windowEditorFeature;

    /**
     * protected constructor
     */
    protected NMenuItem()
    {
    }

    /**
     * Constructor
     * 
     * @param tag
     */
    public NMenuItem(String tag)
    {
        this.tag = tag;
    }

    /**
     * Writes members of the class to xml
     * 
     * @param out
     *
     */
    protected void writeMembers(e out)
    {
        // override
    }

    /**
     * Base list shared by every menu item; subclasses call this first and then append to it. The
     * defaults "ALL" and true are left out, and text is not included.
     */
    protected List<String> getXAMLAttributes()
    {
        List<String> result = new ArrayList<String>();
        d.a(result, "Tag", tag);
        // A null value also differs from "ALL" and is passed.
        if (!"ALL".equals(targetGuiTypeStr))
        {
            d.a(result, "TargetGuiTypeStr", targetGuiTypeStr);
        }
        if (forceText)
        {
            d.a(result, "ForceText", forceText);
        }
        if (!isRibbonItemToBeBlocked)
        {
            d.a(result, "IsRibbonItemToBeBlocked", isRibbonItemToBeBlocked);
        }
        if (!isToolBarItemToBeBlocked)
        {
            d.a(result, "IsToolBarItemToBeBlocked", isToolBarItemToBeBlocked);
        }
        if (windowEditorFeature != null)
        {
            d.a(result, "WindowEditorFeature", windowEditorFeature);
        }
        return result;
    }
    
    /**
     * Final, so subclasses can shape the output only through getXAMLAttributes and writeMembers.
     * The name used is the runtime class's simple name, so renaming a subclass changes its
     * serialized name.
     */
    @Override
    public final void toXAML(e out)
    {            
        final String className = getClass().getSimpleName();
        out.b(className, getXAMLAttributes().toArray(new String[0]));
        writeMembers(out);
        out.b(className);
    }

    /**
     * Returns whether targetGuiType is GUI or not.
     * @return whether targetGuiType is GUI
     */
    public boolean isTargetGui()
    {
        return TargetGuiType.a(targetGuiTypeStr);
    }


    /**
     * May return null for an item built without a tag.
     */
    @Override
    public String toString()
    {
        return tag;
    }
}
