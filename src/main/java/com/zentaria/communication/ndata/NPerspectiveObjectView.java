/*
 * A view entry with display flags, a content type and a style tag. getXAMLAttributes adds each
 * flag only when it differs from its field initializer, while ContentType and StyleTag are always
 * handed to d.a.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;

import java.util.List;

public class NPerspectiveObjectView extends NPerspectiveObject {
	public boolean detachable = false;
	/**
	 * Defaults to true, so it is written only when set to false. Optional and shouldBeBlocked
	 * follow the same rule.
	 */
	public boolean canAutoHide = true;
	public boolean showTitle = false;
	public boolean persistent;
	public boolean alwaysOpenOnServer;
	public boolean optional = true;
	public boolean temporary;
	public boolean showAtStartup = false;
	/**
	 * Has no initializer, so it is false by default and written only when true.
	 */
	public boolean synchBetweenPerspectives;
	public boolean forceAsyncActivation;
	public String contentType;
	public boolean shouldBeBlocked = true;
	public String styleTag;

	public NPerspectiveObjectView() { }
	public NPerspectiveObjectView(String viewTag) {
		super(viewTag);
	}

	@Override
	protected List<String> getXAMLAttributes() {
		List<String> attributes = super.getXAMLAttributes();
		// Each condition tests the opposite of the field's initial value. For example, detachable
		// starts false and is written only when true, while canAutoHide starts true and is written
		// only when false.
		if (detachable) d.a(attributes, "Detachable", detachable);
		if (!canAutoHide) d.a(attributes, "CanAutoHide", canAutoHide);
		if (persistent) d.a(attributes, "Persistent", persistent);
		if (alwaysOpenOnServer) d.a(attributes, "AlwaysOpenOnServer", alwaysOpenOnServer);
		if (!optional) d.a(attributes, "Optional", optional);
		if (temporary) d.a(attributes, "Temporary", temporary);

		if (showTitle) d.a(attributes, "ShowTitle", showTitle);
    // Not conditional, so it is handed to d.a even when null.
    d.a(attributes, "ContentType", contentType);
		if (!shouldBeBlocked) d.a(attributes, "ShouldBeBlocked", shouldBeBlocked);
		
		if (showAtStartup) d.a(attributes, "ShowAtStartup", showAtStartup);
		if (synchBetweenPerspectives) d.a(attributes, "SynchBetweenPerspectives", synchBetweenPerspectives);
		if (forceAsyncActivation) d.a(attributes, "ForceAsyncActivation", forceAsyncActivation);
		d.a(attributes, "StyleTag", styleTag);

		return attributes;
	}
}
