package com.zentaria.communication.ndata;

import com.zentaria.util.classes.TargetGuiType;
import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Changes in a widget.
 * The changes translated from java into XAML are stored here.
 */
public class NWidgetChange extends NData {
    public String viewContainer;
    public String type;
    public String tag;
    public String pathTag;
    public String formPathTag;
    public String menuFullName;
    public String viewTag;
    public String change;// content of the change.
    public String value; // value that is to be set or can be null
    public Integer valueInt;    // value that is to be set if it is an
                                // int value.
    public Double valueDouble;  // value that is to be set if it is a
                                // double value.
    public double[] valueDoubleArray; // Alternative argument: double array.
    public String[] valueArray;       // Alternative argument: string array.
    public int[] valueIntArray;       // Alternative argument: integer array.
    public String[][] valueMatrix;    // Alternative argument: Matrix. First values. then descriptions.
    public NColor valueColor; // Alternative argument: Color.
    public List<NColor> valueColorArray; // Alternative argument: Color array.
    public NTextStyle valueTextStyle; // Alternative argument: Text style.
    public NFont valueFont; // Alternative argument: Font style.
    public NIcon valueIcon; 
    public NListBoxDelta listBoxChange; // NListBoxDelta Parameter.
    public NTreeDelta treeChange;
    public List<NTableDelta> tableDeltas = new ArrayList<>();
    public List<NTableCellUpdate> displayTableChange = new ArrayList<>();
    public List<NMenu> addToolbars;
    public String[] removeToolbars;
    public NMenu toolbar;
    public NWidgetEditorDelta editorChange; // NWidgetEditorDelta Parameter.
    public NMethodEditor methodEditor;
    public NTab tab;
    public NWidgetAdded addedCard;
    public String targetGuiTypeStr = "ALL";
    public NPerspective perspective = null;
    public NFormEditorWidgetDeltaArray previewDeltas;
    public NWidgetBinaryData widgetBinaryData = null;
    public NQat qat;
    /**
     * Only accessible through getSourceWidgetBinaryData and setSourceWidgetBinaryData; toXAML
     * never passes it to the writer, unlike widgetBinaryData.
     */
    private Object sourceWidgetBinaryData = null;

    public NWidgetChange() {
        super();
    }

