package com.zentaria.communication.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

        // Every attribute marked: each matches, and no two attributes share a bit.
        TableCellChange all = new TableCellChange();
        int sum = 0;
        for (Attribute a : Attribute.values()) {
            all.markChanged(a);
            sum += a.getCode();
        }
        assertEquals(127, all.changedAttributes);
        assertEquals(sum, all.changedAttributes);
        for (Attribute a : Attribute.values()) {
            assertTrue(a.matches(all.changedAttributes), a.name());
            assertFalse(a.matches(0), a.name());
        }
    }
}
