/*
 * Snapshot of a method's code and editor state: positions and flags are written as attributes,
 * then the code text and breakpoints as children.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;
import com.zentaria.util.methods.FlStringUtil;

import java.util.ArrayList;
import java.util.List;

public class NMethodState extends NData
{

    public String  code;

    public int     selectionStart   = 0;

    public int     selectionEnd     = 0;

    /**
     * Both display bounds default to -1 and both selection bounds to 0, and all four are written
     * in every case.
     */
    public int     displayStart     = -1;

    public int     displayEnd       = -1;

    public int[]   breakpoints;

    public boolean [] breakpointStates;

    public boolean isRecordingCode;

    public boolean showAllCode;

    public String codeTypeStr;

    public NMethodState()
    {
    }

    @Override
    public void toXAML(e out)
    {
        List<String> attributes = new ArrayList<String>();
        d.a(attributes, "DisplayStart", displayStart);
        d.a(attributes, "DisplayEnd", displayEnd);
        d.a(attributes, "SelectionStart", selectionStart);
        d.a(attributes, "SelectionEnd", selectionEnd);
        d.a(attributes, "IsRecordingCode", isRecordingCode);
        d.a(attributes, "ShowAllCode", showAllCode);
        d.a(attributes, "CodeTypeStr", codeTypeStr);
        d.a(attributes, "xml:space", "preserve");

        // empty code is written as an attribute instead of an element
        if ("".equals(code))
        {
            d.a(attributes, "Code", code);
        }

        final String tag = getClass().getSimpleName();
        out
                .b(tag, attributes.toArray(new String[attributes
                        .size()]));
        // Code has three outcomes: null writes nothing, "" writes only the empty Code attribute
        // above, and any other string is written raw between out.a("Code", true) and
        // out.d("Code").
        if (!FlStringUtil.isNullOrEmpty(code))
        {
            out.a("Code", true);
            out.writeRawText(code);
            out.d("Code");
        }
        // breakpointStates is written only together with breakpoints, and it is passed even if
        // null whenever breakpoints is set.
        if (breakpoints != null)
        {
            out.a("Breakpoints", breakpoints);
            out.a("BreakpointStates", breakpointStates);
        }
        
	    out.b(tag);
    }
}
