/*
 * Carries one co-simulation callback: a time, real and imaginary input vectors, and the sizes
 * expected for the real and imaginary outputs. toXAML puts the time and the two sizes in
 * attributes and writes the two input arrays as child arrays.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.xaml.XamlUtil;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

// co-simulation callback with the input values at a given time
public class NCosimCallback extends NData {

    public double time;
    public double[] inputReal;
    public double[] inputImag;
    public int outputRealSize;
    public int outputImagSize;

    public NCosimCallback() {
    }

    public NCosimCallback(double time, double[] inputReal, double[] inputImag, int outputRealSize, int outputImagSize) {
        this.time = time;
        this.inputReal = inputReal;
        this.inputImag = inputImag;
        this.outputRealSize = outputRealSize;
        this.outputImagSize = outputImagSize;
    }

    @Override
    public void toXAML(e w) {
        List<String> atts = new ArrayList<String>();
        XamlUtil.addAttribute(atts, "Time", time);
        XamlUtil.addAttribute(atts, "OutputRealSize", outputRealSize);
        XamlUtil.addAttribute(atts, "OutputImagSize", outputImagSize);
        // The tag is the runtime simple class name, so a subclass is written under its own name;
        // endElement uses the same expression, so the two tags match.
        w.startElement(this.getClass().getSimpleName(), atts.toArray(new String[0]));

        w.writeArray("InputReal", inputReal);
        w.writeArray("InputImag", inputImag);

        w.endElement( this.getClass().getSimpleName() );
    }
}
