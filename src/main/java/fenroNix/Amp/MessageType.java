/*
 * Gives each kind of message a fixed integer code and turns a received code back into its
 * constant. While the enum is being initialized, each constant's constructor stores its code in a
 * shared static map, which getMappings creates on first use. getValue and getStringValue turn a
 * constant into its code, and forValue looks a code up in that map. Class initialization finishes
 * before any outside caller can reach forValue, so every constant is registered by the time a
 * lookup runs.
 */
package fenroNix.Amp;

import java.util.HashMap;

/**
 * This is the enum containing Message Types defined to communicate between Manager and Client
 */
public enum MessageType {

	/**
	 * Codes are neither contiguous nor in declaration order: LogOutByAdminMessage(49) sits between
	 * LogoutMessage(34) and MissedPriceRequestMessage(35). forValue goes by number only, but
	 * values() and ordinal() follow the order written here, so reordering constants changes those
	 * results.
	 */
	ControlChangeAcknowledgementMessage(1000),
	ControlChangeRequestMessage(1001),
	ControlClientConnectRequestMessage(1002),
	ControlClientConnectResponseMessage(1003),
	ControlDataBaseInformationMessage(1004),
	ControlInitializationMessage(1005),
	ControlReInitializationMessage(1006),
	ControlRestartAcknowledgementMessage(1007),
	ControlRestartMessage(1008),
	ControlRestartResponseMessage(1009),
	ControlStartAcknowledgementMessage(1010),
	ControlStartMessage(1011),
	ControlStartResponseMessage(1012),
	ControlStopAcknowledgementMessage(1013),
	ControlStopMessage(1014),
	 ControlStopResponseMessage(1015),
	 PingInitRequestMessage(1016),
	 PingInitResponseMessage(1017),
	 PingConnectionRequestMessage(1018),
	 PingConnectionResponseMessage(1019),
	 ErrorMessage(1020),
	 EventMessage(1021),
	 ClientDisposeMessage(1022),
	 /**
	  * The codes below 1000 leave gaps, for example 52 to 56 and 59. forValue returns null for any
	  * code in a gap.
	  */
	 AutoLogoutMessage(10),
	 ClientCountStatusMessage(11),
	 ClientIniDetailMessage(12),
	 ColumnAddRequestMessage(13),
	 ColumnAddResponseMessage(14),
	 ColumnRemoveRequestMessage(15),
	 ColumnRemoveResponseMessage(16),
	 ConnectionRequestMessage(17),
	 ConnectionResponseMessage(18),
	 DataManagerStatusMessage(19),
	 InitialPriceRequestMessage(20),
	 InitialPriceResponseMessage(21),
	 InitializationMessage(22),
	 InitializationPingMessage(23),
	 ItemAddRequestMessage(24),
	 ItemAddResponseMessage(25),
	 ItemListRequestMessage(26),
	 ItemListResponseMessage(27),
	 ItemRemoveRequestMessage(28),
	 ItemRemoveResponseMessage(29),
	 LivePriceMessage(30),
	 
