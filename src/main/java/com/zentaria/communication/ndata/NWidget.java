/*
 * Abstract base for widget data: it holds the properties widgets share and, in the final toXAML,
 * fixes the order in which a widget is written. toXAML calls the subclass's getXAMLAttributes,
 * which can build on getCommonXAMLAttributes. It then calls the writeLayoutInfo and writeMembers
 * hooks and writes the shared optional members. All of this happens between two out.b calls that
 * carry the runtime class's simple name. Attributes still at their defaults are left out of the
 * output.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.classes.TargetGuiType;
import com.zentaria.util.classes.WidgetBlockingMethod;
import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public abstract class NWidget extends NData {
   public String tag;
   public String pathTag;
   public String editorTag;
   public String styleTag;
   public String cssTag;
   public boolean isEnabled = true;
   public boolean isVisible = true;
   public boolean isCollapsed = false;
   public String toolTip;
   public NAppearance appearance;
   public NLayoutInfo layoutInfo;
   public NFixedLayoutInfo fixedLayoutInfo;
   public boolean hasContextMenu;
   public int[] keys;
   public int[] consumedKeys;
   public String[] mouseEvents;
   public boolean hasFocusLostListeners;
   public boolean hasFocusGainedListeners;
   public String targetGuiTypeStr;
   public String blockingMethodStr;
   /**
    * Written only when it is greater than zero, so 0 and negative values are omitted.
    */
   public int showCheckSelect = 0;
   public boolean tryForceExactSizing = false;
   public NWidgetBinaryData widgetBinaryData;
   public boolean isEditorEnabled;
   public boolean isEditorVisible;
   public boolean isHighlighted;
   public String requestedArguments;

   public NWidget() {
      // Delegates so that both constructors share one set of defaults, leaving tag null.
      this(null);
   }

   public NWidget(String tag) {
      this.appearance = new NAppearance();
      this.widgetBinaryData = null;
      this.isEditorEnabled = true;
      this.isEditorVisible = true;
      this.requestedArguments = "";
      this.tag = tag;
      // "ALL" and "DEFAULT_NON_BLOCKING" are the exact strings getCommonXAMLAttributes treats as
      // defaults and omits, so a change to either here must be matched there.
      this.targetGuiTypeStr = "ALL";
      this.blockingMethodStr = "DEFAULT_NON_BLOCKING";
   }

   public String getTag() {
      return this.tag;
   }

   public NLayoutInfo getLayoutInfo() {
      return this.layoutInfo;
   }

   /**
    * The three source binary data methods report no data and ignore the setter unless a subclass
    * overrides them.
    */
   public boolean hasSourceWidgetBinaryData() {
      return false;
   }

   public Object getSourceWidgetBinaryData() {
      return null;
   }

   public void setSourceWidgetBinaryData(Object data) {
   }

   public String toString() {
      String position = "";
      if(this.layoutInfo != null) {
         // Example: an NWebBrowser tagged "ok" at row 2, column 3 gives NWebBrowser('ok') at
         // (2,3); without layoutInfo the position part is empty.
         position = " at (" + this.layoutInfo.row + "," + this.layoutInfo.column + ")";
      }

      return this.getClass().getSimpleName() + "('" + this.tag + "')" + position;
   }

   protected void writeLayoutInfo(e out) {
      if(this.layoutInfo != null) {
         out.a("LayoutInfo", this.layoutInfo);
      }

   }

   /**
    * Empty hook that toXAML calls right after the layout info; subclasses override it to add child
    * members.
    */
   protected void writeMembers(e out) {
   }

   protected ArrayList<String> getCommonXAMLAttributes() {
      ArrayList<String> attributes = new ArrayList<>();
      // Tag, PathTag, ToolTip, StyleTag and CssTag are passed to d.a on every call; the flags
      // after them are added only when they differ from their defaults.
      d.a(attributes, "Tag", this.tag);
      d.a(attributes, "PathTag", this.pathTag);
      d.a(attributes, "ToolTip", this.toolTip);
      d.a(attributes, "StyleTag", this.styleTag);
      d.a(attributes, "CssTag", this.cssTag);
      if(!this.isEnabled) {
         d.a(attributes, "IsEnabled", this.isEnabled);
      }

      if(!this.isVisible) {
         d.a(attributes, "IsVisible", this.isVisible);
      }

      if(this.isCollapsed) {
         d.a(attributes, "IsCollapsed", this.isCollapsed);
      }

      if(this.hasContextMenu) {
         d.a(attributes, "HasContextMenu", this.hasContextMenu);
      }

      if(this.hasFocusLostListeners) {
         d.a(attributes, "HasFocusLostListeners", this.hasFocusLostListeners);
      }

      if(this.hasFocusGainedListeners) {
         d.a(attributes, "HasFocusGainedListeners", this.hasFocusGainedListeners);
      }

      if(!"ALL".equals(this.targetGuiTypeStr)) {
         d.a(attributes, "TargetGuiTypeStr", this.targetGuiTypeStr);
      }

      if(!"DEFAULT_NON_BLOCKING".equals(this.blockingMethodStr)) {
         d.a(attributes, "BlockingMethodStr", this.blockingMethodStr);
      }

      if(this.showCheckSelect > 0) {
         d.a(attributes, "ShowCheckSelect", this.showCheckSelect);
      }

      if(this.tryForceExactSizing) {
         d.a(attributes, "TryForceExactSizing", this.tryForceExactSizing);
      }

      if(!this.isEditorEnabled) {
         d.a(attributes, "IsEditorEnabled", this.isEditorEnabled);
      }

      if(!this.isEditorVisible) {
         d.a(attributes, "IsEditorVisible", this.isEditorVisible);
      }

      if(this.isHighlighted) {
         d.a(attributes, "IsHighlighted", this.isHighlighted);
      }

      // requestedArguments must not be null here, because isEmpty is called on it directly; the
      // constructor sets it to "".
      if(!this.requestedArguments.isEmpty()) {
         d.a(attributes, "RequestedArguments", this.requestedArguments);
      }

      return attributes;
   }

   /**
    * Subclasses return the full attribute list; NWebBrowser does this by extending
    * getCommonXAMLAttributes.
    */
   protected abstract List<String> getXAMLAttributes();

   /**
    * Final, so every subclass keeps this write order: attributes, layout info, subclass members,
    * appearance, keys, consumed keys, mouse events, fixed layout info, binary data.
    */
   public final void toXAML(e out) {
      String simpleName = this.getClass().getSimpleName();
      out.b(simpleName, this.getXAMLAttributes().toArray(new String[0]));
      this.writeLayoutInfo(out);
      this.writeMembers(out);
      if(this.appearance != null) {
         out.a("Appearance", this.appearance);
      }

      // Null and empty arrays are both skipped here, and the same holds for consumed keys and
      // mouse events.
      if(this.keys != null && this.keys.length > 0) {
         out.a("Keys", this.keys);
      }

      if(this.consumedKeys != null && this.consumedKeys.length > 0) {
         out.a("ConsumedKeys", this.consumedKeys);
      }

      if(this.mouseEvents != null && this.mouseEvents.length > 0) {
         out.c("MouseEvents", this.mouseEvents);
      }

      if(this.fixedLayoutInfo != null) {
         out.a("FixedLayoutInfo", this.fixedLayoutInfo);
      }

      if(this.widgetBinaryData != null) {
         out.a("WidgetBinaryData", this.widgetBinaryData);
      }

      out.b(simpleName);
   }

   public boolean isTargetGui() {
      return TargetGuiType.a(this.targetGuiTypeStr);
   }

   public WidgetBlockingMethod getBlockingMethod() {
      // A null string maps to WidgetBlockingMethod.a; a string that names no constant makes
      // valueOf throw IllegalArgumentException.
      return this.blockingMethodStr != null?WidgetBlockingMethod.valueOf(this.blockingMethodStr):WidgetBlockingMethod.a;
   }
}
