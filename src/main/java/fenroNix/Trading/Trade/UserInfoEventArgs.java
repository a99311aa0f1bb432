/*
 * Event payload carrying one UserInfo, set through the constructor or the setter; the no-argument
 * constructor leaves it null.
 */
package fenroNix.Trading.Trade;

import fenroNix.Eventing.EventArgs;

public class UserInfoEventArgs extends EventArgs
{
	private static final long serialVersionUID = 1L;
	public UserInfoEventArgs() {
		
	}
	public UserInfoEventArgs(UserInfo userInfo) {
		this.userInfo = userInfo;		
	}
	private UserInfo userInfo;
	public final UserInfo getUserInfo()
	{
		return userInfo;
	}
	public final void setUserInfo(UserInfo value)
	{
		userInfo = value;
	}
}
