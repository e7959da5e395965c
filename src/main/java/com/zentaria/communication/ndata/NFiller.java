/*
 * A blank widget that takes up space: it writes the common widget attributes plus its height and
 * width.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;

import java.util.ArrayList;

public class NFiller extends NWidget {

    public int height;
    public int width;

    public NFiller() {
    }

    public NFiller(String tag) {
        super(tag);
    }

    @Override
    protected ArrayList<String> getXAMLAttributes() {
        ArrayList<String> params = getCommonXAMLAttributes();
        // Height and Width are always written, even when they are 0.
        d.a(params, "Height", height);
        d.a(params, "Width", width);
        return params;
    }
}
