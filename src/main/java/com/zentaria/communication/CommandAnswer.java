/*
 * Carries one server reply to a client: a status, an optional command kind, and many optional
 * payloads that are filled through setters or the public fields and then written to XML by toXAML.
 * Scalar fields are written one by one in toXAML, while writeMembers walks the declared fields by
 * reflection and emits every XmlSerializable value, or list of them, under its capitalized field
 * name. Binary payloads travel apart from the XML: getBinarySerialization gathers attachments from
 * the file transfer, the API return value and the main windows, and storeBinaryData hands incoming
 * bytes back to those same sources. Main windows are created on demand by getMainWindow, and pack
 * forwards to each window.
 */
package com.zentaria.communication;

import com.zentaria.communication.ndata.NAPIReturnValue;
import com.zentaria.communication.ndata.NAction;
import com.zentaria.communication.ndata.NCadAddinData;
import com.zentaria.communication.ndata.NCadOperation;
import com.zentaria.communication.ndata.NClipBoardContent;
import com.zentaria.communication.ndata.NClipboardImage;
import com.zentaria.communication.ndata.NCodeFoldingRange;
import com.zentaria.communication.ndata.NCodeTooltip;
import com.zentaria.communication.ndata.NCompletionSuggestions;
import com.zentaria.communication.ndata.NConflict;
import com.zentaria.communication.ndata.NCosimCallback;
import com.zentaria.communication.ndata.NDatabaseApiAnswer;
import com.zentaria.communication.ndata.NDatabaseRequest;
import com.zentaria.communication.ndata.NDragDropData;
import com.zentaria.communication.ndata.NException;
import com.zentaria.communication.ndata.NExpired;
import com.zentaria.communication.ndata.NExpressionCompletionContext;
import com.zentaria.communication.ndata.NFileTransfer;
import com.zentaria.communication.ndata.NInitProgressInfo;
import com.zentaria.communication.ndata.NLicenseConnection;
import com.zentaria.communication.ndata.NMainWindow;
import com.zentaria.communication.ndata.NMenu;
import com.zentaria.communication.ndata.NMethodParamInfo;
import com.zentaria.communication.ndata.NNewWindow;
import com.zentaria.communication.ndata.NNotification;
import com.zentaria.communication.ndata.NOpenFileBrowser;
import com.zentaria.communication.ndata.NOverrideKeyboardAccelerators;
import com.zentaria.communication.ndata.NParseData;
import com.zentaria.communication.ndata.NPreferenceChange;
import com.zentaria.communication.ndata.NPreferenceValue;
import com.zentaria.communication.ndata.NPrint;
import com.zentaria.communication.ndata.NRecoveryView;
import com.zentaria.communication.ndata.NSavePreferences;
import com.zentaria.communication.ndata.NServerLockedInfo;
import com.zentaria.communication.ndata.NSystemProperties;
import com.zentaria.communication.ndata.NTestData;
import com.zentaria.communication.ndata.NTestWebApplication;
import com.zentaria.communication.ndata.NTimeInfo;
import com.zentaria.communication.ndata.NTimerEvent;
import com.zentaria.communication.ndata.NWebInfo;
import com.zentaria.communication.ndata.NWidgetBinaryData;
import com.zentaria.communication.ndata.NWidgetDataRequest;
import com.zentaria.communication.ndata.NWidgetText;
import com.zentaria.util.f.e;
import com.zentaria.util.xml.BinaryAttachment;
import com.zentaria.util.xml.XmlFormat;
import com.zentaria.util.xml.XmlSerializable;
import com.zentaria.util.xml.XmlWriter;

