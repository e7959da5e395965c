package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.d;
import com.zentaria.util.f.e;
import com.zentaria.util.methods.FlLocale;

import java.util.ArrayList;
import java.util.List;

public class NStatusBar extends NData {
    public boolean showConnection, showMemory, showProgress, showProgressViewButton, showMouseCoordinates;
    public String[] serverMemory;
    public String serverMemoryTooltip;
    public boolean updateClientMemory;
    public String clientString, serverString;
    public int binaryID;
    private byte[] data;

    public NStatusBar() {
    }

    public NStatusBar(boolean showConnection, boolean showMemory, boolean showProgress, boolean showProgressViewButton, boolean showMouseCoordinates, String[] serverMemory, String serverMemoryTooltip, boolean updateClientMemory) {
        this.showConnection = showConnection;
        this.showMemory = showMemory;
        this.showProgress = showProgress;
        this.showProgressViewButton = showProgressViewButton;
        this.showMouseCoordinates = showMouseCoordinates;
        this.serverMemory = serverMemory.clone();
        this.serverMemoryTooltip = serverMemoryTooltip;
        this.updateClientMemory = updateClientMemory;
        this.clientString = FlLocale.getString("Client");
        this.serverString = FlLocale.getString("Server");
    }

    @Override
    public void toXAML(e writer) {
        List<String> attributes = new ArrayList<>();
        this.binaryID = writer.a();
        d.a(attributes, "BinaryID", this.binaryID);
        this.data = (this.serverMemory[0] + "\u0000" + this.serverMemory[1] + "\u0000" + this.serverMemoryTooltip + "\u0000" + this.updateClientMemory).getBytes();
        d.a(attributes, "ClientString", this.clientString);
        d.a(attributes, "ServerString", this.serverString);
        d.a(attributes, "ShowConnection", this.showConnection);
        d.a(attributes, "ShowMemory", this.showMemory);
        d.a(attributes, "ShowProgress", this.showProgress);
        d.a(attributes, "ShowProgressViewButton", this.showProgressViewButton);
        d.a(attributes, "ShowMouseCoordinates", this.showMouseCoordinates);
        writer.b("NStatusBar", attributes.toArray(new String[0]));
        writer.b("NStatusBar");
    }

    public a getBinaryAttachment() {
        return new a(this.binaryID) {
            public byte[] a(int maxLength) {
                byte[] bytes = NStatusBar.this.data;
                NStatusBar.this.data = new byte[0];
                return bytes;
            }
        };
    }

    public void storeBinaryData(int id, byte[] bytes) {
        if ((this.binaryID == id) && (bytes.length > 0)) {
            String[] parts = (new String(bytes)).split("\u0000");
            this.serverMemory = new String[]{parts[0], parts[1]};
            this.serverMemoryTooltip = parts[2];
            this.updateClientMemory = Boolean.parseBoolean(parts[3]);
        }
    }
}
