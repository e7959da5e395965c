package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

/**
 * Text to put on the client's clipboard.
 */
public class NClipBoardContent extends NData {
    public String text;

    public NClipBoardContent() {
    }

    @Override
    public void toXAML(e w) {
        w.a("NClipBoardContent", new String[]{"Text", text});
    }
}
