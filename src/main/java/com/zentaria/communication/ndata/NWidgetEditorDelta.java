package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public abstract class NWidgetEditorDelta extends NData {

    public NWidgetEditor editor;
    public String[] removedWidgets;
    /**
     * The three widget lists start empty rather than null.
     */
    public List<NEditorWidget> newWidgets = new ArrayList<NEditorWidget>();
    public List<NEditorWidget> modifiedWidgets = new ArrayList<NEditorWidget>();
    public List<NEditorWidget> affectedWidgets = new ArrayList<NEditorWidget>();
    public String[] scrollToWidgets;
   
    public String[] selectedWidgets;
    public String[] deselectedWidgets;

    /**
     * Construct XAML description of the object.
     * 
     * @param writer   the writer, which is used to prepare the object.
     *                 It is used via write-method calls for every
     *                 member variable
     */
    public final void toXAML(e writer) {
        String className = this.getClass().getSimpleName();

        // Attributes from the subclass are sent in both branches, including when a whole editor
        // replaces the delta.
        writer.b(className, getXAMLAttributes().toArray(new String[0]));

        // A full editor wins over the delta. RemovedWidgets, the subclass members, the widget
        // lists and the scroll and selection arrays are all skipped, even if filled.
        if (editor != null) {
            // Send the whole editor instead of the delta.
            writer.a("Editor", editor);
        }
        else {
            if (removedWidgets != null) {
                writer.c("RemovedWidgets", removedWidgets);
            }
            
            // Subclass members come after RemovedWidgets and before the three widget lists.
            writeMembers(writer);
            
            // These lists are passed even when empty, unlike the nullable arrays around them.
            writer.a("NewWidgets", newWidgets);
            writer.a("ModifiedWidgets", modifiedWidgets);
            writer.a("AffectedWidgets", affectedWidgets);
            
            if (scrollToWidgets != null) {
                writer.c("ScrollToWidgets", scrollToWidgets);
            }
            if (selectedWidgets != null) {
                writer.c("SelectedWidgets", selectedWidgets);
            }
            if (deselectedWidgets != null) {
                writer.c("DeselectedWidgets", deselectedWidgets);
            }
        }
        
        writer.b(className);
    }

    /**
     * Gets the member variables as list of XAML attributes.
     * 
     * @return Implementations should return a list of
     *         StringNames and Values.
     *         Syntax like in writers b method. 
     */
    protected abstract List<String> getXAMLAttributes();

    /**
     * Writes the member variables to XAML.
     * 
     * @param writer the writer which is used to prepare the object.
     *               It is used via write-method calls for every
     *               member variable
     */
    protected abstract void writeMembers(e writer);

}
