/*
 * Checks an approval edit before it is acted on: Validate first runs structural checks (wrapper,
 * edit and request present, request id positive), then checks that the action is a real edit on a
 * still-open request. Each failure goes through throwError, which throws the given exception when
 * getThrowError, inherited from Validator, is true and otherwise returns false, so callers see
 * either an exception or a false result.
 */
package fenroNix.Trading.Validation;

import fenroNix.Trading.Approval.ApprovalActionType;
import fenroNix.Trading.Approval.ApprovalEdit;
import fenroNix.Trading.Approval.ApprovalEditType;
import fenroNix.Trading.Approval.ApprovalRequest;
import fenroNix.Trading.Exceptions.TraderException;
import fenroNix.Trading.Localization.LocalizationId;

public final class ApprovalValidator extends Validator
{

	private static ApprovalValidator defaultValidator = null;
	/**
	 * Lazily creates one shared instance on the first call.
	 */
	public static ApprovalValidator getDefault()
	{
		if (defaultValidator == null)
		{
			defaultValidator = new ApprovalValidator();
		}
		return defaultValidator;
	}

	@Override
	public boolean Validate(Object target)
	{
		// Any object that is not an ApprovalValidationInfo becomes null, so it fails in
		// ValidateBasic as a missing target.
		ApprovalValidationInfo info = (target instanceof ApprovalValidationInfo) ? (ApprovalValidationInfo)target : null;

		return Validate(info);
	}

	public boolean Validate(ApprovalValidationInfo target)
	{
			if (ValidateBasic(target) == false)
			{
				return false;
			}
			// Runs only after ValidateBasic passes, so the edit and its request are non-null here.
			return VerifyApproval(target.getInfo());
	}

	private boolean ValidateBasic(ApprovalValidationInfo target)
	{
		if (target == null)
		{
			return throwError(new IllegalArgumentException("target"), getThrowError());
		}
		ApprovalEdit info = target.getInfo();

		if (info == null)
		{
			return throwError(new IllegalArgumentException("target.Info"), getThrowError());
		}
		ApprovalRequest approval = info.getApproval();
		if (approval == null)
		{
			return throwError(new IllegalArgumentException("Info.Approval"), getThrowError());
		}
		if (approval.getApprovalRequestId() <= 0)
		{
			return throwError(new TraderException(LocalizationId.InvalidApprovalRequest), getThrowError());
		}

		return true;
	}

	private boolean VerifyApproval(ApprovalEdit info)
	{
		ApprovalRequest approval = info.getApproval();

		//  check whether the action is valid
		if (info.getEditType() == ApprovalEditType.Unknown || info.getAction() == ApprovalActionType.None || info.getAction() == ApprovalActionType.NewApproval)
		{
			return throwError(new TraderException(LocalizationId.InvalidApprovalAction), getThrowError());
		}

		if (approval.getIsOpen() == false)
		{
			return throwError(new TraderException(LocalizationId.ApprovalAlreadyProcessedOrCancelled), getThrowError());
		}

		return true;
	}
	public boolean throwError(RuntimeException exception, boolean throwOnError){
		if(exception != null && throwOnError){
			
			throw exception;
			
		}
		else return false;
	}
}
