/*
 * Describes a progress display (where it is shown, cancel and stop controls, message, work amount
 * and tables of detail lines) and serializes it as one NProgressInfo element. Scalar settings go
 * into a flat list that alternates attribute names and values. The detail headers, detail levels,
 * stop visibility and enabled flags are written as separate members after that list and before the
 * final b(name) call. The target string is kept as text and turned into a ProgressTarget only when
 * getProgressTarget is called.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;
import com.zentaria.util.methods.w;

import java.util.ArrayList;
import java.util.List;

public class NProgressInfo extends NData
{
    /**
     * These constant names must match the target text exactly, since getProgressTarget converts it
     * with valueOf.
     */
    public enum ProgressTarget { NONE, PROGRESS_VIEW, PROGRESS_WINDOW, USER_PROGRESS_WINDOW, PROGRESS_WIDGET }

    public String target;
    public boolean cancelVisible;
    public boolean cancelEnabled;
    public String cancelIcon;
    public String cancelTooltip;
    public String progressTooltip;
    public boolean attachVisible;
    public boolean resetAttachState;
    public String stopText;
    public boolean[] stopVisible;
    public String windowTitle;
    public String message;
    public int work;
    public boolean fakeModal;
    public String[] detailHeaders;
    public String[][] detailLevels;
    public boolean[] detailLevelEnabled;
    public String pWViewContainer;
    public String pWPathTag;
    public String pWViewTag;
	public boolean fullCloseUserProgress;
	public boolean nonSkippableUpdate = false;

    public NProgressInfo()
    {
        // The no-argument constructor leaves every array field null; toXAML hands those nulls to
        // the writer unchanged.
        fakeModal = false;
    }

    public NProgressInfo(String target,
                         boolean cancelVisible,
                         boolean cancelEnabled,
                         String cancelIcon,
                         String cancelTooltip,
                         String progressTooltip,
                         boolean attachVisible,
                         boolean resetAttachState,
                         String stopText,
                         boolean[] stopVisible,
                         String windowTitle,
                         String message,
                         int work,
                         boolean fakeModal,
                         String[] detailHeaders,
                         String[][] detailLevels,
                         boolean[] detailLevelEnabled,
						 boolean nonSkippableUpdate)
    {
        this.target = target;
        this.cancelVisible = cancelVisible;
        this.cancelEnabled = cancelEnabled;
        this.cancelIcon = cancelIcon;
        this.cancelTooltip = cancelTooltip;
        this.progressTooltip = progressTooltip;
        this.attachVisible = attachVisible;
        this.resetAttachState = resetAttachState;
        this.stopText = stopText;
        // The one-dimensional arrays are cloned, so later changes to the caller's arrays do not
        // alter this message; a null array stays null.
        this.stopVisible = stopVisible != null ? stopVisible.clone() : null;
        this.windowTitle = windowTitle;
        this.message = message;
        this.work = work;
        this.fakeModal = fakeModal;
        this.detailHeaders = detailHeaders != null ? detailHeaders.clone() : null;

		this.detailLevels = w.e(detailLevels);

        this.detailLevelEnabled = detailLevelEnabled != null ? detailLevelEnabled.clone() : null;
		this.nonSkippableUpdate = nonSkippableUpdate;
    }

    @Override
    public void toXAML(e writer)
    {
        // Each name is immediately followed by its value, and the pairs reach the writer in the
        // order they are added here.
        List<String> attributes = new ArrayList<>();

        d.a(attributes, "Target", target);
        d.a(attributes, "CancelVisible", cancelVisible);
        d.a(attributes, "CancelEnabled", cancelEnabled);
        d.a(attributes, "CancelIcon", cancelIcon);
        d.a(attributes, "CancelTooltip", cancelTooltip);
        d.a(attributes, "ProgressTooltip", progressTooltip);
        d.a(attributes, "AttachVisible", attachVisible);
        d.a(attributes, "ResetAttachState", resetAttachState);
        d.a(attributes, "StopText", stopText);
        d.a(attributes, "WindowTitle", windowTitle);
        d.a(attributes, "Message", message);
        d.a(attributes, "Work", work);
        d.a(attributes, "FakeModal", fakeModal);
        d.a(attributes, "PWViewTag", pWViewTag);
        d.a(attributes, "PWViewContainer", pWViewContainer);
        d.a(attributes, "PWPathTag", pWPathTag);
        d.a(attributes, "FullCloseUserProgress", fullCloseUserProgress);

        String name = NProgressInfo.class.getSimpleName();

        // The array members are written between b(name, attributes) and the closing b(name), the
        // same pairing the other multi-part classes use.
        writer.b(name, attributes.toArray(new String[0]));
        writer.c("DetailHeaders", detailHeaders);
        writer.a("DetailLevels", detailLevels);
        writer.a("StopVisible", stopVisible);
        writer.a("DetailLevelEnabled", detailLevelEnabled);

        writer.b(name);
    }

    /**
     * Enum.valueOf matches the constant name exactly and case-sensitively. Text such as
     * "progress_view" throws IllegalArgumentException and a null target throws
     * NullPointerException; neither falls back to NONE.
     */
    public ProgressTarget getProgressTarget()
    {
        return ProgressTarget.valueOf(target);
    }
}
