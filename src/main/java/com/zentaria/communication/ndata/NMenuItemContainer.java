package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * MenuItems which contain other MenuItems.
 * 
 */
public abstract class NMenuItemContainer extends NMenuItem
{

    /** Child menu items for this menu item */
    public ArrayList<NMenuItem> items      = new ArrayList<NMenuItem>();

    /**
     * Context, ContextTag and ContextPathTag are passed only when this is not "DEFAULT". Otherwise
     * contextTag and contextPathTag are dropped even if they are set.
     */
    public String               context    = "DEFAULT";

    /**
     * There might be several menu models that contain for example this menu
     * item. Giving that menu item a tag makes it possible to access its data
     * correctly (for example its current text) after the item has been
     * disconnected from the parent menu.
     */
    public String               contextTag;

    public String               contextPathTag;

    public String               manager;

    public String               fullName;

    public boolean              isEnabled  = true;

    public boolean              isVisible  = true;

    public boolean              stopAtNextLevel = false;

    /**
     * Passed as "MaxDepth" only when it is not 2.
     */
    public int                  maxDepth = 2;
    /* icon size for toolbar items. */
    public String               toolbarItemIconSize = "DEFAULT";

    /** can be used by non-menu custom containers */
    public boolean highlighted;

    /**
     * Constructor
     */
    protected NMenuItemContainer()
    {
    }

    /**
     * Constructor
     * 
     * @param tag
     */
    protected NMenuItemContainer(String tag)
    {
        super(tag);
    }

    /**
     * Manager and FullName are always passed. The remaining entries appear only when they differ
     * from their defaults.
     */
    @Override
    protected List<String> getXAMLAttributes()
    {
        List<String> result = super.getXAMLAttributes();
        // A null context also differs from "DEFAULT", so the three context entries are passed for
        // it too.
        if (!"DEFAULT".equals(context))
        {
            d.a(result, "Context", context);
            d.a(result, "ContextTag", contextTag);
            d.a(result, "ContextPathTag", contextPathTag);

        }
        d.a(result, "Manager", manager);
        d.a(result, "FullName", fullName);
        if (!isEnabled)
        {
            d.a(result, "IsEnabled", isEnabled);
        }
        if (!isVisible)
        {
            d.a(result, "IsVisible", isVisible);
        }
        if (highlighted)
        {
            d.a(result, "Highlighted", highlighted);
        }
        if (maxDepth != 2) {
        	d.a(result, "MaxDepth", maxDepth);        	
        }
        if (!"DEFAULT".equals(toolbarItemIconSize)) {
        	d.a(result, "ToolbarItemIconSize", toolbarItemIconSize);        	
        }
        
        return result;
    }

    /**
     * Items follow whatever NMenuItem writes, and subclasses such as NMenu append their own
     * members after Items. items starts as an empty list rather than null.
     */
    @Override
    protected void writeMembers(e out)
    {
        super.writeMembers(out);
        out.a("Items", items);
    }
}
