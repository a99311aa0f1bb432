/*
 * Carries a user's previous and new status strings; User.setStatus builds one each time the status
 * actually changes.
 */
package fenroNix.Net.Chat;

import fenroNix.Eventing.EventArgs;

public class StatusChangedEventArgs extends fenroNix.Eventing.EventArgs
{
  private static final long serialVersionUID = 1L;
  private String currentStatus;
	private String oldStatus;

	/**
	 * Both strings start empty rather than null, so callers of the no-argument form can compare
	 * them right away.
	 */
	public StatusChangedEventArgs()
	{
		currentStatus = "";
		oldStatus = "";
  }

  /**
   * Stores the given values as they are, including null.
   */
  public StatusChangedEventArgs(String currentStatus, String oldStatus)
  {
    this.currentStatus = currentStatus;
    this.oldStatus = oldStatus;
  }
  
  public final String getCurrentStatus()
  {
    return currentStatus;
  }

  public final void setCurrentStatus(String currentStatus)
  {
    this.currentStatus = currentStatus;
  }

  public final String getOldStatus()
  {
    return oldStatus;
  }

  public final void setOldStatus(String oldStatus)
  {
    this.oldStatus = oldStatus;
  }
}
