/*
 * Holds one block of file bytes for a transfer and links it to a binary ID. toXAML takes binaryID
 * from the writer and records it, and getBinaryAttachment later wraps the bytes under that ID. So
 * toXAML must run first, or the attachment carries the default ID 0. storeBinaryData fills data
 * back in when a block with the matching ID arrives.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NFileDataBlock extends NFileTransfer {
    public byte[] data;
    public int binaryID;

    public NFileDataBlock() {
    }

    public NFileDataBlock(byte[] data) {
        this.data = data;
    }

    @Override
    public void toXAML(e w) {
        List<String> params = new ArrayList<>();
        binaryID = w.a();
        d.a(params, "BinaryID", binaryID);
        w.b("NFileDataBlock", params.toArray(new String[0]));
        w.b("NFileDataBlock");
    }

    @Override
    public a getBinaryAttachment() {
        return new a(binaryID) {
            public byte[] a(int maxLength) {
                // hand the data over once and release it
                byte[] res = NFileDataBlock.this.data;
                // The block is handed over once: a second call returns an empty array, not the
                // original bytes.
                NFileDataBlock.this.data = new byte[0];
                return res;
            }
        };
    }

    @Override
    public void storeBinaryData(int binId, byte[] byteArray) {
        // A mismatched ID or an empty array leaves the current data unchanged.
        if ((binId == binaryID) && (byteArray.length > 0)) {
            data = byteArray;
        }
    }
}
