/*
 * Describes the look of an item as colors, a font and an optional background image, and serializes
 * itself under its own simple class name.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The appearance of an item (e.g. button).
 */
public final class NAppearance extends NData {
    public NFont font;
    public NColor foreground;
    public NColor background;
    public String bgImage = null;
    public String bgImageHorMode;
    public String bgImageVerMode;
    
    private List<String> getXAMLAttributes() {
        // Without a background image no attributes are produced, so the two image modes are
        // dropped even when they are set.
        if (bgImage == null) {
            return Collections.emptyList();
        } else {
            List<String> props = new ArrayList<String>();
            d.a(props, "BgImage", this.bgImage);
            d.a(props, "BgImageHorMode", this.bgImageHorMode);
            d.a(props, "BgImageVerMode", this.bgImageVerMode);
            return props;
        }
    }
    
    @Override
    public void toXAML(e stream) {
        // The tag comes from the runtime class and is passed again after the child members;
        // foreground, background and font are each written only when non-null.
        String tag = this.getClass().getSimpleName();
        stream.b(tag, getXAMLAttributes().toArray(new String[0]));
        if (this.foreground != null) {
            stream.a("Foreground", this.foreground);
        }
        if (this.background != null) {
            stream.a("Background", this.background);
        }
        if (this.font != null) {
            stream.a("Font", this.font);
        }
        stream.b(tag);
    }
}
