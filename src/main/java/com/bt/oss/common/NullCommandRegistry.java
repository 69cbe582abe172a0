package com.bt.oss.common;

/**
 * 
 * CommandRegistry implementation that will always return null. This is to be used as a default implementation
 * where no actual command registry services are available.
 * 
 *
 */
public class NullCommandRegistry implements CommandRegistryInterface
{
    /**
     * Get command method
     * @param p_id command id to lookup
     * @return always returns null
     */
    public Command getCommand(String p_id) 
    {
        // Gives null for every id, including null, so callers must treat null as "no such
        // command".
        return null;
    }
}
