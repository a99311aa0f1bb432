package fenroNix.Amp.Login;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;

@SuppressWarnings("serial")
public class AmpProductInfos extends HashMap<Integer, AmpProductInfo> {

	private int counter = 0;

	private static final long serialVersionUID = 1L;

	public final String GetString(ProductInfoDataMode dataMode)
	{
		StringBuilder sb = new StringBuilder();

		for (AmpProductInfo nfo : this.values())
		{
			sb.append(nfo.GetString(dataMode));
		}

		return sb.toString();
	}

	// Products are separated by '\u0006'; each one is stored under the next counter value.
	public final AmpProductInfos LoadFromString(String strData, ProductInfoDataMode dataMode)
	{
		String[] strArrProduct = StringHelper.SplitRemoveEmptyEntries(strData, '\u0006');

		for (int i = 0; i < strArrProduct.length; i++)
		{
			AmpProductInfo nfo = new AmpProductInfo(strArrProduct[i], dataMode);
			counter = counter + 1;

			this.put(counter, nfo);
		}

		return this;
	}

}
