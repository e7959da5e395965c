/*
 * Carries a conflict of a given change type for one model and writes it as a single NConflict
 * element with ConflictType and ModelID attributes.
 */
package com.zentaria.communication.ndata;

import com.zentaria.communication.CommandAnswer;
import com.zentaria.util.f.e;

/**
 * Conflict of a given change type in a model.
 */
public class NConflict extends NData {
    public String conflictType;
    public int modelID;



    public NConflict() {
    }

    public NConflict(CommandAnswer.ConflictChangeType conflict, int modelID) {
        // The attribute holds the enum constant's name, so a reader maps it back with that exact
        // spelling.
        conflictType = conflict.name();
        this.modelID = modelID;
    }

    @Override
    public void toXAML(e w) {
        w.writeElement("NConflict", new String[]{"ConflictType", conflictType, "ModelID", String.valueOf(modelID)});
    }
}
