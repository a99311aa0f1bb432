/*
 * Enumerates the kinds of notification, from Executed to ShowUnreadMessage.
 */
package com.brilaria.utils;

public enum NotificationType {
    
    Executed,Settled,Account,RequestConfirmed,RequestCancelled,DepositRequestResponse,WithdrawalRequestReponse,ShowUnreadMessage
}
