package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.List;

public abstract class NWidgetEditor extends NData {

    public String viewContainer;
    
    /**
     * Construct XAML description of the object.
     * 
     * @param writer   the writer, which is used to prepare the object.
     *                 It is used via write-method calls for every
     *                 member variable
     */
    public final void toXAML(e writer) {
        // The element name is the runtime subclass's simple name, so renaming a subclass changes
        // what the client receives.
        String className = this.getClass().getSimpleName();

        List<String> attributes = this.getXAMLAttributes();
        // ViewContainer is handled after the subclass builds its list, on that same list object.
        d.a(attributes, "ViewContainer", this.viewContainer);
        
        writer.b(className, attributes.toArray(new String[0]));

        this.writeMembers(writer);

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
