package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel holding a stack of cards, each card a widget.
 */
public class NCardPanel extends NWidget {
    public List<NWidget> cards = new ArrayList<NWidget>();

    public NCardPanel() {
    }

    @Override
    protected List<String> getXAMLAttributes() {
        return getCommonXAMLAttributes();
    }

    @Override
    protected void writeMembers(e w) {
        w.a("Cards", cards);
    }
}
