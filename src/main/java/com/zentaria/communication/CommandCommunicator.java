package com.zentaria.communication;

import java.lang.reflect.Method;

/**
 * Interface for communication with a specific client type.
 */
public interface CommandCommunicator {

    /**
     * Initializes the communicator.
     */
    public String init(ClientType clientType, Object session, Method beforeCommandMethod, Method afterCommandMethod);

	/**
	 * Run a command.
	 * 
	 * @param command
	 *            the command to run
	 * @param attachmentSource
	 *            an object for accessing attachments to the command
	 * @return an answer object for the command
	 */
	public CommandAnswer runCommand(CommandInput command, String moduleName, AttachmentSource attachmentSource);

	/**
	 * Removes all attachments generated in the given command.
	 */
	public void clearAttachmentsInClientCommunicator(int commandID);

	/**
	 * Closes the communicator.
	 */
	public void close(final boolean systemExit);
}
