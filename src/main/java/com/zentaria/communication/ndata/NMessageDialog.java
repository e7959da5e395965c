/*
 * Message dialog payload whose three-argument constructor fills title and message through
 * FlLocale.getString and keeps the icon as given, while toXAML writes all three under the runtime
 * class name.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;
import com.zentaria.util.methods.FlLocale;

/**
 * Message dialog
 * 
 * 
 */
public class NMessageDialog extends NDialog
{

    public String title;
    public String message;
    public String icon;

    public NMessageDialog()
    {
    }

    public NMessageDialog(final String title, final String message,
                          final String icon)
    {
        this.title = FlLocale.getString(title, true);
        this.message = FlLocale.getString(message);
        this.icon = icon;
    }

    @Override
    public void toXAML(e out)
    {        
        final String tag = getClass().getSimpleName();
        // All three values go in one flat name/value array in a single call, and no second call
        // with the tag follows, unlike the menu classes.
        out.a(tag, new String[] { "Title", title, "Message", message,
                "Icon", icon });
    }

    @Override
    public String getViewContainer()
    {
        return "message_dialog";
    }
}
