/*
 * Extends the progress bar attributes with a minimum value, a maximum value and an optional
 * height.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;

import java.util.ArrayList;

/**
 * NSlider 显示出来的是滑动条
 */
public class NSlider extends NProgressBar {
    public int maxValue, minValue;
    public int height;

    public NSlider() {
        // A height of -1 marks it as unset: getXAMLAttributes passes Height only when it is zero
        // or more.
        this.height = -1;
    }

    public NSlider(String tag) {
        super(tag);
        this.height = -1;
    }

    @Override
    protected ArrayList<String> getXAMLAttributes() {
        ArrayList attributes = super.getXAMLAttributes();
        d.a(attributes, "MinValue", this.minValue);//最小值
        d.a(attributes, "MaxValue", this.maxValue);//最大值
        if (this.height >= 0) {
            d.a(attributes, "Height", this.height);//高度
        }

        return attributes;
    }
}
