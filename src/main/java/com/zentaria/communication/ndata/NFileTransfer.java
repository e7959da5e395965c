/*
 * Base for file-transfer messages that may carry a binary attachment; receiving binary data is a
 * no-op unless overridden.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;

public abstract class NFileTransfer extends NData {

    public abstract a getBinaryAttachment();

    public void storeBinaryData(int binId, byte[] data) {
    }
}
