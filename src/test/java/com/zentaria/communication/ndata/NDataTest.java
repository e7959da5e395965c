/*
 * Checks NData's field-by-field equality in its static two-argument form and its instance form.
 * Field names passed after the other object are skipped, but only at the top level. Lists, arrays
 * and nested NData are compared in full, objects of different classes never match, and a field
 * type it cannot handle raises an exception. NFixedLayoutInfo and NMenuSeparator each leave out
 * one field of their own, on top of any the caller skips.
 */
package com.zentaria.communication.ndata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class NDataTest {

    private static NMenuSeparator separator(String tag, String text) {
        NMenuSeparator s = new NMenuSeparator(tag);
        s.text = text;
        return s;
    }

    private static NMenuSection section(String tag, NMenuItem... items) {
        NMenuSection s = new NMenuSection(tag);
        // Every section gets the same text, so sections differ only in tag and items.
        s.text = "Header";
        for (NMenuItem item : items) {
            s.items.add(item);
        }
        return s;
    }

    private static NFileType fileType(String... extensions) {
        NFileType t = new NFileType();
        // The name is fixed, so file types differ only in their extensions.
        t.name = "csv";
        t.extensions = extensions;
        return t;
    }

    private static NColor color(int argb) {
        NColor c = new NColor();
        c.argb = argb;
        return c;
    }

    /** Static and instance forms: nulls, ignored fields, other class, nested data in lists, arrays. */
    @Test
    void comparesByPublicFieldsWithIgnoredFieldsNestedDataListsAndArrays() {
        NMenuSection a = section("sec", separator("s1", "x"), separator("s2", "y"));
        NMenuSection same = section("sec", separator("s1", "x"), separator("s2", "y"));
        // Separate objects with equal contents are equal: comparison goes by content, not
        // identity.
        assertTrue(NData.isNDataEqual(a, same));
        // Two nulls are equal; the static form covers the null cases the instance form cannot be
        // called on.
        assertTrue(NData.isNDataEqual(null, (NData) null));
        assertFalse(NData.isNDataEqual(a, (NData) null));
        assertFalse(NData.isNDataEqual(null, a));
        assertFalse(a.isNDataEqual(null));

        // Ignored top-level field; the ignore list does not reach nested data.
        NMenuSection otherTag = section("other", separator("s1", "x"), separator("s2", "y"));
        assertFalse(a.isNDataEqual(otherTag));
        assertTrue(a.isNDataEqual(otherTag, "tag"));
        NMenuSection nestedText = section("sec", separator("s1", "x"), separator("s2", "CHANGED"));
        assertFalse(a.isNDataEqual(nestedText));
        // Skipping "text" drops only the section's own text; the nested separator's text still
        // counts.
        assertFalse(a.isNDataEqual(nestedText, "text"));
        // Skipping the whole list hides the nested change.
        assertTrue(a.isNDataEqual(nestedText, "items"));

        // Lists: element order and size count; nested separators use their own override (tag ignored).
        assertFalse(a.isNDataEqual(section("sec", separator("s2", "y"), separator("s1", "x"))));
        assertFalse(a.isNDataEqual(section("sec", separator("s1", "x"))));
        // The separator tags differ, but each separator's override leaves its tag out.
        assertTrue(a.isNDataEqual(section("sec", separator("t1", "x"), separator("t2", "y"))));
        NMenuSection nullList = section("sec");
        nullList.items = null;
        // A null list against a filled one is unequal whichever side calls.
        assertFalse(a.isNDataEqual(nullList));
        assertFalse(nullList.isNDataEqual(a));

        // Another class, even with the same shared fields, is never equal.
        NMenuSection plain = section("s");
        plain.text = "x";
        assertFalse(separator("s", "x").isNDataEqual(plain));
        assertFalse(plain.isNDataEqual(separator("s", "x")));

        // Arrays compare by content.
        assertTrue(fileType("csv", "txt").isNDataEqual(fileType("csv", "txt")));
        assertFalse(fileType("csv", "txt").isNDataEqual(fileType("csv")));
        assertFalse(fileType("csv").isNDataEqual(fileType((String[]) null)));
    }

    /** Primitive doubles by ==, nested NData in full, and unsupported field types. */
    @Test
    void doublesNestedDataAndUnsupportedFieldType() {
        NGaugeColorRange r = new NGaugeColorRange(0.0, color(1), 10.0, color(2));
        // Primitive == treats -0.0 and 0.0 as equal.
        assertTrue(r.isNDataEqual(new NGaugeColorRange(-0.0, color(1), 10.0, color(2))));
        assertFalse(r.isNDataEqual(new NGaugeColorRange(0.0, color(1), 10.5, color(2))));
        assertFalse(r.isNDataEqual(new NGaugeColorRange(0.0, color(1), 10.0, color(3))));
        assertFalse(r.isNDataEqual(new NGaugeColorRange(0.0, color(1), 10.0, null)));
        NGaugeColorRange nan = new NGaugeColorRange(Double.NaN, color(1), 10.0, color(2));
        // NaN never equals NaN under ==, so the object is not equal to itself unless that field is
        // skipped.
        assertFalse(nan.isNDataEqual(nan));
        assertTrue(nan.isNDataEqual(nan, "startValue"));

        // long is not handled: IllegalArgumentException unless the field is ignored.
        NGetExistingFile f1 = new NGetExistingFile("c", "s", 5L, "m", "p", false, true);
        NGetExistingFile f2 = new NGetExistingFile("c", "s", 5L, "m", "p", false, true);
        // An unsupported type throws instead of counting as unequal.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> f1.isNDataEqual(f2));
        assertEquals("Can't handle the field of the type long", e.getMessage());
        // Skipping "size" avoids the long field, so the comparison completes.
        assertTrue(f1.isNDataEqual(f2, "size"));
    }

    /** NFixedLayoutInfo leaves out tabIndex, NMenuSeparator leaves out tag; caller excludes still apply. */
    @Test
    void overridesLeaveOutTheirFieldAndKeepCallerExcludes() {
        NFixedLayoutInfo l = new NFixedLayoutInfo(1, 2, 3);
        NFixedLayoutInfo otherTab = new NFixedLayoutInfo(1, 2, 3);
        otherTab.tabIndex = 7;
        assertTrue(l.isNDataEqual(otherTab));
        // The static form honours the override too.
        assertTrue(NData.isNDataEqual(otherTab, l));
        assertFalse(l.isNDataEqual(new NFixedLayoutInfo(1, 2, 4)));
        // The third constructor argument lands in zIndex, which only the caller's list can skip.
        assertTrue(l.isNDataEqual(new NFixedLayoutInfo(1, 2, 4), "zIndex"));

        assertTrue(separator("a", "t").isNDataEqual(separator("b", "t")));
        assertTrue(NData.isNDataEqual(separator("a", "t"), separator("b", "t")));
        assertFalse(separator("a", "t").isNDataEqual(separator("a", "u")));
        // The override drops the tag and the caller drops the text, so both exclusions combine.
        assertTrue(separator("a", "t").isNDataEqual(separator("b", "u"), "text"));
    }
}
