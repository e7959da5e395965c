package com.zentaria.communication;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.communication.CommandAnswer.ConflictChange;
import com.zentaria.communication.CommandAnswer.ConflictChangeType;
import com.zentaria.communication.ndata.NConflict;
import com.zentaria.communication.ndata.NDragDropData;
import com.zentaria.communication.ndata.NMainWindow;
import com.zentaria.communication.ndata.NModelData;
import com.zentaria.communication.ndata.NSuitePhysicsArea;
import com.zentaria.communication.ndata.NTestData;
import java.util.List;
import org.junit.jupiter.api.Test;

class CommandAnswerRulesTest {

    /** getMainWindow get-or-create and both setConflictingChanges overloads. */
    @Test
    void mainWindowGetOrCreateAndConflictsAccumulate() {
        CommandAnswer answer = new CommandAnswer();
        assertNull(answer.mainWindows);
        NMainWindow first = answer.getMainWindow("w1");
        assertEquals("w1", first.tag);
        assertSame(first, answer.getMainWindow("w1"));
        NMainWindow second = answer.getMainWindow("w2");
        assertEquals(List.of(first, second), answer.mainWindows);
        assertSame(second, answer.getMainWindow("w2"));
        assertEquals(2, answer.mainWindows.size());

        CommandAnswer conflicts = new CommandAnswer();
        conflicts.setConflictingChanges(new ConflictChange[0]);
        assertNotNull(conflicts.getConflictingChanges());
        assertTrue(conflicts.getConflictingChanges().isEmpty());
        ConflictChange c1 = new ConflictChange(ConflictChangeType.EVERYTHING, 1);
        ConflictChange c2 = new ConflictChange(ConflictChangeType.EVERYTHING, 2);
        conflicts.setConflictingChanges(c1);
        conflicts.setConflictingChanges(c2);
        assertEquals(List.of(c1, c2), conflicts.getConflictingChanges());
        assertNull(conflicts.conflicts);

        NConflict n = new NConflict(ConflictChangeType.EVERYTHING, 4);
        conflicts.setConflictingChanges(n);
        assertEquals(List.of(n), conflicts.conflicts);
        assertEquals("EVERYTHING", n.conflictType);
        assertEquals(List.of(c1, c2), conflicts.getConflictingChanges());
    }

    /** Test and drag-drop data: null and empty handling; shutdown decision by constant name. */
    @Test
    void testDataDragDropDataAndShutdownDecision() {
        CommandAnswer answer = new CommandAnswer();
        NTestData areasOnly = new NTestData();
        areasOnly.suitePhysicsAreas.add(new NSuitePhysicsArea());
        answer.setTestData(areasOnly);
        assertSame(areasOnly, answer.testData);
        answer.setTestData(new NTestData());
        assertSame(areasOnly, answer.testData);
        answer.setTestData(null);
        assertNull(answer.testData);

        NDragDropData drag = new NDragDropData();
        answer.setDragDropData(drag);
        assertNull(answer.dragDropData);
        drag.setData(new NModelData("m"));
        answer.setDragDropData(drag);
        assertSame(drag, answer.dragDropData);
        answer.setDragDropData(new NDragDropData());
        answer.setDragDropData(null);
        assertSame(drag, answer.dragDropData);

        assertEquals(ClientShutdownDecision.NONE, answer.getClientShutdownDecision());
        answer.setClientShutdownDecision(ClientShutdownDecision.SHUT_DOWN_SERVER);
        assertEquals("SHUT_DOWN_SERVER", answer.shutdownDecision);
        assertEquals(ClientShutdownDecision.SHUT_DOWN_SERVER, answer.getClientShutdownDecision());
        answer.shutdownDecision = "shut_down_server";
        assertThrows(IllegalArgumentException.class, answer::getClientShutdownDecision);
        assertThrows(NullPointerException.class, () -> answer.setClientShutdownDecision(null));
    }
}