    /**
     * Prepares this object to be send to the client.
     *
     * @param writer   the writer, which is used to prepare the object.
     *                 It is used via write-method calls for every
     *                 member variable
     */
    public void toXAML(e writer) {
        // An empty tree delta suppresses the whole change, not just the TreeChange child, so
        // nothing is written even when other fields are set.
        if (treeChange != null && treeChange.isEmpty()) {
            // Dont send empty deltas
            return;
        }
        ArrayList<String> attributes = new ArrayList<String>();
        d.a(attributes, "Tag", this.tag);
        d.a(attributes, "PathTag", this.pathTag);
        // MenuFullName and FormPathTag are passed only when non-null, whereas Tag, PathTag,
        // ViewTag, ViewContainer, Type, Change and Value are passed even when null.
        if (menuFullName != null) {
            d.a(attributes, "MenuFullName", menuFullName);
        }
        if (formPathTag != null) {
            d.a(attributes, "FormPathTag", formPathTag);
        }
        d.a(attributes, "ViewTag", this.viewTag);
        d.a(attributes, "ViewContainer", this.viewContainer);
        d.a(attributes, "Type", this.type);
        d.a(attributes, "Change", this.change);
        d.a(attributes, "Value", this.value);
        // The default "ALL" is left out, so only a narrower target is sent. A null
        // targetGuiTypeStr throws NullPointerException here.
        if (!this.targetGuiTypeStr.equals("ALL")) {
            d.a(attributes, "TargetGuiTypeStr", this.targetGuiTypeStr);
        }

        // Boxed fields let null mean "not set"; zero is still written.
        if (this.valueInt != null) {
            d.a(attributes, "ValueInt", this.valueInt.intValue());
        }
        if (this.valueDouble != null) {
            d.a(attributes, "ValueDouble", this.valueDouble.doubleValue());
        }

        writer.b("NWidgetChange", attributes.toArray(new String[attributes.size()]));

        if (this.valueArray != null) {
            writer.c("ValueArray", this.valueArray);
        }
        if (this.valueIntArray != null) {
            writer.a("ValueIntArray", this.valueIntArray);
        }
        if (this.valueDoubleArray != null) {
            writer.a("ValueDoubleArray", this.valueDoubleArray);
        }
        if (this.valueMatrix != null) {
            writer.a("ValueMatrix", this.valueMatrix);
        }
        if (this.treeChange != null) {
            writer.a("TreeChange", this.treeChange);
        }
        if (this.listBoxChange != null) {
            writer.a("ListBoxChange", this.listBoxChange);
        }
        if (this.editorChange != null) {
            writer.a("EditorChange", this.editorChange);
        }
        if (this.methodEditor != null) {
            writer.a("MethodEditor", this.methodEditor);
        }
        // Both lists start empty and are passed unconditionally, unlike the optional fields around
        // them.
        writer.a("TableDeltas", this.tableDeltas);
        writer.a("DisplayTableChange", this.displayTableChange);
        if(this.addToolbars != null)
            writer.a("AddToolbars", this.addToolbars);
        if(this.removeToolbars != null)
            writer.c("RemoveToolbars", this.removeToolbars);
        if(this.toolbar != null)
            writer.a("Toolbar", this.toolbar);
        if (this.valueColor != null) {
            writer.a("ValueColor", this.valueColor);
        }
        if (this.valueColorArray != null) {
            writer.a("ValueColorArray", this.valueColorArray);
        }
        if (this.valueTextStyle != null) {
            writer.a("ValueTextStyle", this.valueTextStyle);
        }
        if (this.valueFont != null) {
            writer.a("ValueFont", this.valueFont);
        }
        if (this.valueIcon != null) {
        	writer.a("ValueIcon", this.valueIcon);
        }
        if (this.tab != null) {
        	writer.a("Tab", this.tab);
        }
        if (this.perspective != null) {
        	writer.a("Perspective", this.perspective);
        }
        
        if (this.previewDeltas != null) {
        	writer.a("PreviewDeltas", this.previewDeltas);
        }

        if (this.addedCard != null) {
            writer.a("AddedCard", this.addedCard);
        }

        if (this.widgetBinaryData != null) {
            writer.a("WidgetBinaryData", this.widgetBinaryData);
        }

        if (this.qat != null) {
            writer.a("Qat", this.qat);
        }

        writer.b("NWidgetChange");
    }

    /**
     * Builds a nice human readable representation of information this object
     * contains.
     *
     * @return a human readable String
     */
    public String toString() {
    	// There is no separator between tag and change, and unset fields print as "null".
    	return this.viewTag + ": " + this.type + ":" + this.tag + this.change + ": " + this.value;
    }

    public boolean isTargetGui() {
        return TargetGuiType.a(targetGuiTypeStr);
    }

    public Object getSourceWidgetBinaryData() {
        return sourceWidgetBinaryData;
    }

    public void setSourceWidgetBinaryData(Object sourceWidgetBinaryData) {
        this.sourceWidgetBinaryData = sourceWidgetBinaryData;
    }

    /**
     * The first matrix row wins over valueArray whenever the matrix has at least one row. For
     * {{"a","b"},{"A","B"}} this returns {"a","b"}; an empty matrix falls back to valueArray.
     */
    public String[] getValueArray() {
        if (valueMatrix != null && valueMatrix.length > 0) {
            return valueMatrix[0];
        }
        return valueArray;
    }

    /**
     * Descriptions come only from the second matrix row. This returns null for a matrix with fewer
     * than two rows, and valueArray carries no descriptions.
     */
    public String[] getDescriptionArray() {
        if (valueMatrix != null && valueMatrix.length > 1) {
            return valueMatrix[1];
        }
        return null;
    }

}
