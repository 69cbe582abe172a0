package com.bt.oss.common;

import com.bt.oss.services.ApplicationContextManager;

/**
 * 
 * Spring implementation of the CommandRegistry interface. Utilises Spring's ApplicationContext by looking up beans based on
 * their names.
 * 
 * Runtime errors will be thrown if the bean is not defined, or if it doesn't implement Command.
 *
 */
public class SpringCommandRegistry implements CommandRegistryInterface
{
    /**
     * Get command method
     * @param p_id Name of the Spring bean to be retrieved (must be Commad type)
     * @return command implementation
     * @throws org.springframework.beans.BeansException if the bean could not be retrieved
     * @throws ClassCastException if the bean doesn't implement Command
     */
    public Command getCommand(String p_id) 
    {
        // If ApplicationContextManager has not been configured, getApplicationContext returns null
        // and this throws NullPointerException. Whether each call returns a new command depends on
        // the bean's scope.
        return (Command)ApplicationContextManager.getApplicationContext().getBean(p_id);
    }
}
