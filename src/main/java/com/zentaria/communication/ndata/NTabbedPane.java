/*
 * Describes a tabbed pane widget as a list of NTab entries plus selection, preload and size flags,
 * and turns it into attribute and member output. It can also compare itself with a newer pane.
 * canTabbedPanesBeDeltaUpdated decides whether the change can be sent as deltas, and
 * collectFormEditorDeltas then appends those deltas to an NFormEditorWidgetDeltaArray. Both
 * methods match tabs by tag rather than by position, mapping each of the other pane's tabs to its
 * index in this pane. The check should run first, because the collector relies on every tag having
 * a match and on each tab's content being a container that holds at least one child container.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.methods.ArrayMethods;
import com.zentaria.util.xaml.XAMLAttributes;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class NTabbedPane extends NWidget {
   public List<NTab> tabs = new ArrayList<>();
   public String selected;
   public boolean preloadHorizontal;
   public boolean preloadVertical;
   /**
    * -1 means no Height attribute; only values of zero or more are written, and the same holds for
    * width.
    */
   public int height = -1;
   public int width = -1;
   /**
    * Defaults to true, and the attribute is emitted only when it is false, so the default is left
    * implicit in the output.
    */
   public boolean isSharedSizeScope = true;

   public NTabbedPane() {
   }

   public NTabbedPane(String tag) {
      super(tag);
   }

   @Override
   protected ArrayList<String> getXAMLAttributes() {
      // Starts from the attributes every widget shares, then appends the pane-specific ones in a
      // fixed order.
      ArrayList attributes = this.getCommonXAMLAttributes();
      XAMLAttributes.addAttribute(attributes, "Selected", this.selected);
      XAMLAttributes.addAttribute(attributes, "PreloadHorizontal", this.preloadHorizontal);
      XAMLAttributes.addAttribute(attributes, "PreloadVertical", this.preloadVertical);
      if(this.width >= 0) {
         XAMLAttributes.addAttribute(attributes, "Width", this.width);
      }

      if(this.height >= 0) {
         XAMLAttributes.addAttribute(attributes, "Height", this.height);
      }

      if(!this.isSharedSizeScope) {
         XAMLAttributes.addAttribute(attributes, "IsSharedSizeScope", this.isSharedSizeScope);
      }

      return attributes;
   }

   @Override
   protected void writeMembers(e writer) {
      writer.writeMember("Tabs", this.tabs);
   }

   /**
    * Returns true only when the panes differ in nothing but tab order, selection, and the tab
    * properties and contents that the collector below can express. Each rejection is reported
    * through callback.debugPrint before it returns false.
    */
   public boolean canTabbedPanesBeDeltaUpdated(IFormEditorDeltaCallback callback, NTabbedPane other) {
      // Tabs and selected are left out of this comparison, because the tabs are checked one by one
      // below and a selection change is sent as its own delta.
      if(NData.isNDataEqual(this, other, "tabs", "selected")) {
         String[] tags = this.tabs.stream().map((tab) -> {
            return tab.tag;
         }).toArray((size) -> {
            return new String[size];
         });
         String[] otherTags = other.tabs.stream().map((tab) -> {
            return tab.tag;
         }).toArray((size) -> {
            return new String[size];
         });
         // Equal length plus an empty difference is taken as the same tag set. For example, tags
         // [a,b,c] against [c,a,b] passes, while [a,b] against [a,c] fails.
         if(tags.length != otherTags.length || ((String[])ArrayMethods.difference(tags, otherTags)).length > 0) {
            callback.debugPrint("The tab tags differ.");
            return false;
         }

         // order[i] is the position in this pane of the other pane's i-th tag. With tags [a,b,c]
         // and otherTags [c,a,b], order is [2,0,1], so tab c of this pane is paired with
         // other.tabs.get(0).
         int[] order = Arrays.stream(otherTags).mapToInt((tag) -> {
            return ArrayMethods.indexOf(tags, tag);
         }).toArray();

         for(int i = 0; i < this.tabs.size(); ++i) {
            NTab tab = this.tabs.get(order[i]);
            NTab otherTab = other.tabs.get(i);
            // The excluded fields are either sent as tab property deltas by the collector or, in
            // the case of content, checked in the next step.
            if(!NData.isNDataEqual(tab, otherTab, "content", "index", "styleTag", "title", "scrollHorizontally", "scrollVertically", "sharedHorizontalGroupSize", "sharedVerticalGroupSize")) {
               callback.debugPrint("The tabs '" + tab.tag + "' differ at top level.");
               return false;
            }

            // The contents must match apart from their children; otherwise both must be NGridPanel
            // and accept a wrapper-panel delta update.
            if(!NData.isNDataEqual(tab.content, otherTab.content, "children") && (!(tab.content instanceof NGridPanel) || !(otherTab.content instanceof NGridPanel) || !((NGridPanel)tab.content).canWrapperPanelBeDeltaUpdated((NGridPanel)otherTab.content))) {
               callback.debugPrint("The tabs '" + tab.tag + "' differ at next to top level.");
               return false;
            }

            // The casts and get(0) need the content to be a container with at least one child;
            // another type or an empty list makes this line throw.
            NWidget panel = ((NAbstractContainer)tab.content).children.get(0);
            NWidget otherPanel = ((NAbstractContainer)otherTab.content).children.get(0);
            // Same rule one level down: the first child panels must match apart from their
            // children, or both must be NExtendedGridPanel and accept a panel delta update.
            if(!NData.isNDataEqual(panel, otherPanel, "children") && (!(panel instanceof NExtendedGridPanel) || !(otherPanel instanceof NExtendedGridPanel) || !((NExtendedGridPanel)panel).canPanelBeDeltaUpdated((NExtendedGridPanel)otherPanel))) {
               callback.debugPrint("The tab panels '" + tab.tag + "' differ at top level.");
               return false;
            }
         }

         return true;
      } else {
         callback.debugPrint("Tabbed panes differ at top level.");
         return false;
      }
   }

   /**
    * Appends the deltas that turn this pane into other, addressing each one by path plus this
    * pane's pathTag. It relies on canTabbedPanesBeDeltaUpdated having passed, since it assumes
    * every tag of other is found in this pane.
    */
   public void collectFormEditorDeltas(IFormEditorDeltaCallback callback, NFormEditorWidgetDeltaArray deltaArray, NTabbedPane other, String[] path) {
      String[] tags = this.tabs.stream().map((tab) -> {
         return tab.tag;
      }).toArray((size) -> {
         return new String[size];
      });
      String[] otherTags = other.tabs.stream().map((tab) -> {
         return tab.tag;
      }).toArray((size) -> {
         return new String[size];
      });
      int[] order = Arrays.stream(otherTags).mapToInt((tag) -> {
         return ArrayMethods.indexOf(tags, tag);
      }).toArray();
      // Any order other than the one ArrayMethods.range gives for this tag count produces a single
      // delta that carries the full order array.
      if(!Arrays.equals(order, ArrayMethods.range(0, 1, tags.length - 1))) {
         callback.debugPrint("Tabs reordered in " + this.pathTag);
         NFormEditorWidgetDelta orderDelta = new NFormEditorWidgetDelta();
         orderDelta.path = (String[])ArrayMethods.concat(path, new String[]{this.pathTag});
         orderDelta.tabOrder = order;
         deltaArray.deltas.add(orderDelta);
      }

      // Objects.equals also handles null selections, so a change from null to a tag is sent as
      // well.
      if(!Objects.equals(this.selected, other.selected)) {
         callback.debugPrint("The tab " + other.selected + " selected in " + this.pathTag);
         NFormEditorWidgetDelta selectionDelta = new NFormEditorWidgetDelta();
         selectionDelta.path = (String[])ArrayMethods.concat(path, new String[]{this.pathTag});
         selectionDelta.tabSelected = other.selected;
         deltaArray.deltas.add(selectionDelta);
      }

      // Records the count so the check after the loop can tell whether content comparison added
      // anything beyond the per-tab property deltas counted in tabDeltaCount.
      int sizeBefore = deltaArray.deltas.size();
      int tabDeltaCount = 0;

      // Walks the tabs in the other pane's order, pairing them through order as in the check. Each
      // property delta carries the other tab's tag and only the fields that changed.
      for(int i = 0; i < this.tabs.size(); ++i) {
         NTab tab = this.tabs.get(order[i]);
         NTab otherTab = other.tabs.get(i);
         NFormEditorTabDelta tabDelta = new NFormEditorTabDelta();
         tabDelta.tag = otherTab.tag;
         if(!Objects.equals(tab.styleTag, otherTab.styleTag)) {
            callback.debugPrint("Tab styles differ for '" + tab.tag + "'");
            tabDelta.styleTag = otherTab.styleTag;
         }

         if(!Objects.equals(tab.title, otherTab.title)) {
            callback.debugPrint("Tab titles differ for '" + tab.tag + "'");
            tabDelta.title = otherTab.title;
         }

         if(tab.scrollHorizontally != otherTab.scrollHorizontally) {
            callback.debugPrint("Horizontal scrolling differ for '" + tab.tag + "'");
            tabDelta.scrollHorizontally = otherTab.scrollHorizontally;
         }

         if(tab.scrollVertically != otherTab.scrollVertically) {
            callback.debugPrint("Vertical scrolling differ for '" + tab.tag + "'");
            tabDelta.scrollVertically = otherTab.scrollVertically;
         }

         if(tab.sharedHorizontalGroupSize != otherTab.sharedHorizontalGroupSize) {
            callback.debugPrint("Horizontal shared group size differ for '" + tab.tag + "'");
            tabDelta.sharedHorizontalGroupSize = otherTab.sharedHorizontalGroupSize;
         }

         if(tab.sharedVerticalGroupSize != otherTab.sharedVerticalGroupSize) {
            callback.debugPrint("Vertical shared group size differ for '" + tab.tag + "'");
            tabDelta.sharedVerticalGroupSize = otherTab.sharedVerticalGroupSize;
         }

         // One widget delta is added for each tab with at least one changed property. It is
         // counted so that it is not mistaken for a content change.
         if(!tabDelta.isEmpty()) {
            NFormEditorWidgetDelta widgetDelta = new NFormEditorWidgetDelta();
            widgetDelta.path = (String[])ArrayMethods.concat(path, new String[]{this.pathTag});
            widgetDelta.tabDelta = tabDelta;
            deltaArray.deltas.add(widgetDelta);
            ++tabDeltaCount;
         }

         // The first child of each tab's content is the container whose deltas are collected, and
         // its pathTag, not the tab's, extends the path.
         NAbstractContainer container = (NAbstractContainer)((NAbstractContainer)tab.content).children.get(0);
         NAbstractContainer otherContainer = (NAbstractContainer)((NAbstractContainer)otherTab.content).children.get(0);
         String[] containerPath = (String[])ArrayMethods.concat(path, new String[]{container.pathTag});
         // Wrapper-panel deltas are collected only when both contents are NGridPanel, mirroring
         // the check. The general container collector further down runs in every case.
         if(tab.content instanceof NGridPanel && otherTab.content instanceof NGridPanel) {
            ((NGridPanel)tab.content).collectWrapperPanelDeltas(callback, deltaArray, (NGridPanel)otherTab.content, containerPath);
         }

         if(container instanceof NExtendedGridPanel && otherContainer instanceof NExtendedGridPanel) {
            ((NExtendedGridPanel)container).collectFormEditorGridDeltas(callback, deltaArray, (NExtendedGridPanel)otherContainer, containerPath, false);
         }

         container.collectFormEditorDeltas(callback, deltaArray, otherContainer, containerPath);
      }

      // deltas added for the tab contents, beyond the tab property deltas, require preloading
      if(deltaArray.deltas.size() > sizeBefore + tabDeltaCount) {
         // Example: with 2 deltas before the loop, one tab property delta and one content delta,
         // the size is 4, which is more than 2 + 1, so a single preload delta is added.
         callback.debugPrint("Preloading needed for " + this.pathTag);
         NFormEditorWidgetDelta preloadDelta = new NFormEditorWidgetDelta();
         preloadDelta.path = (String[])ArrayMethods.concat(path, new String[]{this.pathTag});
         preloadDelta.tabsPreload = true;
         deltaArray.deltas.add(preloadDelta);
      }

   }
}
