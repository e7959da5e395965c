/*
 * Carries an answer or a command exchanged with a CAD module, with optional string parameters, an
 * integer matrix and an exception.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * An answer to some question from the CAD import module (or some related CAD interface
 * module).
 */
public class NCadAddinData extends NData {
    public String answer;
    public String command;
    public String[] parameters;
    public int[][] intMatrix;
    public NException exception;
    
    public NCadAddinData() {
        
    }
    
    public NCadAddinData(String answer) {
        this.answer = answer;
    }
    

    @Override
    public void toXAML(e stream) {
        List<String> props = new ArrayList<String>();
        // Answer and command are passed only when non-null, so a bare instance produces an
        // NCadAddinData tag with no attributes.
        if (this.answer != null) {
            d.a(props, "Answer", this.answer);
        }
        if (this.command != null) {
            d.a(props, "Command", this.command);
        }
        stream.b("NCadAddinData", props.toArray(new String[0]));
        // Each member is written only when set, in the order parameters, matrix, exception, before
        // the tag is passed again.
        if (this.parameters != null) {
            stream.c("Parameters", this.parameters);
        }
        if (this.intMatrix != null) {
            stream.a("IntMatrix", this.intMatrix);
        }
        if (this.exception != null) {
            stream.a("Exception", this.exception);
        }
        stream.b("NCadAddinData");
    }
}
