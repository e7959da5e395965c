/*
 * Records one application method error from a test run (title, entity path, node, tooltip, class,
 * method and line) and serializes them as seven attributes under its simple class name.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.exceptions.TestRunAppMethodException;
import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * An application method error from a test run.
 */
public class NApplicationMethodError extends NData {
	public String title;
	public String entityPath;
	public String node;
	public String tooltip;
	public String className;
	public String method;
	public String line;
	
	public NApplicationMethodError() {
	}
	
    /**
     * Copies the given value's fields a to g into the seven fields in declaration order.
     */
    public NApplicationMethodError(TestRunAppMethodException.a amei) {
    	this.title = amei.a;
    	this.entityPath = amei.b;
    	this.node = amei.c;
    	this.tooltip = amei.d;
    	this.className = amei.e;
    	this.method = amei.f;
    	this.line = amei.g;
    }

	@Override
	public void toXAML(e stream) {
		List<String> attribs = new ArrayList<String>();
		d.a(attribs, "Title", title);
		d.a(attribs, "EntityPath", entityPath);
		d.a(attribs, "Node", node);
		d.a(attribs, "Tooltip", tooltip);
		d.a(attribs, "ClassName", className);
		d.a(attribs, "Method", method);
		d.a(attribs, "Line", line);
	     
		// The tag is the runtime simple name, so a subclass would be written under its own name;
		// it is passed twice with nothing written in between.
		String typeName = this.getClass().getSimpleName();
		stream.b(typeName, attribs.toArray(new String[attribs.size()]));
		stream.b(typeName);
	}
}
