/*
 * Plain holder for a demo-account request and its reply. Each getter returns its field as stored,
 * and each setter stores its argument unchanged, with no checks, copying or effect on any other
 * field. Until their setters are called, the reply fields keep Java defaults: userName and
 * password stay null and success stays false.
 */
package apporLib.Trading.Simulation;

/**
 * Details for a demo account request, and the user name and password the server answers with.
 * Kept in the package its importers name.
 */
public class DemoUserCreationInfo
{
	private String server;
	/**
	 * A short holds -32768 to 32767, so a port above that must be cast and wraps negative; for
	 * example, 40000 cast to short is stored as -25536.
	 */
	private short port;
	private String name;
	private String emailId;
	/**
	 * Kept as a double with no range check, so zero or negative amounts are stored as given.
	 */
	private double deposit;
	private String country;
	private String state;
	private String city;
	private String zip;
	private String address;
	private String phone;
	/**
	 * Defaults to false when setSubscribeNewsLetters is never called.
	 */
	private boolean subscribeNewsLetters;
	private String userName;
	private String password;
	/**
	 * False by default, so an unset reply reads the same as a failed one.
	 */
	private boolean success;

	public final String getServer() { return server; }
	public final void setServer(String value) { server = value; }
	public final short getPort() { return port; }
	public final void setPort(short value) { port = value; }
	public final String getName() { return name; }
	public final void setName(String value) { name = value; }
	public final String getEmailId() { return emailId; }
	public final void setEmailId(String value) { emailId = value; }
	public final double getDeposit() { return deposit; }
	public final void setDeposit(double value) { deposit = value; }
	public final String getCountry() { return country; }
	public final void setCountry(String value) { country = value; }
	public final String getState() { return state; }
	public final void setState(String value) { state = value; }
	public final String getCity() { return city; }
	public final void setCity(String value) { city = value; }
	public final String getZip() { return zip; }
	public final void setZip(String value) { zip = value; }
	public final String getAddress() { return address; }
	public final void setAddress(String value) { address = value; }
	public final String getPhone() { return phone; }
	public final void setPhone(String value) { phone = value; }
	public final boolean getSubscribeNewsLetters() { return subscribeNewsLetters; }
	public final void setSubscribeNewsLetters(boolean value) { subscribeNewsLetters = value; }

	public final String getUserName() { return userName; }
	public final void setUserName(String value) { userName = value; }

	public final String getPassword() { return password; }
	public final void setPassword(String value) { password = value; }

	public final boolean getSuccess() { return success; }
	public final void setSuccess(boolean value) { success = value; }
}
