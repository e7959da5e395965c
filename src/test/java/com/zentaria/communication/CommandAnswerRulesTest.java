/*
 * Checks which values the test-data and drag-drop setters of CommandAnswer store, replace or
 * ignore.
 */
package com.zentaria.communication;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.zentaria.communication.ndata.NDragDropData;
import com.zentaria.communication.ndata.NModelData;
import com.zentaria.communication.ndata.NSuitePhysicsArea;
import com.zentaria.communication.ndata.NTestData;
import org.junit.jupiter.api.Test;

class CommandAnswerRulesTest {

    /** Test and drag-drop data: null and empty handling. */
    @Test
    void testDataAndDragDropData() {
        CommandAnswer answer = new CommandAnswer();
        NTestData areasOnly = new NTestData();
        areasOnly.suitePhysicsAreas.add(new NSuitePhysicsArea());
        answer.setTestData(areasOnly);
        assertSame(areasOnly, answer.testData);
        // An NTestData that holds nothing is ignored, so the earlier value stays.
        answer.setTestData(new NTestData());
        assertSame(areasOnly, answer.testData);
        // Null clears the test data, unlike an empty value.
        answer.setTestData(null);
        assertNull(answer.testData);

        NDragDropData drag = new NDragDropData();
        answer.setDragDropData(drag);
        // A drag-drop object with no data set is not stored.
        assertNull(answer.dragDropData);
        drag.setData(new NModelData("m"));
        answer.setDragDropData(drag);
        assertSame(drag, answer.dragDropData);
        answer.setDragDropData(new NDragDropData());
        // For drag-drop data, neither an empty object nor null replaces the stored one.
        answer.setDragDropData(null);
        assertSame(drag, answer.dragDropData);
    }
}
