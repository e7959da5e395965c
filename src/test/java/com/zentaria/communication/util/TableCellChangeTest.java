package com.zentaria.communication.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zentaria.communication.util.TableCellChange.Attribute;
import org.junit.jupiter.api.Test;

class TableCellChangeTest {

    /** Marks OR into one mask, repeats change nothing, and matches tests each attribute on its own. */
    @Test
    void markChangedCombinesAttributesThatMatchesTellsApart() {
        TableCellChange change = new TableCellChange();
        change.markChanged(Attribute.VALUE);
        change.markChanged(Attribute.TOOLTIP);
        change.markChanged(Attribute.VALUE);
        assertEquals(9, change.changedAttributes);
        for (Attribute a : Attribute.values()) {
            boolean marked = a == Attribute.VALUE || a == Attribute.TOOLTIP;
            assertEquals(marked, a.matches(change.changedAttributes), a.name());
        }
    }
}
