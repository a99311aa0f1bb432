package fenroNix.Amp.Trade.BinaryOptions;

import android.util.Log;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;
import java.util.Map;

public class AmpBinaryOptionContracts extends HashMap<Integer,AmpBinaryOptionContract> {

	private static final long serialVersionUID = 1L;
	
	public final String GetString(AmpBinaryOptionContractDataMode dataMode)
    {
        StringBuilder clientSessionsStringBuilder = new StringBuilder();

        for (Map.Entry<Integer,AmpBinaryOptionContract> contractHashEntity : this.entrySet()){
            clientSessionsStringBuilder.append(contractHashEntity.getValue().GetString(dataMode));
        }

        return clientSessionsStringBuilder.toString();
    }

    /*
     * Load data from string for all Entities
     */

    public final AmpBinaryOptionContracts LoadFromString(String message, AmpBinaryOptionContractDataMode dataMode)
    {

        String[] messageTokens;
        // items are separated by the \u0006 control character
        messageTokens = StringHelper.SplitRemoveEmptyEntries(message,'\u0006');
        for (int i = 0; i < messageTokens.length; i++) {
            AmpBinaryOptionContract binaryOptionContract = new AmpBinaryOptionContract(messageTokens[i], dataMode);
            this.put(binaryOptionContract.getBOContractId(), binaryOptionContract);
            if(binaryOptionContract.getStatus()==1)
			Log.i("ContentValues","GetAllContrcats---->>"+binaryOptionContract.getBOContractId()+"-->>"+binaryOptionContract.getExpiryTime()+"-->>"+(int)binaryOptionContract.getStatus()+"---->>"+binaryOptionContract.getBOInstrumentId());
        }

        return this;
    }

}
