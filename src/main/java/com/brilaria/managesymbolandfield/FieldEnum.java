/*
 * Lists fifteen field names, among them Bid, Ask, Spread and NetChange, as enum constants.
 */
package com.brilaria.managesymbolandfield;

public enum FieldEnum {

	Bid, Ask, Open, High, Low, PreviousClose, Time, Last, Spread, Itemtype, Openprice, Name, TradingStatus, Status, NetChange
}
