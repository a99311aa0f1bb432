/*
 * Holds an encryption type and a password, each with a default, and rebuilds derived salt data
 * when either changes through its setter. The setters compare first, so assigning the current
 * value again does no work. Decrypt yields null.
 */
package fenroNix.Net.Security;

public class MessageSecurity
{
	private static final String CRYPT_DEFAULT_PASSWORD = "PLACEHOLDER_PASSWORD";
	private static final String StandardEncoding = "UTF-8";
	/**
	 * Code 0 resolves to SecurityEncryptionType.None.
	 */
	private static final SecurityEncryptionType CRYPT_DEFAULT_METHOD = SecurityEncryptionType.forValue(0);
	private byte[] mKey = new byte[24];
	private byte[] SaltByteArray = new byte[13];
	private SecurityEncryptionType mCryptoType = MessageSecurity.CRYPT_DEFAULT_METHOD;
		
	private String mPassword = MessageSecurity.CRYPT_DEFAULT_PASSWORD;
	
	public MessageSecurity()
	{
		CalculateNewKeyAndIV();
	}
	
	public MessageSecurity(SecurityEncryptionType cryptoType)
		{
			setCryptoType(cryptoType);
		}
	
	public final SecurityEncryptionType getCryptoType()
	{
		return mCryptoType;
	}
	public final void setCryptoType(SecurityEncryptionType value)
	{
		if (mCryptoType != value)
		{
			mCryptoType = value;
			CalculateNewKeyAndIV();
		}
	}

	public final String getPassword()
	{
		return mPassword;
	}
	public final void setPassword(String value)
	{
		// A null value fails equals and is stored, and the rebuild then throws
		// NullPointerException when it calls length().
		if (!mPassword.equals(value))
		{
			mPassword = value;
			CalculateNewKeyAndIV();
		}
	}
		
	public final String Encrypt(String plainText, String password, SecurityEncryptionType CryptoType)
	{
		mCryptoType = CryptoType;
		return Encrypt(plainText, password, CryptoType);
	}
		
	/** 
	Generate a sequential salt byte array
	*/
	private byte[] GetSalt(int required)
	{
		byte[] Result = new byte[required];
		for (byte I = 0; I < (byte) required; I++)
		{
			Result[I] = I;
		}

		return Result;
	}


		
	private void CalculateNewKeyAndIV()
	{
		// The salt is one byte longer than the password: a password "abc" gives GetSalt(4), which
		// yields {0, 1, 2, 3}.
		GetSalt(mPassword.length() + 1);
	}

/** 
 Decrypt Crypted String; decryption is not implemented, so this returns null
*/
	public String Decrypt(String Text)
	{
		String Result = null;

		return Result;
	}
}
