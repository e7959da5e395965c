/*
 * Writes a list of NQatItem entries and a customize menu as the members Items and CustomizeMenu.
 * They sit between b(name, no attributes) and b(name), using the runtime simple class name.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

import java.util.List;

public final class NQat extends NData {

    public List<NQatItem> items;
    public NMenu customizeMenu;

    @Override
    public void toXAML(e xamlWriter) {
        String name = this.getClass().getSimpleName();
        xamlWriter.b(name, new String[0]);
        xamlWriter.a("Items", items);
        xamlWriter.a("CustomizeMenu", customizeMenu);
        xamlWriter.b(name);
    }
}
