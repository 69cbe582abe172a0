package com.bt.oss.common;

import java.io.File;

/**
 * This class extends Heartbeat to check for the modification date of a particular file and takes action
 * when that file is found to have been updated since the last time the heart beat ran.
 * 
 */

public abstract class FileUpdateCheckHeartbeat extends Heartbeat {	
	
	/**
	 * Filename to check for changes
	 */
	protected String c_filename;

	/**
	 * File that is to be checked for updates
	 */
	protected File c_file;
	
	/**
	 * Date that the last change was made to the given file
	 */
	protected long c_lastModified = 0 ;
	
  /**
   * Creates a new heartbeat that will wake up at intervals indicated by the parameter.
   * 
   * @param p_period number of milliseconds to wait before executing the specific action for this heartbeat
   */
  public FileUpdateCheckHeartbeat(long p_period) {
      super(p_period);
  }
  
  /**
   * Set the filename that is to be used for checking on and updates
   * @param p_filename The name of the file that is to be checked for changes
   */
  public void setFilename(String p_filename) {
      c_filename = p_filename;
      c_file = new File(c_filename);
      // This is the baseline, so changes made before setFilename are never reported. A missing
      // file reads as 0, so creating it later counts as a change.
      c_lastModified = c_file.lastModified();
  }  

  /** 
   * Check for changes made to the supplied file and perform the action required.  
   */
  protected void doAction() {
  	// setFilename must be called before the first beat, or c_file is null here. Only a strictly
  	// newer time triggers, so deleting the file or restoring an older timestamp is not reported.
  	if (c_lastModified < c_file.lastModified()) {       
      doFileModifiedAction();
      // The time is read again after the action, so a change made while the action runs is treated
      // as already seen.
      c_lastModified = c_file.lastModified();
    }	  
  }	  
  
  
  /** 
   * This method is called when the file that is being considered is deemed to have been modifed
   * since the last time the heart beat was checked. 
   */
  protected abstract void doFileModifiedAction();    
}
