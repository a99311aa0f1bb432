/*
 * Names each server task the adapter can run, from bulk GetAll loads to Add, Edit and Remove
 * operations, and gives each the integer code used for it. forValue maps a code back to its
 * constant through a map that each constant fills during construction, so lookups go by the stored
 * code and not by declaration position. The codes run without gaps from 0 to 103, then jump to
 * 111, 125, 126, 145, 148, 149, 150 and 204.
 */
package fenroNix.Adapters.Tasks;

public enum AmpTaskId
{
	None(0),
	GetAllAccounts(1),
	GetAllPendingOrders(2),
	GetAllOpenPositions(3),
	GetAllSettledPositions(4),
	GetAllInstruments(5),
	GetAllGroupInstruments(6),
	GetAllGroups(7),
	GetAllUsers(8),
	GetAllRoutedOpenPositions(9),
	GetAllUserAccountsMap(10),
	GetAllClients(11),
	GetAllAccountClientsMap(12),
	AddUser(13),
	EditUser(14),
	AddAccount(15),
	EditAccount(16),
	AddGroup(17),
	EditGroup(18),
	AddInstrument(19),
	EditInstrument(20),
	AddGroupInstrument(21),
	EditGroupInstrument(22),
	AddClient(23),
	EditClient(24),
	GetAllFinancialTransactions(25),
	GetAllDtrOrders(26),
	GetAllAccountSummaries(27),
	GetAllLoginHistories(28),
	GetAllAccountGroupMap(29),
	GetAllCommisionModes(30),
	GetAllCommisionDetails(31),
	AddCommisionMode(32),
	EditCommisionMode(33),
	AddCommisionDetails(34),
	EditCommisionDetails(35),
	RemoveGroupInstrument(36),
	GetAllOrganizations(37),
	AddOrganization(38),
	EditOrganization(39),
	GetEquityPriceInfos(40),
	GetAccountStatment(41),
	GetAllCancelledOrders(42),
	GetAllSystemQueues(43),
	GetAllMessageTemplatesTitle(44),
	AddMessageTemplate(45),
	EditMessageTemplate(46),
	DeleteMessageTemplate(47),
	GetMessageTemplateData(48),
	SendMassMessages(49),
    GetAllMarkets(50),
    GetAllSessionSchedules(51),
    AddMarket(52),
    EditMarket(53),
    AddSessionSchedule(54),
    EditSessionSchedule(55),
    EditClientPosition(56),
    GetAllDisabledInstruments(57),
    GetAllUserProductsMap(58),
    AddUserProductsMap(59),
    EditUserProductsMap(60),
    GetAllAccountRolesMap(61),
    AddAccountRolesMap(62),
    EditAccountRolesMap(63),
    GetAllRoleAccess(64),
    AddRoleAccess(65),
    EditRoleAccess(66),
    CloseAllPositions(67),
    PublishManualPrice(68),
    GetUsersMapWithMyAccount(69),
    EditUserAccountAccessByClient(70),
    GetAllBanks(71),
    AddBank(72),
    EditBank(73),
    GetAllBankAccounts(74),
    AddBankAccount(75),
    EditBankAccount(76),
    GetAllBankBranches(77),
    AddBankBranch(78),
    EditBankBranch(79),
    GetAllAccountBankMaps(80),
    GetMarginCallHistory(81),
    GetEquityHitHistory(82),
    GetMarginCallPriceInfos(83),
	GetAllSTPAccounts(84),
	AddSTPAccount(85),
	EditSTPAccount(86),
	GetAllSTPCalculations(87),
	AddSTPCalculation(88),
	EditSTPCalculation(89),
	RemoveSTPCalculation(90),
	GetAllSTPOpenPositions(91),
	GetAllSTPPendingOrders(92),
	GetAllSTPSettledPositions(93),
	GetAllSTPCancelledOrders(94),
	GetAllSTPDTROrders(95),
	GetAllSTPOpenPositionMaps(96),
	GetAllSTPPendingOrderMaps(97),
	GetAllBinaryOptionInstruments(98),
	AddBinaryOptionInstrument(99),
	EditBinaryOptionInstrument(100),
	GetAllBinaryOptionContracts(101),
	GetAllBinaryOptionOrders(102),
	GetAllBinaryOptionExpiredOrders(103),
	/**
	 * From here on, ordinal and code differ: this constant has ordinal 104 but code 111, so
	 * persist or send getValue, never ordinal().
	 */
	GetAllInstrumentsAdvancedInfo(111),
	GetAllIconResources(125),
	IconResourceDownload(126),
	GetBankAccountBankName(145),
	GetAllFinancialApprovals(148),
	GetAllApprovalRequests(149),
	GetAllAccountApprovals(150),
	GetAllPayGateSettings(204);

	private int intValue;
	private static java.util.HashMap<Integer, AmpTaskId> mappings;
	/**
	 * Built lazily because the enum constructors run before any static initializer, and each
	 * constructor already writes into this map.
	 */
	private static java.util.HashMap<Integer, AmpTaskId> getMappings()
	{
		if (mappings == null)
		{
			synchronized (AmpTaskId.class)
			{
				if (mappings == null)
				{
					mappings = new java.util.HashMap<Integer, AmpTaskId>();
				}
			}
		}
		return mappings;
	}

	private AmpTaskId(int value)
	{
		intValue = value;
		// Codes must be unique; a repeated code would overwrite the earlier entry, and forValue
		// would then return the later constant.
		getMappings().put(value, this);
	}

	public int getValue()
	{
		return intValue;
	}

	/**
	 * Returns null for a code without a constant, for example 104, which falls in the gap between
	 * 103 and 111.
	 */
	public static AmpTaskId forValue(int value)
	{
		return getMappings().get(value);
	}
}
