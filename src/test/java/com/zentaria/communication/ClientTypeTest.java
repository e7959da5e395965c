/*
 * Checks three rules for every ClientType value against sets built in the test, and passes the
 * type's name as the failure message so that a failing case names its type.
 */
package com.zentaria.communication;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zentaria.util.license.LicenseType;
import java.util.EnumSet;
import java.util.Set;
import org.junit.jupiter.api.Test;

class ClientTypeTest {

    /** Licence only for the LiveLink clients; desktop for four types; shutdown decision for two. */
    @Test
    void licenceDesktopAndShutdownRulesPerClientType() {
        Set<ClientType> desktops = EnumSet.of(ClientType.DESKTOP, ClientType.JAVADESKTOP,
                ClientType.CADDESKTOP, ClientType.SERVICECLIENT);
        Set<ClientType> deciders = EnumSet.of(ClientType.DESKTOP, ClientType.JAVADESKTOP);
        for (ClientType type : ClientType.values()) {
            // For names starting with LL, valueOf throws if LicenseType has no constant of the
            // same name, so the test also requires that each such name exists there.
            LicenseType expected = type.name().startsWith("LL") ? LicenseType.valueOf(type.name()) : null;
            assertEquals(expected, type.getLicense(), type.name());
            assertEquals(desktops.contains(type), type.hasDesktop(), type.name());
            assertEquals(deciders.contains(type), type.clientCanDecideOnServerShutdown(), type.name());
        }
        assertEquals(LicenseType.LLSIMULINK, ClientType.LLSIMULINK.getLicense());
    }
}
