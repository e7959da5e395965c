// Stand-in for the outside utility library: the licenses a client type may require.
package com.zentaria.util.license;

public enum LicenseType {
    LLMATLAB, LLEXCEL, LLSIMULINK
}
