package com.zentaria.communication;

import java.util.Map;

/**
 * Handles specific commands.
 */
public interface CommandHandler {

    /**
     * Check to see if a given command is accepted.
     * 
     * @param command
     *            the command
     * @return the command handler that is usable with this command, or
     *         <code>null</code> if not.
     */
    public CommandHandler accepts(CommandInput.CommandType command);

    /**
     * Run the command.
     * 
     * @param command
     *            the command
     * @param session
     *            the session information to use when running the command
     * @param answer
     *            object for returning the answer
     */
    public void run(CommandInput command, Map<String, Object> session, CommandAnswer answer);

    /** Return null if no model is affected */
    public Integer getAffectedModelID();
    
    /**
     * The desktop is untyped here; implementations must cast it themselves.
     */
    public void setDesktop(Object desktop);
    
    /**
     * A single untyped object, separate from the session map passed to run.
     */
    public void setSession(Object session);
}
