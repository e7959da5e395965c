/*
 * Client choices about server shutdown; CommandAnswer reports NONE when no decision is stored.
 */
package com.zentaria.communication;

public enum ClientShutdownDecision {
    NONE,
    LEAVE_SERVER_RUNNING,
    SHUT_DOWN_SERVER
}
