package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.List;

/**
 * An action from the GUI.
 */
public class NAction extends NMenuItem {
	
	/**
	 * Description text for the keyboard accelerator, like Alt + C, Shift + S, etc.
	 */
	public String acceleratorDescription = null;
	
	/**
	 * Keyboard accelerator code. If 0, there is no accelerator.
	 */
	public int accelerator = 0;
	
	/**
	 * The tooltip text.
	 */
	public String tooltip;
	
	/**
	 * The tooltip mode. The default is ENHANCED.
	 */
	public String tooltipMode = "ENHANCED";
	
	/**
	 * The enhanced tooltip text. Only written if the tooltip mode is enhanced.
	 */
	public String enhancedTooltip;
	
	/**
	 * The help key. Only written if the tooltip mode is enhanced.
	 */
	public String helpKey;
	
	/**
	 * If the menu item is enabled or not.
	 */
	public boolean isEnabled = true;
	
	/**
	 * If the menu item is selected or not. Not written for the "PUSH" type.
	 */
	public boolean isSelected = false;
	
	/**
	 * Whether the menu item is visible or not.
	 */
	public boolean isVisible = true;

	/**
	 * Whether the menu item should allow double-clicking.
	 */
	public boolean allowDoubleClick = false;
	
	/**
	 * Whether the menu item action event should trigger a focus lost event also.
	 */
	public boolean shouldTriggerFocusLost = true;

	/**
	 * Whether the menu item should allow focusing or not.
	 */
	public boolean isFocusable = true;

	/**
	 * The icon of the action menu item.
	 */
	public NIcon icon;
	
	/**
	 * The preferred toolbar size. The default is LARGE.
	 */
	public String preferredSize = "LARGE";
	
	/**
	 * The requested argument list.
	 */
	public String requestedArguments = "";
	
	/**
	 * The type of the action, such as "PUSH".
	 */
	public String type;
	
	/**
	 * The context.
	 */
	public String context = "DEFAULT";

	/**
	 * The match terms of the action.
	 */
	public String[] matchTerms;
	
	/**
	 * The tag of the widget associated with the action.
	 */
	public String widgetTag = null;
    
	/**
	 * The path tag of the widget associated with the action.
	 */
    public String widgetPathTag = null;

	/**
	 * The defaults below must match the checks in getXAMLAttributes, which skip a value equal to
	 * its default.
	 */
	public String blockingType = "BLOCKING";

	public boolean isCancelProgress = false;

    public String widgetBlockingMethodStr = "BLOCKED";    
	
	public boolean isAllowedInPopupTables = true;

	public boolean isEditorEnabled = true;

	public boolean hasFilterableText = true;

	public NAction() {
	}

	public NAction(String pathTag) {
		super(pathTag);
	}
    
    /**
     * Most flags go out only when they differ from the field defaults, so the receiver has to
     * assume the same defaults. Text, Type, Tooltip, AcceleratorDescription, WidgetTag and
     * WidgetPathTag are always passed, even when null.
     */
    @Override
    protected List<String> getXAMLAttributes() {
    	List<String> props = super.getXAMLAttributes();
    	d.a(props, "Text", text);
    	if (!isEnabled) {
    		d.a(props, "IsEnabled", isEnabled);
    	}
    	// A PUSH action never reports IsSelected, even when the flag is true.
    	if (!"PUSH".equals(type) && isSelected) {
    		d.a(props, "IsSelected", isSelected);
    	}
    	if (!isVisible) {
    		d.a(props, "IsVisible", isVisible);
    	}
		if (!shouldTriggerFocusLost) {
    		d.a(props, "ShouldTriggerFocusLost", shouldTriggerFocusLost);
    	}
		if (!isFocusable) {
    		d.a(props, "IsFocusable", isFocusable);
    	}
		if (allowDoubleClick) {
    		d.a(props, "AllowDoubleClick", allowDoubleClick);
    	}
		// Unlike the other string checks, this call and the isEmpty call below need blockingType
		// and requestedArguments to be non-null.
		if (!blockingType.equals("BLOCKING")) {
			d.a(props, "BlockingType", blockingType);
		}
		if (isCancelProgress) {
			d.a(props, "IsCancelProgress", isCancelProgress);
		}
		if (!isAllowedInPopupTables) {
			d.a(props, "IsAllowedInPopupTables", isAllowedInPopupTables);
		}
    	if (!"LARGE".equals(preferredSize)) {
    		d.a(props, "PreferredSize", preferredSize);
    	}
    	if (!requestedArguments.isEmpty()) {
    		d.a(props, "RequestedArguments", requestedArguments);
    	}
    	d.a(props, "Type", type);
    	// EnhancedTooltip and HelpKey go out only in ENHANCED mode. A null tooltipMode counts as
    	// another mode and is passed as TooltipMode.
    	if (!"ENHANCED".equals(tooltipMode)) {
    		d.a(props, "TooltipMode", tooltipMode);
    	} else {
    		if (enhancedTooltip != null) {
        		d.a(props, "EnhancedTooltip", enhancedTooltip);
    		}
    		if (helpKey != null) {
    			d.a(props, "HelpKey", helpKey);
    		}
    	}
		if (!isEditorEnabled) {
			d.a(props, "IsEditorEnabled", isEditorEnabled);
		}
		d.a(props, "Tooltip", tooltip);
        d.a(props, "AcceleratorDescription", acceleratorDescription);
		if (accelerator != 0) {
			d.a(props, "Accelerator", accelerator);
		}
    	if (!"DEFAULT".equals(context)) {
    		d.a(props, "Context", context);
    	}	
		d.a(props, "WidgetTag", widgetTag);			
		d.a(props, "WidgetPathTag", widgetPathTag);	
        if (!"BLOCKED".equals(widgetBlockingMethodStr)) {
            d.a(props, "WidgetBlockingMethodStr", widgetBlockingMethodStr);
        }

        if(!hasFilterableText) {
        	d.a(props, "HasFilterableText", hasFilterableText);
		}

        return props;
    }
	
	@Override
	protected void writeMembers(e stream) {
		super.writeMembers(stream);
		// Icon and MatchTerms are skipped when null.
		if (icon != null) {
			stream.a("Icon", icon);
		}
		if(matchTerms != null) {
			stream.c("MatchTerms", this.matchTerms);
		}
	}
	
}
