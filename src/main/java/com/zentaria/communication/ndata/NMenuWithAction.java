package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.List;

/**
 * Menu with an action. forceSwitcher determines whether the menu should
 * behave like a menu or like a switcher button.
 * 
 */
public class NMenuWithAction extends NMenu
{    
    /**
     * Only true is passed as "ForceSwitcher"; false keeps the plain menu behaviour.
     */
    public boolean forceSwitcher;

    public NAction action;

    public NMenuWithAction()
    {
    }

    public NMenuWithAction(String tag)
    {
        super(tag);
    }


    @Override
    protected List<String> getXAMLAttributes()
    {
        List<String> result = super.getXAMLAttributes();
        if (forceSwitcher)
        {
            d.a(result, "ForceSwitcher", forceSwitcher);
        }
        return result;
    }

    /**
     * Action follows the Items and Icon that NMenu writes. Unlike NMenu's icon, it is passed even
     * when null.
     */
    @Override
    protected void writeMembers(e out)
    {
        super.writeMembers(out);
        out.a("Action", action);
    }

}
