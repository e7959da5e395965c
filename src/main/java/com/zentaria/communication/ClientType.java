/*
 * Enumerates the kinds of client that can connect, each fixed at construction with an optional
 * required license, whether it has a desktop, and whether it may decide on server shutdown. Two
 * private YES/NO enums hold the flags, and the public methods turn them back into booleans. Only
 * DESKTOP and JAVADESKTOP may decide on shutdown, and only LLMATLAB, LLEXCEL and LLSIMULINK carry
 * a license.
 */
package com.zentaria.communication;

import com.zentaria.util.license.LicenseType;

public enum ClientType {
    /** An unknown client. */
    UNKNOWN(null, HasDesktop.NO, ClientCanDecideServerShutdown.NO),
    DESKTOP(null, HasDesktop.YES, ClientCanDecideServerShutdown.YES),
    JAVADESKTOP(null, HasDesktop.YES, ClientCanDecideServerShutdown.YES),
    CADDESKTOP(null, HasDesktop.YES, ClientCanDecideServerShutdown.NO),
    LLMATLAB(LicenseType.LLMATLAB, HasDesktop.NO, ClientCanDecideServerShutdown.NO),
    LLEXCEL(LicenseType.LLEXCEL, HasDesktop.NO, ClientCanDecideServerShutdown.NO),
    LLSIMULINK(LicenseType.LLSIMULINK, HasDesktop.NO, ClientCanDecideServerShutdown.NO),
    SERVICECLIENT(null, HasDesktop.YES, ClientCanDecideServerShutdown.NO),
    STANDALONEAPITEST(null, HasDesktop.NO, ClientCanDecideServerShutdown.NO);

    /**
     * The two flag enums are distinct types, so swapping the last two arguments of a constant does
     * not compile, as two booleans would.
     */
    private enum HasDesktop {
        YES,
        NO
    }

    private enum ClientCanDecideServerShutdown {
        YES,
        NO
    }

    private final LicenseType license;
    private final HasDesktop hasDesktop;
    private final ClientCanDecideServerShutdown clientCanDecideServerShutdown;

    /**
     * A null license means the type needs none; getLicense hands that null on unchanged.
     */
    private ClientType(LicenseType license, HasDesktop hasDesktop, ClientCanDecideServerShutdown clientCanDecideServerShutdown) {
        this.license = license;
        this.hasDesktop = hasDesktop;
        this.clientCanDecideServerShutdown = clientCanDecideServerShutdown;
    }

    /** Returns the license type required by this client type, otherwise null. */
    public LicenseType getLicense() {
        return license;
    }

    /** Returns true if this client type has a desktop, otherwise false. */
    public boolean hasDesktop() {
        return hasDesktop == HasDesktop.YES ? true : false;
    }

    public boolean clientCanDecideOnServerShutdown() {
        return clientCanDecideServerShutdown == ClientCanDecideServerShutdown.YES ? true : false;
    }
}
