/*
 * Sends a session, host name, user name, running command and an unlock flag as attributes of one
 * element with no children.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so callers fill the public fields directly
 * before writing.
 */
public class NServerLockedInfo extends NData {
    public String session, hostName, userName;
    public String runningCommand;
    public boolean allowUnlockDesktop;

    @Override
    public void toXAML(e writer) {
        List<String> attributes = new ArrayList<>();
        d.a(attributes, "Session", this.session);
        d.a(attributes, "HostName", this.hostName);
        d.a(attributes, "UserName", this.userName);
        d.a(attributes, "RunningCommand", this.runningCommand);
        d.a(attributes, "AllowUnlockDesktop", this.allowUnlockDesktop);
        writer.a("NServerLockedInfo", attributes.toArray(new String[0]));
    }
}
