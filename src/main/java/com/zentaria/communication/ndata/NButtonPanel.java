package com.zentaria.communication.ndata;

/**
 * A panel (container type) with buttons.
 */
public class NButtonPanel extends NContainer {

	/**
	 * Adds no members of its own to NContainer.
	 */
	public NButtonPanel() {
	}
	
	public NButtonPanel(String pathTag) {
		super(pathTag);
	}
}
