package com.bt.oss.common;

/**
 * 
 * This interface represents a command.
 *
 */

public interface Command {
    /**
     * 
     * Setter interface only to allow the contect object to be passed to the command for use by the application.
     * 
     * @param p_context The application specific context required for command execution
     */
    public void setContext(Object p_context);
    
    /**
     * 
     * Perform the command.
     */
    public void execute();

}
