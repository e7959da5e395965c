/*
 * Carries an image path and an integer resolution and writes both as ImagePath and Resolution
 * name-value pairs of one NPrint entry, with the resolution turned into text by String.valueOf.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NPrint extends NData
{
    public String imagePath;
    public int resolution;

    public NPrint()
    {
    }

    public NPrint(String imagePath, int resolution)
    {
        this.imagePath = imagePath;
        this.resolution = resolution;
    }

    @Override
    public void toXAML(e xamlWriter)
    {
        xamlWriter.a("NPrint",
                    new String[] { "ImagePath", imagePath, "Resolution", String.valueOf(resolution) });
    }
}
