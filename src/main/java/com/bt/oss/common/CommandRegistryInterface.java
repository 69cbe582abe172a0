package com.bt.oss.common;

/**
 * 
 * This interface represents a CommandRegistry. Implementations of this interface
 * provide the ability to retrieve a command by id. How commands are resolved to the
 * ids and how they are instantiated can be implementation specific.
 *
 */

public interface CommandRegistryInterface  {
    /**
     * 
     * Return the command identified with the given p_id.
     * 
     * @param p_id Unique identifier for the command
     * @return Object which represents the command. Null if not identifiable.
     */
    public Command getCommand(String p_id);
}
