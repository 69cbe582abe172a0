package com.bt.oss.common;

/**
 * This class implements a generic heartbeat.
 * On any given periodic basis, the doAction method is executed.
 * To create a heartbeat, extend this class, call super with the number
 * of milliseconds that represents the heartbeat period, and override the
 * doAction method to carry out a specific action.
 * Call start() to start the heartbeat running.
 * 
 */

public abstract class Heartbeat extends Thread {
 
  /**
   * Flag set by the halt call to make the heartbeat cleanly exit.
   */
  protected boolean c_stop = false;
  
  /**
   * The period (in milliseconds) of the heartbeat
   */
  private long c_heartbeatPeriod;
  
  /**
   * Creates a new heartbeat that will wake up at intervals indicated by the parameter.
   * 
   * @param p_period number of milliseconds to wait before executing the specific action for this heartbeat
   */
  public Heartbeat(long p_period) {
      // Every heartbeat thread gets the same name, "Heartbeat".
      super("Heartbeat");
      c_heartbeatPeriod = p_period;
  }

  /**
   * Requests that the heartbeat stop at the next earliest moment. Doesn't impose a time
   * limit on when heartbeat will stop (depends on the implementation of heartbeat).
   */
  public void halt() {
      c_stop = true;
  }

  /** 
   * The actual heartbeat.
   * If heartbeat period is not 0, and halt hasn't been called,
   * waits for the period time before calling doAction.
   */
  public void run() {
      // With a period of 0, run returns at once and doAction is never called. The first action
      // comes one full period after start, not at start.
      while (!c_stop && c_heartbeatPeriod != 0) {
          // sleep for the required time
      	  Utilities.safeSleep(c_heartbeatPeriod);          	  
          // if we've been asked to stop, break out
          // otherwise do the required action.
          if (!c_stop) {
              // The flag is checked again after the sleep, so a halt during the sleep skips the
              // action. halt does not interrupt the sleep, so stopping can take up to one period.
              // An exception from doAction ends the thread.
              doAction();
          }            
      }
  }

  /** 
   * This method is called once the heartbeat period has passed.
   * Extending classes should additionally utilise this method to 
   * perform the required functionality at the required intervals 
   * of the heartbeat period represents. 
   */
  protected abstract void doAction();    
}
