/*
 * Collects one update for a main window: header attributes plus optional parts such as the tree,
 * views, dialog content, widget changes and binary widget data. The add and set helpers create
 * their lists lazily. toXAML writes the header and then hands the members to
 * CommandAnswer.writeMembers. pack reads the views and dialog content to drop widget changes for
 * containers this message already carries, so it only sees parts set before it runs.
 * takeViewWidgetBinaryData moves a view's binary data up to the window.
 */
package com.zentaria.communication.ndata;

import com.zentaria.communication.CommandAnswer;
import com.zentaria.util.methods.ArrayMethods;
import com.zentaria.util.xaml.XamlAttributes;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class NMainWindow extends NData {
  public NMainWindow() {
  }

  public NMainWindow(String tag) {
    this.tag = tag;
  }

  @Override
  public void toXAML(e writer) {
    ArrayList<String> params = new ArrayList<String>();

    // Tag, ModelTag, SecondaryWindow, WindowType and NewWindowType are passed every time, while
    // NewModel and CloseDesktop are added only when true.
    XamlAttributes.addAttribute(params, "Tag" , tag);
    XamlAttributes.addAttribute(params, "ModelTag" , modelTag);
    if (newModel) XamlAttributes.addAttribute(params, "NewModel" , newModel);
    if (closeDesktop) XamlAttributes.addAttribute(params, "CloseDesktop", closeDesktop);
    XamlAttributes.addAttribute(params, "SecondaryWindow" , secondaryWindow);
    XamlAttributes.addAttribute(params, "WindowType" , windowType);
    XamlAttributes.addAttribute(params, "NewWindowType" , newWindowType);

    writer.startElement("NMainWindow", params.toArray(new String[params.size()]));
    CommandAnswer.writeMembers(this, writer);
    writer.endElement("NMainWindow");
  }

  public String tag;
  public String modelTag;
  public boolean newModel;
  public boolean secondaryWindow;
  public String windowType;
  public String newWindowType;
  public boolean closeDesktop;
  public NDesktopSize desktopSize;
  public List<NPerspective> perspectives;

  public NTree tree;
  public List<NTreeDelta> treeDelta;

  public NTreeContext treeContext;
  public NDisconnectInfo disconnectInfo;
  public NHelpInfo helpInfo;
  public NRibbon ribbon;
  public NWidgetAdded widgetAdded;
  public NSectionAdded sectionAdded;
  public NDialogContent dialogContent;
  public ArrayList<NView> views;
  public List<NWidgetChange> widgetChanges;
  public NCadAddinData cadAddinData;
  public NStatusBar statusBar;
  public NProgressInfo progress;
  public NDesktopToolBarStatus desktopToolBarStatus;
  public NRunAction runAction;
  public List<NWidgetBinaryData> widgetBinaryData;

  /**
   * Each call replaces the tree with a new one holding the given items and also sets the model
   * tag.
   */
  public void setTree(String modelTag, Collection<NTreeItem> treeItems) {
    this.modelTag = modelTag;
    tree = new NTree();
    tree.children.addAll(treeItems);
  }

  public void addTreeDelta(NTreeDelta delta) {
    if (treeDelta == null) {
      treeDelta = new ArrayList<NTreeDelta>();
    }
    treeDelta.add(delta);
  }

  /**
   * Appends rather than replaces, so two calls keep the changes from both arrays.
   */
  public void setWidgetChanges(NWidgetChange[] changes) {
    if (widgetChanges == null) {
      widgetChanges = new ArrayList<NWidgetChange>();
    }
    widgetChanges.addAll(Arrays.asList(changes));
  }

  public void addView(NView view) {
    if (views == null) {
      views = new ArrayList<NView>();
    }
    views.add(view);
  }

  public void addViews(List<NView> views) {
    if (this.views == null) {
      this.views = new ArrayList<NView>();
    }
    this.views.addAll(views);
  }

  public void addWidgetBinaryData(NWidgetBinaryData widgetBinaryData) {
    if (this.widgetBinaryData == null) {
      this.widgetBinaryData = new ArrayList<NWidgetBinaryData>();
    }
    this.widgetBinaryData.add(widgetBinaryData);
  }

  /**
   * Removes widget changes that relate to views that are included in this
   * *message*.
   */
  private void stripWidgetChanges() {

    // Cleared whenever stripping runs, even when there are no widget changes to filter.
    widgetAdded = null;

    if (widgetChanges == null || widgetChanges.size() == 0) {
      return;
    }

    // One slot per view container, plus a final slot for the dialog container when dialog content
    // is present.
    String[] dialogsAndViews = new String[(views != null ? views.size() : 0) + (dialogContent != null ? 1 : 0)];

    if (views != null) {
      for (int i = 0; i < views.size(); i++) {
        dialogsAndViews[i] = views.get(i).getViewContainer();
      }
    }

    String dialogViewTag = null;

    if (dialogContent != null) {
      // NB: add as last element.
      dialogsAndViews[dialogsAndViews.length - 1] = dialogContent.getViewContainer();
      dialogViewTag = dialogContent.getViewTag();
    }

    ArrayList<NWidgetChange> strippedChanges = new ArrayList<NWidgetChange>();

    // Changes of type view, carddisposed or cardremoved, and changes of kind focus,
    // scroll_into_view or widget_size, are kept regardless of container, compared
    // case-insensitively; null entries are dropped.
    for (NWidgetChange change : widgetChanges) {
      if (change != null && "view".equals(change.type.toLowerCase(Locale.ENGLISH))) {
        // Always keep change view commands.

      } else if (change != null && "carddisposed".equals(change.type.toLowerCase(Locale.ENGLISH))) {
        // Always keep change card commands.

      } else if (change != null && "cardremoved".equals(change.type.toLowerCase(Locale.ENGLISH))) {
        // Always keep change card commands.

      } else if (change != null && "focus".equals(change.change.toLowerCase(Locale.ENGLISH))) {
        // Always keep focus commands.

      } else if (change != null && "scroll_into_view".equals(change.change.toLowerCase(Locale.ENGLISH))) {
        // Always keep scroll into view commands.

      } else if (change != null && "widget_size".equals(change.change.toLowerCase(Locale.ENGLISH))) {
        // Always keep widget size commands.

      } else if (change == null) {
        continue;
      } else if (ArrayMethods.contains(dialogsAndViews, change.viewContainer)) {
        // Keep only changes for a dialog other than the one included.
        if (!"dialog".equals(change.viewContainer)
            || Objects.equals(dialogViewTag, change.viewTag)) {
          // Example: with a dialog view tag of "d1", a change for container "dialog" with tag "d1"
          // is dropped, one with tag "d2" is kept, and one for an included view container is
          // dropped.
          continue;
        }
      }

      strippedChanges.add(change);
    }

    // An empty result becomes null rather than an empty list.
    if (strippedChanges.size() > 0) {
      widgetChanges = strippedChanges;
    } else {
      widgetChanges = null;
    }
  }

  /**
   * Packs the change set so that it is consistent wrt to dialogs and views.
   */
  public void pack() {
    // Stripping runs only when at least one view or dialog content is present; otherwise the
    // widget changes and widgetAdded stay untouched.
    if ((views != null && views.size() > 0) || dialogContent != null) {
      stripWidgetChanges();
    }
  }

  /**
   * Copies each binary entry into this window's list, then nulls the view's list so a repeated
   * call adds nothing.
   */
  public void takeViewWidgetBinaryData(NView view) {
    if (view.widgetBinaryData != null) {
      for (NWidgetBinaryData widgetBinaryData : view.widgetBinaryData) {
        addWidgetBinaryData(widgetBinaryData);
      }
      view.widgetBinaryData = null;
    }
  }
}
