package com.zentaria.communication;

/**
 * A source of attachments whose data can be read block by block.
 */
public interface AttachmentSource {

	/**
	 * Get the list of attachment tags that can be passed to
	 * {@link #getAttachmentBlock(String, int)}.
	 */
	public String[] getAttachmentTags();

	/**
	 * Read the block of bytes that constitutes the data of the attachment.
	 */
	public byte[] getAttachmentBlock(String attachmentTag, int blockIndex);
}
