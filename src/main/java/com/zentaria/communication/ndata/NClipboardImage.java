package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

/**
 * An image to put on the client's clipboard, given by the path of its image file.
 */
public class NClipboardImage extends NData {
    public String imagePath;

    public NClipboardImage() {
    }

    @Override
    public void toXAML(e w) {
        w.a("NClipboardImage", new String[]{"ImagePath", imagePath});
    }
}
