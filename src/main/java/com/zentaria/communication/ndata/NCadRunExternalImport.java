/*
 * Requests an external CAD import, giving a client path, a CAD type, a model path, a model search
 * directory, an output extension and a list of CAD properties.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * A request to perform an external CAD import.
 */
public class NCadRunExternalImport extends NCadOperation {
    public String clientPath;
    public String cadType;
    public String modelPath;
    public String modelSearchDir;
    public String outputFileExtension;
    public String[] cadProp;
    
    public NCadRunExternalImport() {
        
    }
    
    /**
     * Stores the six values as given, without checking any of them.
     */
    public NCadRunExternalImport(String clientPath, String cadType, String modelPath,
            String modelSearchDir, String outputFileExtension, String[] cadProp) {
        this.clientPath = clientPath;
        this.cadType = cadType;
        this.modelPath = modelPath;
        this.modelSearchDir = modelSearchDir;
        this.outputFileExtension = outputFileExtension;
        this.cadProp = cadProp;
    }

    @Override
    public void toXAML(e stream) {
        List<String> props = new ArrayList<String>();
        // The five string settings go out as attributes of the NCadRunExternalImport tag, and the
        // property array follows as the CadProp member without a null check, before the tag is
        // passed again.
        d.a(props, "ClientPath", this.clientPath);
        d.a(props, "CadType", this.cadType);
        d.a(props, "ModelPath", this.modelPath);
        d.a(props, "ModelSearchDir", this.modelSearchDir);
        d.a(props, "OutputFileExtension", this.outputFileExtension);
        stream.b("NCadRunExternalImport", props.toArray(new String[0]));
        stream.c("CadProp", this.cadProp);
        stream.b("NCadRunExternalImport");
    }
}
