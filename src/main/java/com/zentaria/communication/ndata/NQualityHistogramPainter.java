/*
 * Supplies an integer distribution and two margins to the NPaintable serialization. writeMembers
 * appends Distr after the inherited members, and getXAMLAttributes contributes Margin and
 * ExtraMargin.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;

public class NQualityHistogramPainter extends NPaintable
{
    public int[] distr;
    public int margin = 6;
    public int extraMargin = 3;

    public NQualityHistogramPainter()
    {
    }

    @Override
    protected void writeMembers(e xamlWriter)
    {
        super.writeMembers(xamlWriter);
        // A null distribution is replaced by an empty array and stored back, so Distr is still
        // written and later calls see the empty array too.
        if (distr == null)
            distr = new int[0];
        xamlWriter.a("Distr", distr);
    }

    @Override
    protected ArrayList<String> getXAMLAttributes()
    {
        // Starts from a fresh list; NPaintable.toXAML adds the base attributes after Margin and
        // ExtraMargin.
        ArrayList<String> attributes = new ArrayList<>();
        d.a(attributes, "Margin", margin);
        d.a(attributes, "ExtraMargin", extraMargin);
        return attributes;
    }
}
