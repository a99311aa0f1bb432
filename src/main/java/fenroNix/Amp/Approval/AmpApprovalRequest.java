/*
 * Holds one approval request and converts it to and from a delimited text record. LoadFromString
 * cuts the text at the outer separator, splits the first piece at the inner separator and assigns
 * each value by its position. GetString writes the same fields in the same order through message
 * format 10, so a record written by one can be read back by the other. The data mode argument has
 * no effect on either method.
 */
package fenroNix.Amp.Approval;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.AmpObject;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Utils.NumberHelper;

import java.util.Date;

public class AmpApprovalRequest extends AmpObject<Integer, ApprovalDataMode>{
	
	/**
	 * No-argument constructor that AmpApprovalRequests uses to create empty items before they are
	 * filled.
	 */
	public AmpApprovalRequest()
	{
		super();	
	}
	
	//#region Properties

	@Override
	public Integer getUniqueId(){return getApprovalRequestId();}
	
	//Request Id of this object
	private int ApprovalRequestId;
	public final int getApprovalRequestId(){return ApprovalRequestId;}
	public final void setApprovalRequestId(int approvalRequestId){ApprovalRequestId = approvalRequestId;}

	//Values of this property is from ApprovalType EnumType
	private int ApprovalTypeId;
	public final int getApprovalTypeId(){return ApprovalTypeId;}
	public final void setApprovalTypeId(int approvalTypeId){ApprovalTypeId = approvalTypeId;}

	private boolean IsOpen;
	public final boolean getIsOpen(){return IsOpen;}
	public final void setIsOpen(boolean isOpen){IsOpen = isOpen;}

	private boolean IsRequestSentToCMS;
	public final boolean getIsRequestSentToCMS(){return IsRequestSentToCMS;}	
	public final void setIsRequestSentToCMS(boolean isRequestSentToCMS){IsRequestSentToCMS = isRequestSentToCMS;}

	private boolean IsReadyToPost;
	public final boolean getIsReadyToPost(){return IsReadyToPost;}
	public final void setIsReadyToPost(boolean isReadyToPost){IsReadyToPost = isReadyToPost;}

	public final Date getRequestedDateTime(){return RequestedDateTime;}
	public final void setRequestedDateTime(Date requestedDateTime){RequestedDateTime = requestedDateTime;}
	/**
	 * Starts at the epoch time rather than null, so a request whose date was never parsed still
	 * has a date to format.
	 */
	private Date RequestedDateTime = new Date(0);
	
	private int RefRequestId;
	public final int getRefRequestId(){return RefRequestId;}
	public final void setRefRequestId(int refRequestId){RefRequestId = refRequestId;}

	private int RequestedByUserId;
	public final int getRequestedByUserId(){return RequestedByUserId;}
	public final void setRequestedByUserId(int requestedByUserId){RequestedByUserId = requestedByUserId;}

	private String Remarks;
	public final String getRemarks(){return Remarks;}
	public final void setRemarks(String remarks){Remarks = remarks;}
		
	private byte ApprovalSubTypeId;
	public final byte getApprovalSubTypeId(){return ApprovalSubTypeId;}
	public final void setApprovalSubTypeId(byte approvalSubTypeId){ApprovalSubTypeId = approvalSubTypeId;}
		
	//#endregion Properties

	//#region Methods
		
	public AmpApprovalRequest(String text, ApprovalDataMode dataMode)
	{
		super();
		// Parsing runs during construction, so the object is fully populated before the caller
		// gets it.
		LoadFromString(text, dataMode);
	}
	
	@Override
	public void LoadFromString(String text, ApprovalDataMode dataMode)
	{
		// String.split treats the separator as a regular expression, and only the text before its
		// first match is used; anything after that match is dropped.
		String[] separators = { MessageDelimiterType.MessageInnerTagSeperatorthrString };
		String[] spearatedTextOfParent = text.split(separators[0]);

		String[] separator = {MessageDelimiterType.MessageInnerTagSeperatortwString};
		// split drops trailing empty strings, so a record ending in empty fields yields a shorter
		// array and those properties keep their defaults.
		String[] result = spearatedTextOfParent[0].split(separator[0]);

		// Position decides the property: for example, index 5 is read as the request date and
		// index 8 is kept as raw remarks text.
		for (int i = 0; i < result.length; i++)
		{
			switch (i)
			{
				case 0:
					this.setApprovalRequestId(NumberHelper.TryParseIntOrDefault(result[0]));
					break;
				case 1:
					this.setApprovalTypeId(NumberHelper.TryParseIntOrDefault(result[1]));
					break;
				case 2:
					this.setIsOpen(NumberHelper.TryParseBooleanOrDefault(result[2]));
					break;
				case 3:
					this.setIsRequestSentToCMS(NumberHelper.TryParseBooleanOrDefault(result[3]));
					break;
				case 4:			
					this.setIsReadyToPost(NumberHelper.TryParseBooleanOrDefault(result[4]));
					break;
				case 5:
					this.setRequestedDateTime(AmpDateFormatter.ConvertStringToDateFormat(result[5]));
					break;
				case 6:
					this.setRefRequestId(NumberHelper.TryParseIntOrDefault(result[6]));
					break;
				case 7:
					this.setRequestedByUserId(NumberHelper.TryParseIntOrDefault(result[7]));
					break;
				case 8:
					this.setRemarks(result[8]);
					break;
				// The sub type id is the last field, so a record with only nine fields leaves it
				// at 0.
				case 9:
					if(result.length > 9)
					{
						this.setApprovalSubTypeId(NumberHelper.TryParseByteOrDefault(result[9]));
					}
					break;
				
				default:
					break;
			}

		}

	}
	
	/**
	 * Arguments follow the same positional order that LoadFromString reads, from the request id at
	 * position 0 to the sub type id at position 9. Reordering either side breaks the round trip.
	 */
	@Override
	public String GetString(ApprovalDataMode dataMode)
	{
	   return String.format(LanguageSetting.getAppLocale(), AmpMessageFormat.GetMessageFormat(10),
				getApprovalRequestId(),					
				this.getApprovalTypeId(),			
				getIsOpen(),
				getIsRequestSentToCMS(),
				getIsReadyToPost(),	
				AmpDateFormatter.ConvertDateToAmpFormat(getRequestedDateTime()),
				getRefRequestId(),					
				getRequestedByUserId(),
				getRemarks(),
				getApprovalSubTypeId()
				);
	}

	//#endregion
	

}