import java.io.BufferedWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CommandAnswer {
    /**
     * Both constructors start at SUCCESS, and toXAML writes this value unconditionally as the
     * Answer element, so it has to be non-null by the time the answer is serialized.
     */
    public enum ServerAnswer {
        CONFLICT,
        LOCKED,
        SUCCESS
    }

    /**
     * Starts at SUCCESS but is written by neither toXAML nor writeMembers, because an enum
     * declared without interfaces is not XmlSerializable.
     */
    public enum ServiceAnswer {
        UNAUTHORIZED,
        FAILURE,
        SUCCESS
    }

    /**
     * EVERYTHING is the only kind a ConflictChange can carry.
     */
    public enum ConflictChangeType {
        EVERYTHING
    }

    /**
     * Set only by the one-argument constructor or directly; when non-null it is written by name as
     * CommandType.
     */
    public enum ServerCommand {
        GUI,
        BACKGROUND
    }

    /**
     * Immutable pair of kind and count collected by setConflictingChanges. It does not implement
     * XmlSerializable, so writeMembers skips the conflictChanges list.
     */
    public static class ConflictChange {
        private final ConflictChangeType changeType;
        private final int count;

        public ConflictChange(ConflictChangeType changeType, int count) {
            this.changeType = changeType;
            this.count = count;
        }

        public ConflictChangeType getChangeType() {
            return this.changeType;
        }

        public int getCount() {
            return this.count;
        }
    }

    /**
     * Every field here is also seen by writeMembers through reflection. A field whose value is
     * XmlSerializable, or a non-empty list whose first entry is, reaches the XML without further
     * code, and renaming that field renames its element.
     */
    public ServerAnswer answer;
    public ServiceAnswer serviceAnswer;
    public ServerCommand commandType;
    public String sessionToken;
    public String userName;
    public NInitProgressInfo initializationProgress;
    public String initialDesktopTag;
    public String initialClientDesktopTag;
    public boolean singleDesktop;
    public NNewWindow newWindow;
    public String xTag;
    public NExpired licenseExpired;
    public boolean isGraphicsServer;
    public boolean graphicsInitFinished;
    public boolean graphicsDisconnectFinished;
    public boolean startDocumentationServer;
    public boolean restartDocumentationServer;
    /**
     * Written only together with StartDocumentationServer or RestartDocumentationServer; if both
     * flags are true it appears twice.
     */
    public String[] docRootData;
    public boolean stopDocumentationServer;
    public boolean hasGUIData;
    public String objectToSelectAfterGraphicsInit;
    public boolean delayedReInit;
    public boolean newModelInDesktopAfterGraphicsInit;
    public String[] refreshDueToConflicts;
    public boolean sendResponse;
    public NServerLockedInfo serverLockedInfo;
    public List<NMainWindow> mainWindows;
    public NMenu menu;
    public NParseData parseData;
    public NWebInfo webInfo;
    public NOpenFileBrowser openFileBrowser;
    public NWidgetDataRequest widgetDataRequest;
    public NException exception;
    public NTestData testData;
    public NDragDropData dragDropData;
    public NFileTransfer fileTransfer;
    /**
     * Cache filled by the first getBinarySerialization call and returned as-is by every later
     * call.
     */
    public List<BinaryAttachment> binaryAttachments;
    public NPreferenceChange preferenceChange;
    public NSavePreferences preferences;
    public NSystemProperties systemProperties;
    public NPreferenceValue preferenceValue;
    public NCadOperation cadOperation;
    public List<ConflictChange> conflictChanges;
    public List<NConflict> conflicts;
    public NAction action;
    public NClipBoardContent clipBoardContent;
    public NAPIReturnValue aPIReturnValue;
    public NPrint print;
    public NClipboardImage clipboardImage;
    public NTimeInfo timeInfo;
    public NWidgetText widgetText;
    public NCompletionSuggestions completions;
    public NMethodParamInfo methodParamInfo;
    public NCodeTooltip codeTooltip;
    /**
     * Plain strings such as this one and userName are never picked up by writeMembers; a string
     * reaches the XML only if toXAML names it.
     */
    public String jsonmap;
    public NDatabaseRequest databaseRequest;
    public NDatabaseApiAnswer databaseApiAnswer;
    /**
     * Rows of strings written as a matrix, and only when at least one row exists.
     */
    public String[][] compilationProblems;
    /**
     * Set to true by setCodeFoldingRanges for any non-null list and never reset there, so it shows
     * that ranges were supplied at some point.
     */
    public boolean hasCodeFoldingRanges;
    public List<NCodeFoldingRange> codeFoldingRanges;
    public NOverrideKeyboardAccelerators overrideKeyboardAccelerators;
    public NTestWebApplication testWebApplication;
    public boolean isFirstXPLGUIStart;
    public NLicenseConnection licenseConnectionLost;
    public NNotification notification;
    public NTimerEvent timerEvent;
    /**
     * Holds a ClientShutdownDecision by name so that toXAML can write it as plain text;
     * getClientShutdownDecision parses it back.
     */
    public String shutdownDecision;
    public NCosimCallback cosimCallback;
    public NCadAddinData liveLinkData;
    public NRecoveryView recoveryViewData;
    public NExpressionCompletionContext expressionCompletionContext;

    /**
     * hasGUIData defaults to true, so toXAML omits HasGUIData unless a caller clears it.
     * commandType stays null here, so no CommandType element is written.
     */
    public CommandAnswer() {
        this.answer = ServerAnswer.SUCCESS;
        this.serviceAnswer = ServiceAnswer.SUCCESS;
        this.hasGUIData = true;
        this.hasCodeFoldingRanges = false;
    }

    /**
     * Same defaults as the no-argument constructor, plus the command kind, which toXAML then
     * writes as CommandType.
     */
    public CommandAnswer(ServerCommand command) {
        this.answer = ServerAnswer.SUCCESS;
        this.serviceAnswer = ServiceAnswer.SUCCESS;
        this.hasGUIData = true;
        this.hasCodeFoldingRanges = false;
        this.commandType = command;
    }

    public void setServerAnswer(ServerAnswer answer) {
        this.answer = answer;
    }

    public ServerAnswer getServerAnswer() {
        return this.answer;
    }

    public ServiceAnswer getServiceAnswer() {
        return this.serviceAnswer;
    }

    public ServerCommand getCommandType() {
        return this.commandType;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /**
     * Returns the first window whose tag equals the argument, scanning in insertion order, or
     * creates one. Repeated calls with one tag therefore share a single window that callers can
     * fill piece by piece.
     */
    public NMainWindow getMainWindow(String tag) {
        NMainWindow result = null;
        if (this.mainWindows != null) {
            for (NMainWindow win : this.mainWindows) {
                if (!win.tag.equals(tag)) continue;
                result = win;
                break;
            }
        }
        // Not found: create the window, allocate the list if needed, and append, so the next
        // lookup with this tag finds it.
        if (result == null) {
            result = new NMainWindow(tag);
            if (this.mainWindows == null) {
                this.mainWindows = new ArrayList<NMainWindow>();
            }
            this.mainWindows.add(result);
        }
        return result;
    }

    /**
     * Appends to any earlier changes instead of replacing them. An empty array still allocates the
     * list, which writeMembers skips anyway.
     */
    public void setConflictingChanges(ConflictChange ... changes) {
        if (this.conflictChanges == null) {
            this.conflictChanges = new ArrayList<ConflictChange>();
        }
        this.conflictChanges.addAll(Arrays.asList(changes));
    }

    /**
     * Separate list from conflictChanges. Whether these reach the XML depends on writeMembers
     * finding an XmlSerializable first entry.
     */
    public void setConflictingChanges(NConflict ... changes) {
        if (this.conflicts == null) {
            this.conflicts = new ArrayList<NConflict>();
        }
        this.conflicts.addAll(Arrays.asList(changes));
    }

    public List<ConflictChange> getConflictingChanges() {
        return this.conflictChanges;
    }

    public void setException(NException exc) {
        this.exception = exc;
    }

    /**
     * Null clears the field. Non-null data is kept only when hasData() is true; otherwise the
     * previous value stays.
     */
    public void setTestData(NTestData data) {
        if (data == null || data.hasData()) {
            this.testData = data;
        }
    }

    /**
     * Unlike setTestData, null cannot clear the field: both null and empty data leave the previous
     * value in place.
     */
    public void setDragDropData(NDragDropData data) {
        if (data != null && data.hasData()) {
            this.dragDropData = data;
        }
    }

    public void setAction(NAction action) {
        this.action = action;
    }

    public void setAPIReturnValue(NAPIReturnValue value) {
        this.aPIReturnValue = value;
    }

    /**
     * Builds the attachment list once and caches it. Later calls return that same list whatever
     * argument they pass and ignore payloads set since, so every binary source must be in place
     * before the first call.
     */
    public List<BinaryAttachment> getBinarySerialization(boolean offsetsOnly) {
        if (this.binaryAttachments != null) {
            return this.binaryAttachments;
        }
        this.binaryAttachments = new ArrayList<BinaryAttachment>();
        // The order is file transfer, then API return value, then for each window its status bar
        // followed by its widget data. Null attachments are dropped, so two windows that each have
        // one status-bar attachment give a list of two.
        if (this.fileTransfer != null) {
            BinaryAttachment attachment = this.fileTransfer.getBinaryAttachment();
            if (attachment != null) {
                this.binaryAttachments.add(attachment);
            }
        }
        if (this.aPIReturnValue != null) {
            BinaryAttachment attachment = this.aPIReturnValue.getBinaryAttachment();
            if (attachment != null) {
                this.binaryAttachments.add(attachment);
            }
        }
        if (this.mainWindows != null) {
            for (NMainWindow window : this.mainWindows) {
                BinaryAttachment attachment;
                if (window.statusBar != null) {
                    attachment = window.statusBar.getBinaryAttachment();
                    if (attachment != null) {
                        this.binaryAttachments.add(attachment);
                    }
                }
                // A window without widget data contributes at most its status-bar attachment.
                if (window.widgetBinaryData == null) continue;
                for (NWidgetBinaryData data : window.widgetBinaryData) {
                    attachment = data.getBinaryAttachment();
                    if (attachment == null) continue;
                    this.binaryAttachments.add(attachment);
                }
            }
        }
        return this.binaryAttachments;
    }

    /**
     * Visits the same sources, in the same order, as getBinarySerialization and passes the same id
     * and bytes to each one, without checking which source the id belongs to.
     */
    public void storeBinaryData(int id, byte[] data) {
        if (this.fileTransfer != null) {
            this.fileTransfer.storeBinaryData(id, data);
        }
        if (this.aPIReturnValue != null) {
            this.aPIReturnValue.storeBinaryData(id, data);
        }
        if (this.mainWindows != null) {
            for (NMainWindow window : this.mainWindows) {
                if (window.statusBar != null) {
                    window.statusBar.storeBinaryData(id, data);
                }
                if (window.widgetBinaryData == null) continue;
                for (NWidgetBinaryData widgetData : window.widgetBinaryData) {
                    widgetData.storeBinaryData(id, data);
                }
            }
        }
    }

    /**
     * Affects only the main windows; every other payload is left as it is.
     */
    public void pack() {
        if (this.mainWindows != null) {
            for (NMainWindow window : this.mainWindows) {
                window.pack();
            }
        }
    }

    /**
     * Writes fixed header elements in a set order, then the reflected members. Booleans appear
     * only when true, except HasGUIData, which appears only when false, so a reader must treat an
     * absent flag as its default: true for HasGUIData, false for the rest.
     */
    public String toXAML(boolean withBinaries) {
        StringWriter s = new StringWriter();
        XmlWriter writer = new XmlWriter(new BufferedWriter(s));
        writer.startDocument("CommandAnswer");
        // toString yields the constant name here because ServerAnswer does not override it, for
        // example SUCCESS.
        writer.writeValues("Answer", new String[]{this.answer.toString()});
        if (this.commandType != null) {
            writer.writeValues("CommandType", new String[]{this.commandType.name()});
        }
        if (this.sessionToken != null) {
            writer.writeValues("SessionToken", new String[]{this.sessionToken});
        }
        if (this.initialDesktopTag != null) {
            writer.writeValues("InitialDesktopTag", new String[]{this.initialDesktopTag});
        }
        if (this.initialClientDesktopTag != null) {
            writer.writeValues("InitialClientDesktopTag", new String[]{this.initialClientDesktopTag});
        }
        if (this.singleDesktop) {
            writer.writeValues("SingleDesktop", new String[]{XmlFormat.formatBoolean(true)});
        }
        if (this.xTag != null) {
            writer.writeValues("XTag", new String[]{this.xTag});
        }
        if (this.isGraphicsServer) {
            writer.writeValues("IsGraphicsServer", new String[]{XmlFormat.formatBoolean(true)});
        }
        // DocRootData follows each start or restart flag on its own, so both flags true writes it
        // twice.
        if (this.startDocumentationServer) {
            writer.writeValues("StartDocumentationServer", new String[]{XmlFormat.formatBoolean(true)});
            if (this.docRootData != null) {
                writer.writeValues("DocRootData", this.docRootData);
            }
        }
        if (this.restartDocumentationServer) {
            writer.writeValues("RestartDocumentationServer", new String[]{XmlFormat.formatBoolean(true)});
            if (this.docRootData != null) {
                writer.writeValues("DocRootData", this.docRootData);
            }
        }
        if (this.stopDocumentationServer) {
            writer.writeValues("StopDocumentationServer", new String[]{XmlFormat.formatBoolean(true)});
        }
        // Inverted on purpose: the constructors default to true, so only a cleared flag needs to
        // travel.
        if (!this.hasGUIData) {
            writer.writeValues("HasGUIData", new String[]{XmlFormat.formatBoolean(false)});
        }
        if (this.refreshDueToConflicts != null) {
            writer.writeValues("RefreshDueToConflicts", this.refreshDueToConflicts);
        }
        if (this.sendResponse) {
            writer.writeValues("SendResponse", new String[]{XmlFormat.formatBoolean(true)});
        }
        if (this.graphicsInitFinished) {
            writer.writeValues("GraphicsInitFinished", new String[]{XmlFormat.formatBoolean(true)});
        }
        if (this.graphicsDisconnectFinished) {
            writer.writeValues("GraphicsDisconnectFinished", new String[]{XmlFormat.formatBoolean(true)});
        }
        if (this.objectToSelectAfterGraphicsInit != null) {
            writer.writeValues("ObjectToSelectAfterGraphicsInit", new String[]{this.objectToSelectAfterGraphicsInit});
        }
        if (this.delayedReInit) {
            writer.writeValues("DelayedReInit", new String[]{XmlFormat.formatBoolean(true)});
        }
        if (this.newModelInDesktopAfterGraphicsInit) {
            writer.writeValues("NewModelInDesktopAfterGraphicsInit", new String[]{XmlFormat.formatBoolean(true)});
        }
        // Inside the guard the value is always true, so this writes the same text as
        // formatBoolean(true).
        if (this.isFirstXPLGUIStart) {
            writer.writeValues("IsFirstXPLGUIStart", new String[]{XmlFormat.formatBoolean(this.isFirstXPLGUIStart)});
        }
        if (this.compilationProblems != null && this.compilationProblems.length > 0) {
            writer.writeStringMatrix("CompilationProblems", this.compilationProblems);
        }
        if (this.hasCodeFoldingRanges) {
            writer.writeValues("HasCodeFoldingRanges", new String[]{XmlFormat.formatBoolean(this.hasCodeFoldingRanges)});
        }
        if (this.shutdownDecision != null) {
            writer.writeValues("ShutdownDecision", new String[]{this.shutdownDecision});
        }
        // Fields written above are strings, booleans, enums or arrays, none of them
        // XmlSerializable, so writeMembers does not write them again; its elements follow the
        // header ones.
        CommandAnswer.writeMembers(this, writer);
        writer.endDocument();
        return s.getBuffer().toString();
    }

    /**
     * Writes every accessible field of the object that holds a serializable value,
     * or a non-empty list starting with one, under its capitalized field name.
     */
    public static void writeMembers(Object obj, e writer) {
        Object o;
        // getDeclaredFields lists only the runtime class's own fields, not inherited ones, and in
        // an order the Java API leaves unspecified, which fixes the order of these XML elements.
        // Fields that CommandAnswer cannot access throw IllegalAccessException and are skipped.
        for (Field field : obj.getClass().getDeclaredFields()) {
            try {
                o = field.get(obj);
                if (o instanceof XmlSerializable) {
                    // For example, the field webInfo becomes the element WebInfo.
                    String name = CommandAnswer.capitalize(field.getName());
                    writer.writeObject(name, (XmlSerializable)o);
                    continue;
                }
                // Any list qualifies, and its first element alone decides whether the
                // whole list is written. A null or empty list produces no element.
                if (!(o instanceof List) || ((List)o).size() <= 0 || !(((List)o).get(0) instanceof XmlSerializable)) continue;
                writer.writeObjectList(CommandAnswer.capitalize(field.getName()), (List)o);
            }
            catch (IllegalAccessException ignored) {
                // inaccessible fields are skipped
            }
        }
    }

    /**
     * Uppercases only the first character, using the English locale so the result does not depend
     * on the default locale. Field names are never empty, so substring(0, 1) always has a
     * character.
     */
    private static String capitalize(String string) {
        return string.substring(0, 1).toUpperCase(Locale.ENGLISH) + string.substring(1);
    }

    public void setFileTransfer(NFileTransfer fileTransfer) {
        this.fileTransfer = fileTransfer;
    }

    public void setPreferenceChanges(NPreferenceChange change) {
        this.preferenceChange = change;
    }

    public void setPreferenceValue(NPreferenceValue value) {
        this.preferenceValue = value;
    }

    public void setParseData(NParseData parseData) {
        this.parseData = parseData;
    }

    public void setWebInfo(NWebInfo webInfo) {
        this.webInfo = webInfo;
    }

    public void setOpenFileBrowser(NOpenFileBrowser openFileBrowser) {
        this.openFileBrowser = openFileBrowser;
    }

    public void setClientPreferences(NSavePreferences clientPreferences) {
        this.preferences = clientPreferences;
    }

    public void setCadOperation(NCadOperation cadOperation) {
        this.cadOperation = cadOperation;
    }

    public String getSessionToken() {
        return this.sessionToken;
    }

    public String getUserName() {
        return this.userName;
    }

    public NException getException() {
        return this.exception;
    }

    public void setClipBoardContent(NClipBoardContent clipBoardContent) {
        this.clipBoardContent = clipBoardContent;
    }

    public void setCosimCallback(NCosimCallback cosimCallback) {
        this.cosimCallback = cosimCallback;
    }

    public void setPrint(NPrint print) {
        this.print = print;
    }

    public void setSystemProperties(NSystemProperties systemProperties) {
        this.systemProperties = systemProperties;
    }

    public void setClipboardImage(NClipboardImage clipboardImage) {
        this.clipboardImage = clipboardImage;
    }

    public void setTimeInfo(NTimeInfo timeInfo) {
        this.timeInfo = timeInfo;
    }

    public void setWidgetText(NWidgetText widgetText) {
        this.widgetText = widgetText;
    }

    public void setCompletionSuggestions(NCompletionSuggestions completions) {
        this.completions = completions;
    }

    public void setMethodParameterInfo(NMethodParamInfo methodParamInfo) {
        this.methodParamInfo = methodParamInfo;
    }

    public void setCompilationProblems(String[][] problems) {
        this.compilationProblems = problems;
    }

    /**
     * Any non-null list sets the flag, even an empty one. Null clears the list but leaves the flag
     * as it was.
     */
    public void setCodeFoldingRanges(List<NCodeFoldingRange> codeFoldingRanges) {
        if (codeFoldingRanges != null) {
            this.hasCodeFoldingRanges = true;
        }
        this.codeFoldingRanges = codeFoldingRanges;
    }

    public void setCodeTooltip(NCodeTooltip codeTooltip) {
        this.codeTooltip = codeTooltip;
    }

    public void setOverrideKeyboardAccelerators(NOverrideKeyboardAccelerators overrideAccelerators) {
        this.overrideKeyboardAccelerators = overrideAccelerators;
    }

    /**
     * A null field maps to NONE. A stored string that names no constant makes valueOf throw
     * IllegalArgumentException.
     */
    public ClientShutdownDecision getClientShutdownDecision() {
        return this.shutdownDecision != null ? ClientShutdownDecision.valueOf(this.shutdownDecision) : ClientShutdownDecision.NONE;
    }

    /**
     * A null decision throws NullPointerException here. Passing NONE writes ShutdownDecision as
     * NONE, whereas leaving the field null omits the element.
     */
    public void setClientShutdownDecision(ClientShutdownDecision decision) {
        this.shutdownDecision = decision.name();
    }
}
