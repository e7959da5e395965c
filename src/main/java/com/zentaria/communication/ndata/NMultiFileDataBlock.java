/*
 * File data block with an extra lengths array; toXAML refreshes binaryID from out.a() on each
 * call, writes it as the only attribute, and adds Lengths as a child.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * File data block holding several files, together with the length of each
 * file.
 */
public class NMultiFileDataBlock extends NFileDataBlock
{
    public int[] lengths;

    public NMultiFileDataBlock()
    {
    }

    public NMultiFileDataBlock(byte[] data, int[] lengths)
    {
        super(data);
        this.lengths = lengths;
    }

    @Override
    public void toXAML(e out)
    {
        List<String> attributes = new ArrayList<String>();
        // The value is stored back into the inherited field before it is added, so the field holds
        // the ID from the latest serialization.
        binaryID = out.a();
        d.a(attributes, "BinaryID", binaryID);
        out.b("NMultiFileDataBlock", attributes.toArray(new String[0]));
        out.a("Lengths", lengths);
        out.b("NMultiFileDataBlock");
    }
}
