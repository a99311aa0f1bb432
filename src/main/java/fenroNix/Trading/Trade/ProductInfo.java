/*
 * Holds a licensed product's id, name, download link and version strings. Only the product id can
 * be read back here; the rest are write-only.
 */
package fenroNix.Trading.Trade;

/**
 * A product the user is licensed for, taken from the login response.
 */
public class ProductInfo
{
	private int productId;
	private String productName;
	private String downloadUrl;
	private String latestSupportedVersion;
	private String latestVersion;

	public final int getProductId()
	{
		return productId;
	}
	public final void setProductId(int value)
	{
		productId = value;
	}

	public final void setProductName(String value)
	{
		productName = value;
	}

	public final void setDownloadUrl(String value)
	{
		downloadUrl = value;
	}

	public final void setLatestSupportedVersion(String value)
	{
		latestSupportedVersion = value;
	}

	public final void setLatestVersion(String value)
	{
		latestVersion = value;
	}
}