	 LoginInformationMessage(31),
	 LoginRequestMessage(32),
	 LoginResponseMessage(33),
	 LogoutMessage(34),
	 LogOutByAdminMessage(49),
	 LogoutByAdminForReLoginMessage(50),
	 MissedPriceRequestMessage(35),
	 MissedPriceResponseMessage(36),
	 PasswordChangeRequestMessage(37),
	 PasswordChangeResponseMessage(38),
	 PriceUpdationMessage(39),
	 ReConnectionRequestMessage(40),
	 ReConnectionResponseMessage(41),
	 ClientIniRequestMessage(42),
	 ClientIniResponseMessage(43),
	 ForceLogoutMessage(44),
	 VersionSupportReportMessage(45),
	 AlertMessage(46),
	 PriceInitCompleteMessage(48),
	 LoginFailMessage(47),
	 ClientStatusMessage(51),
	 BinaryOptionTraderChoiceRequest(87),
	 BinaryOptionTraderChoiceResponse(88),
	 CompressedMessage(105),
	 GenericResponse(116),
	 NewRoomCreationRequest(601),
	 NewRoomCreationResponse(602),
	 NewChatMessage(603),
	 ChatUserStatusChange(604),
	 AddUserToChatRequest(605),
	 RemoveUserFromChat(606),
	 ReRequestChatMessage(607),
	 ChatMessageAcknowledgement(608),
	 Chatroomaction(609),
	 TransferChat(610),
	 GetRoomInfoRequest(611),
	 GetRoomInfoResponse(612),
	 GetOfflineMessageRequest(613),
	 GetOfflineMessageResponse(614),
	 GetRoomMessageRequest(615),
	 GetRoomMessageResponse(616),
	 GetContacListInfoRequest(617),
	 GetContacListInfoResponse(618),
	 statusChange(619),
	 AddUserRequest(620),
	 EditUser(621),
	 DeleteUser(622),
	 AddGroup(623),
	 EditGroup(624),
	 DeleteGroup(625),
	 GetRecentConversationRequest(626),
	 GetRecentConversationResponse(627),
	 GetAllClientsSessionInfo(628),
	 AddUserToChatResponse(629),
	 UpdateAppSettings(630),
	 FileUploadTokenRequest(631),
	 FileUploadTokenResponse(632),
	 FileUploadStatus(633),
	 FileDownloadTokenRequest(634),
	 FileDownloadTokenResponse(635),
	 ScheduleChatRequest(636),
	 ScheduleChatResponse(637),
	 ScheduleChatEditRequest(638),
	 ScheduleChatEditResponse(639),
	 GetMyScheduledChatListRequest(640),
	 GetMyScheduledChatListResponse(641),
	 SendReminderMessage(642),
	 AddUserResponse(643),
	 AddUserAutherizationRequest(644),
	 AddUserAutherizationResponse(645),
	 AddUserToChatRoomAutherizationRequest(646),
	 AddUserToChatRoomAutherizationResponse(647),
	 RelocatingUsersGroups(648),
	 /**
	  * UnknownMessage is an ordinary constant with code 649. forValue never falls back to it for
	  * an unmatched code; it returns null instead.
	  */
	 UnknownMessage(649),
	 InterserverAdduserRequest(650),
	 InterserverAdduserResponse(651),
	 GetOfflineChatScheduleCreationUpdation(652),
	 GetOfflineChatScheduleAcknowledgement(653),
	 NewChatScheduleCreationUpdateRequest(654),
	 NewChatScheduleCreationUpdateResponse(655),
	 NewChatScheduleCreationUpdateAcknowledgement(656),
	 SearchResult(673),
	 SearchRequest(674),
	 Link(676),
	 AddChatUserToCollection(677),
	 NewOrderRequest(60),
	 OrderStatusResponse(62),
	 OrderStatusRequest(61),
	 GetOpenPositionRequest(63),
	 OpenPositions(64),
	 HeartBeat(58),
	 TestMessage(57),
	 Advertisement(111),
	 News(112),
	 Notice(113),
	 ManualOrderAcceptanceMessage(65),
	 ChartDataRequest(1040),
	 ChartDataResponse(1041),
	 TimeAndSaleRequest(1042),
	 TimeAndSaleResponse(1043),
	 AccountSummaryRequest(1044),
	 AccountSummary(1045),
	 SettledPosition(1046),
	 OrderSettled(66),
	 DSRequest(1023),
	 DSResponse(1024),
	 PositionStatus(67),
	 RouteOrderRequest(68),
	 RoutedOrderStatusResponse(69),
	 RoutedPositionStatus(70),
	 RoutedOrderSettled(71),
	 NewChatRequestToQueue(678),
	 ChatResponseFromQueue(679),
	 ChatQueueStatus(680),
	 ChatQueuePendingList(681),
	 ChatQueueAcceptNext(682),
	 ChatQueueLoginRequest(683),
	 ChatQueueLoginResponse(684),
	 ChatQueueLogoutRequest(685),
	 ChatQueueLogoutResponse(686),
	 AdminRequest(114),
	 AdminResponse(115),
	 AccountAction(1025),
	 EditOrderRequest(72),
	 DemoUserCreationRequest(1026),
	 DemoUserCreationResponse(1027),
	 UserReloginRequest(1028),
	 AddUsersToContactlistOfaUser(1029),
	 AddUsersToContactlistOfaUserResponse(1030),
	 ATSModeChangeRequest(1047),
	 ATSModeChanged(1048),
	 GetOnlineUsersList(1031),
	 OnlineUsersList(1032),
	 InstrumentStatusChange(1049),
	 UpdateInstrumentStatusRequest(1050),
	 ATSModeStatusRequest(1051),
	 GetAccountStatement(73),
	 AccountStatementResponse(74),
	 ChatRoomModeCreationEditRequest(687),
	 ChatRoomModeCreationEditResponse(688),
	 AddRemoveUserToChatQueueRequest(689),
	 AddRemoveUserToChatQueueResponse(690),
	 SendMassMessage(75),
	 ServerHealthStatusRequest(1033),
	 ServerHealthStatusResponse(1034),
	 CloseHedgedPositions(1052),
	 EncryptedMessage(76),
	 BulkOrderRequest(77),
	 MarketMakerQuoteRequest(701),
	 MarketMakerQuoteResponse(702),
	 ManualOrderRequest(703),
	 ManualOrderResponse(704),
	 QueryServerEvent(1053),
	 ManualOrderAcceptanceResponse(657),
	 ApprovalRequest(693),
	 ApprovalResponse(694),
	 PostToTradingSystemResponse(695),
	 BinaryOptionOrderRequest(79),
	 BinaryOptionOrderResponse(80),
	 BinaryOptionContractStatusChange(81),
	 MarketDepthRequest(691),
	 MarketDepthResponse(692),
	 PayGateMasterRequest(93),
	 PayGateMasterResponse(94),
	 PayGateTransactionRequest(95),
	 PayGateTransactionResponse(96),
	 PayGateStatusRequest(97),
	 PayGateStatusResponse(98),
	 PayGateSyncRequest(99),
	 PayGateSyncResponse(100),
	 PayGateApprovalRequest(101),
	 PayGateApprovalResponse(102);
	
