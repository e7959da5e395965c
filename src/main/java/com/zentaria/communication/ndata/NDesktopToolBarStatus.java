/*
 * Reports whether each of three tool bar groups is visible, plus the button label style and the
 * display mode, all as attributes of one element named after the runtime class.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.xaml.XamlUtil;
import com.zentaria.util.f.e;

/**
 * Visibility status and display style of the desktop tool bar.
 */
public class NDesktopToolBarStatus extends NData {

    public boolean isMainGroupVisible;
    public boolean isHomeGroupVisible;
    public boolean isContextualGroupVisible;

    public String toolBarButtonLabelStyle;
    public String toolBarDisplayMode;


    @Override
    public void toXAML(e w) {
        // Unlike NDesktopSize, every attribute is written here: booleans go through
        // XamlUtil.formatBoolean, and the two strings are passed as they are.
        w.writeElement(getClass().getSimpleName(), new String[]{
            "IsMainGroupVisible", XamlUtil.formatBoolean(isMainGroupVisible),
            "IsHomeGroupVisible", XamlUtil.formatBoolean(isHomeGroupVisible),
            "IsContextualGroupVisible", XamlUtil.formatBoolean(isContextualGroupVisible),
            "ToolBarButtonLabelStyle", toolBarButtonLabelStyle,
            "ToolBarDisplayMode", toolBarDisplayMode
        });
    }

}
