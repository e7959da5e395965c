package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.List;

/**
 * UI Empty Menu
 * 
 */
public class NMenu extends NMenuItemContainer
{
    /**
     * Passed as "ContextualTab" on every call to getXAMLAttributes, like contextualTabText, rather
     * than only when set.
     */
    public String                         contextualTab            = null;

    public String                         contextualTabText        = null;

    /* if isGallery, the children must be of NPlotTypeMenuItem type. */
    public boolean                        isGallery                = false;

    /** icon */
    public NIcon                          icon;

    /**
     * Default false; only true is passed on as "ShowAsExpressionTree".
     */
    public boolean                        showAsExpressionTree     = false;

    public String                         expressionTreePopupHint  = null;

    /**
     * Ignore search term with digit prefix when searching in the expression
     * list.
     */
    public boolean                        ignoreSearchTermWithDigitPrefix = true;

    public boolean                        defaultExpandedInTree = false;

    /**
     * Default true, and only false is passed as "HasBlockingGet". This default and the test in
     * getXAMLAttributes must change together.
     */
    public boolean                        hasBlockingGet = true;

    /**
     * Compared as a string with "LARGE". Any other value, null included, is passed as
     * "PreferredSize".
     */
    public String                         preferredSize = "LARGE";

    /**
     * to be used with the ColorGroup attribute in PlotDatasetsMenuItem. It
     * makes it possible by setting the color of the items in that menu to
     * several sets of global colors associated with this ColorGroup if they
     * don't have their individual colors specified
     */
    public String                         colorGroup;

    /**
     * Whether to overwrite the current items shown in menu (when this menu is
     * in a toolbar) with the new children or append to it.
     */
    public boolean                        append                   = false;

    /**
     * If set with true, the reconstructToolBar request with reducedData =
     * true, will ensure that the UI will only modify the enable states of
     * the existing items.
     */
    public boolean                        enableOnly               = false;

    /**
     * Values: [0..5], ie integer. Will only be -1 when not being used for
     * shortcuts to control the corresponding ribbon menu item.
     * 
     * If the corresponding toolbar item is not visible before the
     * reconstructToolBar request but will become visible after the request, the
     * new info will not be applied.
     * 
     * The items with the same counter values will have the same image/text
     * combination. No need to be unique end-to-end.
     * 
     */
    public int                            contextMenuCounter       = -1;

    /**
     * Default true; only false is passed as "IsFocusable".
     */
    public boolean                        isFocusable = true;

    public boolean                        triggerFocusLostOnOpen;

    /**
     * Constructor
     */
    public NMenu()
    {
    }

    /**
     * Constructor
     * 
     * @param tag
     */
    public NMenu(String tag)
    {
        super(tag);
    }

    /**
     * Menu attributes are added after those of NMenuItem and NMenuItemContainer, so the inherited
     * ones come first in the list.
     */
    @Override
    protected List<String> getXAMLAttributes()
    {
        List<String> result = super.getXAMLAttributes();
        // NMenuItem does not pass text itself, so each subclass that shows text adds "Text" on its
        // own.
        d.a(result, "Text", text);
        d.a(result, "ContextualTab", contextualTab);
        d.a(result, "ContextualTabText", contextualTabText);
        // Most flags below are passed only when they differ from their field default, which keeps
        // the attribute list short.
        if (isGallery)
        {
            d.a(result, "IsGallery", isGallery);
        }
        d.a(result, "ColorGroup", colorGroup);
        if (showAsExpressionTree)
        {
            d.a(result, "ShowAsExpressionTree", showAsExpressionTree);
        }
        if (expressionTreePopupHint != null)
        {
            d.a(result, "ExpressionTreePopupHint", expressionTreePopupHint);
        }
        // Inverted test: the default is true, so only false is passed.
        if (!ignoreSearchTermWithDigitPrefix)
        {
            d
                    .a(result, "IgnoreSearchTermWithDigitPrefix",
                       ignoreSearchTermWithDigitPrefix);
        }
        if (defaultExpandedInTree)
        {
            d.a(result, "DefaultExpandedInTree", defaultExpandedInTree);
        }
        if (!hasBlockingGet)
        {
            d.a(result, "HasBlockingGet", hasBlockingGet);
        }
        // A null preferredSize also differs from "LARGE" and is passed.
        if (!"LARGE".equals(preferredSize))
        {
            d.a(result, "PreferredSize", preferredSize);
        }
        if (append)
        {
            d.a(result, "Append", append);
        }
        if (enableOnly)
        {
            d.a(result, "EnableOnly", enableOnly);
        }
        // -1 marks the counter as unused and is not passed; any other value is passed.
        if (contextMenuCounter != -1)
        {
            d.a(result, "ContextMenuCounter", contextMenuCounter);
        }
        if (!isFocusable)
        {
            d.a(result, "IsFocusable", isFocusable);
        }
        if (triggerFocusLostOnOpen)
        {
            d.a(result, "TriggerFocusLostOnOpen", triggerFocusLostOnOpen);
        }
        
        return result;
    }

    /**
     * super.writeMembers runs first, so the container's Items come before Icon.
     */
    @Override
    protected void writeMembers(e out)
    {
        super.writeMembers(out);
        if (icon != null)
        {
            out.a("Icon", icon);
        }
    }
}
