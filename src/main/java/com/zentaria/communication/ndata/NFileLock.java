/*
 * Asks for lock or read-only handling of a path on the client. The operation string must spell one
 * of the OperationType constants, and the message carries no binary payload.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.e;

public class NFileLock extends NFileTransfer {
    public String clientPath;
    public String operation;

    public NFileLock() {
    }

    public NFileLock(String clientPath, String operation) {
        this.clientPath = clientPath;
        this.operation = operation;
    }

    public OperationType getOperationType() {
        // valueOf needs an exact, case-sensitive match: an unknown name throws
        // IllegalArgumentException and a null one throws NullPointerException.
        return OperationType.valueOf(operation);
    }

    @Override
    public void toXAML(e w) {
        String[] params = new String[]{
                "ClientPath", clientPath,
                "Operation", operation
        };
        w.a("NFileLock", params);
    }

    @Override
    public a getBinaryAttachment() {
        return null;
    }

    public enum OperationType {
        ACQUIRE_LOCK,
        ADD_READ_ONLY,
        GET_LOCKING_TIME,
        GET_LOCKING_USER,
        GET_LOCK_TYPE,
        IS_FILE_LOCKED_OR_READ_ONLY,
        IS_READ_ONLY,
        RELEASE_LOCK,
        REMOVE_READ_ONLY
    }
}
