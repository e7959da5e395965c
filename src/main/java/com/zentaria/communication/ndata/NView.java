/*
 * Holds the settings of one view and writes them out through toXAML. toXAML gathers attribute
 * name/value pairs into a list through d.a and passes that list to out.b. It then emits the panel
 * and, when present, the toolbar, toolbar stack and editor, and ends with an out.b call that
 * carries only the element name. Many attributes are skipped while they hold their default or
 * sentinel value. hasModelTree walks the widget tree rooted at panel, so panel must be set before
 * it is called.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.classes.WidgetBlockingMethod;
import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class NView extends NData {
   public String viewContainer;
   public String viewTag = "";
   public String extraViewTag;
   public String text;
   public String description;
   public String icon = "";
   public NViewToolbar toolBar;
   /**
    * Defaults to an empty array rather than null, so toXAML can test its length directly; an empty
    * stack is left out of the output.
    */
   public String[] toolBarStack = new String[0];
   public NWidgetEditor editor;
   public NGridPanel panel;
   public boolean horizontallyScrollable;
   public boolean verticallyScrollable;
   /**
    * Defaults to 0.0, which passes the >= 0 test in toXAML, so the offset is written unless it is
    * set negative.
    */
   public double verticalScrollOffset;
   public String operation = "";
   public String blockingMethodStr;
   public boolean blockingClose = true;
   public String refreshOnConflict;
   public boolean isOnScreen = false;
   public String targetAxis = null;
   public boolean showAsWindow = false;
   public boolean fakeModal = false;
   public boolean documentation;
   public boolean resizableDialog = false;
   /**
    * The -1 defaults of the four dialog sizes mark them as unset; toXAML writes each one only when
    * it is zero or more.
    */
   public int dialogWidth = -1;
   public int dialogHeight = -1;
   public int dialogMaxWidth = -1;
   public int dialogMaxHeight = -1;
   public String defaultButton;
   public String cancelButton;
   public boolean belongsToDesktop = true;
   /**
    * -1 means unset; toXAML writes EditorPosition only for values of zero or more.
    */
   public int editorPosition = -1;
   public String dialogStyleTag;
   public String colorTheme;
   public String dialogDefaultFocusedWidget;
   public boolean runPostShow;
   public boolean runPostShowDelayed;
   /**
    * toXAML writes this flag, and RunPostShowDelayed, only when runPostShow is true.
    */
   public boolean runPostShowBlocking = true;
   public boolean triggerFocusLostOnDeactivate;
   /**
    * Stays null until the first addNWidgetBinaryData call creates the list.
    */
   public List<NWidgetBinaryData> widgetBinaryData;
   public boolean keepFocus;
   public boolean passOnMouseScroll;

   public String getViewContainer() {
      return this.viewContainer;
   }

   public NView() {
      // Sets the value that toXAML compares against, so a view whose blocking method is never
      // changed omits BlockingMethodStr.
      this.blockingMethodStr = WidgetBlockingMethod.c.name();
   }

   public boolean hasModelTree() {
      // Starts the search at the top-level children of panel; a null panel throws
      // NullPointerException.
      return this.hasModelTree(this.panel.children);
   }

   // Searches the widget tree recursively, descending into containers, tabs and cards.
   private boolean hasModelTree(Collection collection) {
      // Every element is cast to NWidget, so the collection must hold only widgets. Example: a
      // panel whose single child is an NTabbedPane with one tab containing an NModelTree gathers
      // that tab's content into a list, recurses into it, and returns true.
      Iterator iterator = collection.iterator();

      NWidget widget;
      do {
         if(!iterator.hasNext()) {
            return false;
         }

         widget = (NWidget)iterator.next();
         if(widget instanceof NModelTree) {
            return true;
         }

         if(widget instanceof NContainer && this.hasModelTree(((NContainer)widget).children)) {
            return true;
         }

         Iterator tabIterator;
         NTab tab;
         if(widget instanceof NTabbedPane) {
            // Tab contents are gathered into a new list so that the same collection-based
            // recursion can search them.
            ArrayList tabContents = new ArrayList();
            tabIterator = ((NTabbedPane)widget).tabs.iterator();

            while(tabIterator.hasNext()) {
               tab = (NTab)tabIterator.next();
               tabContents.add(tab.content);
            }

            if(this.hasModelTree(tabContents)) {
               return true;
            }
         }
      } while(!(widget instanceof NCardPanel) || !this.hasModelTree(((NCardPanel)widget).cards));

      return true;
   }

   public void addNWidgetBinaryData(NWidgetBinaryData data) {
      // Lazy creation keeps the list null for views that never receive binary data.
      if(this.widgetBinaryData == null) {
         this.widgetBinaryData = new ArrayList<>();
      }

      this.widgetBinaryData.add(data);
   }

   public void toXAML(e out) {
      // Attributes are added in a fixed order, so reordering these calls changes the order of the
      // output.
      ArrayList<String> attributes = new ArrayList<>();
      d.a(attributes, "ViewContainer", this.viewContainer);
      d.a(attributes, "ViewTag", this.viewTag);
      // Unlike ViewTag, ExtraViewTag and ColorTheme are passed to d.a only when they are non-null.
      if(this.extraViewTag != null) {
         d.a(attributes, "ExtraViewTag", this.extraViewTag);
      }

      d.a(attributes, "Text", this.text);
      d.a(attributes, "Description", this.description);
      d.a(attributes, "Icon", this.icon);
      d.a(attributes, "Operation", this.operation);
      if(!WidgetBlockingMethod.c.name().equals(this.blockingMethodStr)) {
         d.a(attributes, "BlockingMethodStr", this.blockingMethodStr);
      }

      if(this.horizontallyScrollable) {
         d.a(attributes, "HorizontallyScrollable", this.horizontallyScrollable);
      }

      if(this.verticallyScrollable) {
         d.a(attributes, "VerticallyScrollable", this.verticallyScrollable);
      }

      if(this.verticalScrollOffset >= 0.0d) {
         d.a(attributes, "VerticalScrollOffset", this.verticalScrollOffset);
      }

      // blockingClose defaults to true, so only the false value is written.
      if(!this.blockingClose) {
         d.a(attributes, "BlockingClose", this.blockingClose);
      }

      d.a(attributes, "RefreshOnConflict", this.refreshOnConflict);
      if(this.showAsWindow) {
         d.a(attributes, "ShowAsWindow", this.showAsWindow);
      }

      if(this.fakeModal) {
         d.a(attributes, "FakeModal", this.fakeModal);
      }

      if(this.keepFocus) {
         d.a(attributes, "KeepFocus", this.keepFocus);
      }

      if(this.documentation) {
         d.a(attributes, "Documentation", this.documentation);
      }

      if(this.resizableDialog) {
         d.a(attributes, "ResizableDialog", this.resizableDialog);
      }

      if(this.dialogWidth >= 0) {
         d.a(attributes, "DialogWidth", this.dialogWidth);
      }

      if(this.dialogHeight >= 0) {
         d.a(attributes, "DialogHeight", this.dialogHeight);
      }

      if(this.dialogMaxWidth >= 0) {
         d.a(attributes, "DialogMaxWidth", this.dialogMaxWidth);
      }

      if(this.dialogMaxHeight >= 0) {
         d.a(attributes, "DialogMaxHeight", this.dialogMaxHeight);
      }

      d.a(attributes, "DefaultButton", this.defaultButton);
      d.a(attributes, "CancelButton", this.cancelButton);
      // BelongsToDesktop and IsOnScreen are passed to d.a on every call, whatever their value.
      d.a(attributes, "BelongsToDesktop", this.belongsToDesktop);
      d.a(attributes, "TargetAxis", this.targetAxis);
      d.a(attributes, "IsOnScreen", this.isOnScreen);
      if(this.editorPosition >= 0) {
         d.a(attributes, "EditorPosition", this.editorPosition);
      }

      d.a(attributes, "DialogStyleTag", this.dialogStyleTag);
      if(this.colorTheme != null) {
         d.a(attributes, "ColorTheme", this.colorTheme);
      }

      d.a(attributes, "DialogDefaultFocusedWidget", this.dialogDefaultFocusedWidget);
      // With runPostShow false, neither RunPostShowBlocking nor RunPostShowDelayed is written,
      // even if they are set.
      if(this.runPostShow) {
         d.a(attributes, "RunPostShow", this.runPostShow);
         d.a(attributes, "RunPostShowBlocking", this.runPostShowBlocking);
         if(this.runPostShowDelayed) {
            d.a(attributes, "RunPostShowDelayed", this.runPostShowDelayed);
         }
      }

      if(this.triggerFocusLostOnDeactivate) {
         d.a(attributes, "TriggerFocusLostOnDeactivate", this.triggerFocusLostOnDeactivate);
      }

      if(this.passOnMouseScroll) {
         d.a(attributes, "PassOnMouseScroll", this.passOnMouseScroll);
      }

      // The panel is always emitted between this call and the closing out.b("NView"); the toolbar,
      // stack and editor appear only when present.
      out.b("NView", attributes.toArray(new String[0]));
      out.a("Panel", this.panel);
      if(this.toolBar != null) {
         out.a("ToolBar", this.toolBar);
      }

      if(this.toolBarStack.length > 0) {
         out.c("ToolBarStack", this.toolBarStack);
      }

      if(this.editor != null) {
         out.a("Editor", this.editor);
      }

      out.b("NView");
   }
}
