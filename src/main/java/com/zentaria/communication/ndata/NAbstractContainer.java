package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;
import com.zentaria.util.methods.w;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A container with an arbitrary number of widget children.
 */
public class NAbstractContainer extends NWidget {
	public List<NWidget> children = new ArrayList<NWidget>();
	public boolean isSharedSizeScope = false;
	public String colorTheme;

	public NAbstractContainer() {
	}
	
	public NAbstractContainer(String pathTag) {
		super(pathTag);
	}
	
	/**
	 * Add a child to the container.
	 * @param child The child widget; ignored if null.
	 */
	public void addChild(NWidget child) {
		if(child != null) {
			this.children.add(child);
		}
	}
	
    /**
     * IsSharedSizeScope goes out only when true, and ColorTheme only when set.
     */
    @Override
    protected ArrayList<String> getXAMLAttributes() {
    	ArrayList<String> props = getCommonXAMLAttributes();
    	if (isSharedSizeScope) {
    		d.a(props, "IsSharedSizeScope", true);
    	}
    	if (colorTheme != null) {
    		d.a(props, "ColorTheme", colorTheme);
    	}
    	return props;
    }
    
	@Override
	protected void writeMembers(e stream) {
		stream.a("Children", children);
	}
	
    /**
     * Compute widget deltas from this model.
     * @param callbackObject The callback object to provide access to the main form editor.
     * @param deltas The delta array where deltas are inserted.
     * @param other The model object to compare with.
     * @param path The current path in the widget tree.
     */
    public void collectFormEditorDeltas(IFormEditorDeltaCallback callbackObject, 
        NFormEditorWidgetDeltaArray deltas, NAbstractContainer other, String[] path) {
        // Compare the equally named children and see if they differ in the object properties.
        Map<String, NWidget> thisChildMap = this.children.stream()
            .collect(Collectors.toMap(c -> c.pathTag, c -> c));
        // Children are keyed by pathTag. Duplicate tags in either list make toMap throw
        // IllegalStateException.
        Map<String, NWidget> toChildMap = other.children.stream()
            .collect(Collectors.toMap(c -> c.pathTag, c -> c));
        
        // This container is the old version and other is the new one. Deltas follow map iteration
        // order, not the order of the children lists.
        for (Map.Entry<String, NWidget> entry : thisChildMap.entrySet()) {
            NWidget thisChild = entry.getValue();
            if (toChildMap.containsKey(entry.getKey())) {
                NWidget otherChild = toChildMap.get(entry.getKey());
                // A true result means the callback handled this child. No whole-widget modified
                // delta is then added, even if the two widgets differ.
                var handled = callbackObject.getWidgetDeltas(deltas, thisChild, otherChild, 
                    w.a(path, new String[]{thisChild.pathTag}));
                if(!handled && !isNDataEqual(thisChild, otherChild)) {
                    callbackObject.debugPrint("Modified widget: " + entry.getKey());
                    NFormEditorWidgetDelta delta = new NFormEditorWidgetDelta();
                    // Modified and removed deltas carry the child's own path, and modified holds
                    // the new widget.
                    delta.path = w.a(path, new String[]{thisChild.pathTag});
                    delta.modified = otherChild;
                    deltas.deltas.add(delta);
                }
            } else {
                callbackObject.debugPrint("Removed widget: " + entry.getKey());
                NFormEditorWidgetDelta delta = new NFormEditorWidgetDelta();
                delta.path = w.a(path, new String[]{thisChild.pathTag});
                delta.removed = thisChild.pathTag;
                deltas.deltas.add(delta);
            }
        }
        
        for (Map.Entry<String, NWidget> entry : toChildMap.entrySet()) {
            if(!thisChildMap.containsKey(entry.getKey())) {
                callbackObject.debugPrint("Added widget: " + entry.getKey());
                NFormEditorWidgetDelta delta = new NFormEditorWidgetDelta();
                // An added delta carries the parent path, since the new widget holds its own tag.
                delta.path = path;
                delta.added = entry.getValue();
                deltas.deltas.add(delta);
            }
        }
	}
}