	 /**
	  * Creates the map lazily, because the constructors run before any static field initializer
	  * declared after the constants. A map created in a field initializer would not exist yet when
	  * the first constructor calls put. Calling a method also avoids Java's compile error for
	  * reading a non-constant static field directly inside an enum constructor.
	  */
	 private static  HashMap<Integer, MessageType> getMappings() {	            
		 if (mappings == null) {
	        	synchronized (MessageType.class) {
	        		  if (mappings == null) {
	        			  // A raw HashMap is assigned to the typed field, so the compiler reports
	        			  // an unchecked conversion here.
	        			  mappings = new HashMap();
	        		  }
	        	 }
	        }
		    return mappings;
	 }	

	 /**
	  * Has no initializer on purpose. An initializer such as = new HashMap<>() would run after all
	  * constants had registered themselves, replace the filled map with an empty one, and make
	  * every forValue call return null.
	  */
	 private static HashMap<Integer, MessageType> mappings;
	 /**
	  * The code sent for this message type; it is fixed when the constant is constructed.
	  */
	 private int value;
	 private MessageType(int value) {
	        this.value = value;
	        // Registers the constant under its code. If two constants shared a code, put would
	        // keep the one declared later, and forValue would never return the earlier one.
	        getMappings().put(this.value, this);
	  }

	 public int getValue() {
	        return value;
	 }
	 
	 /**
	  * Decimal text of the code, for example "1016" for PingInitRequestMessage.
	  */
	 public  String getStringValue(){
	    return Integer.toString(value);
	 }
	    	   
	 /**
	  * A single hash lookup: forValue(1016) returns PingInitRequestMessage, and forValue(56)
	  * returns null because no constant has that code. Callers must handle null.
	  */
	 public static MessageType forValue(int i) {
		 return getMappings().get(i);
	 }
}
