/*
 * An editor area holding one editor view and a list of singleton views. It adds both as members
 * after whatever the parent writes.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NPerspectiveObjectEditorArea extends NAbstractPerspectiveObjectGroup {
	public List<NPerspectiveObjectView> singletonViews = new ArrayList();
	public NPerspectiveObjectView editorView;
	
	public NPerspectiveObjectEditorArea() {}
	
  public NPerspectiveObjectEditorArea(String tag) {
    super(tag);
  }
  
  @Override
  protected void writeMembers(e serializer) {
    // The parent's members are written first, then EditorView, then SingletonViews.
    super.writeMembers(serializer);
    serializer.a("EditorView", editorView);
    serializer.a("SingletonViews", singletonViews);
  }
}
