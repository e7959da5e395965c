/*
 * Pairs a menu item with the flags isAdded and includeInMenu and writes all three as members under
 * an element named by the runtime simple class name. toString reports the same three values.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public final class NQatItem extends NData {

    public NMenuItem menuItem;
    public boolean isAdded;
    public boolean includeInMenu;

    @Override
    public void toXAML(e xamlWriter) {
        String name = this.getClass().getSimpleName();
        xamlWriter.b(name, new String[0]);
        xamlWriter.a("MenuItem", menuItem);
        xamlWriter.b("IsAdded", isAdded);
        xamlWriter.b("IncludeInMenu", includeInMenu);
        xamlWriter.b(name);
    }

    @Override
    public String toString() {
        return "NQatItem{" + "menuItem=" + menuItem + ", isAdded="+ isAdded +
                ", includeInMenu="+ includeInMenu +'}';
    }

}
