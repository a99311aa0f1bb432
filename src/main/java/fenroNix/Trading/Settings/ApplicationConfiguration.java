package fenroNix.Trading.Settings;

import fenroNix.Amp.TimeSpan;

/**
 * application configuration information
 */
public final class ApplicationConfiguration {

    /**
     * The unit is not stated here.
     */
    public static final int MessageReceiveTimeout = 10;

    private static String applicationTitle;

    public static String getApplicationTitle() {
        return applicationTitle;
    }

    public static void setApplicationTitle(String applicationTitle) {
        ApplicationConfiguration.applicationTitle = applicationTitle;
    }

    /**
     * live server name
     */
    private static String server;

    public static String getServer() {
        return server;
    }

    public static void setServer(String server) {
        ApplicationConfiguration.server = server;
    }

    /**
     * live server port
     */
    private static short port;

    /**
     * Java short is signed, so ports above 32767 come back as negative numbers and need masking
     * with 0xFFFF before use.
     */
    public static short getPort() {
        return port;
    }

    public static void setPort(short port) {
        ApplicationConfiguration.port = port;
    }

    /**
     * simulation server name
     */
    private static String simulationServer;

    public static String getSimulationServer() {
        return simulationServer;
    }

    public static void setSimulationServer(String simulationServer) {
        ApplicationConfiguration.simulationServer = simulationServer;
    }

    /**
     * simulation server port
     */
    private static short simulationPort;

    public static short getSimulationPort() {
        return simulationPort;
    }

    public static void setSimulationPort(short simulationPort) {
        ApplicationConfiguration.simulationPort = simulationPort;
    }

    /**
     * product name
     */
    private static String productName;

    public static String getProductName() {
        return productName;
    }

    public static void setProductName(String productName) {
        ApplicationConfiguration.productName = productName;
    }

    /**
     * indicate whether we should show item type image column in data grid view *
     */
    private static boolean enableItemTypeImageColumnInWatchlist = true;

    public static boolean getEnableItemTypeImageColumnInWatchlist() {
        return enableItemTypeImageColumnInWatchlist;
    }

    public static void setEnableItemTypeImageColumnInWatchlist(boolean enableItemTypeImageColumnInWatchlist) {
        ApplicationConfiguration.enableItemTypeImageColumnInWatchlist = enableItemTypeImageColumnInWatchlist;
    }

    /**
     * indicate whether language module should be enabled
     */
    private static Boolean enableLanguages;

    public static Boolean getEnableLanguages() {
        return enableLanguages;
    }

    public static void setEnableLanguages(Boolean enableLanguages) {
        ApplicationConfiguration.enableLanguages = enableLanguages;
    }

    public static boolean getLanguageEnabled() {
        // Null means not configured and counts as enabled; only an explicit false turns languages
        // off. The second check is redundant because null was already handled.
        return enableLanguages == null || (enableLanguages != null && enableLanguages);
    }

    /**
     * allow multi instance of data window or not
     */
    private static boolean allowMultiInstanceWindows;

    public static boolean getAllowMultiInstanceWindows() {
        return allowMultiInstanceWindows;
    }

    public static void setAllowMultiInstanceWindows(boolean allowMultiInstanceWindows_) {
        allowMultiInstanceWindows = allowMultiInstanceWindows_;
    }

    private static double[] demoUserCreationAmounts;

    public static double[] getDemoUserCreationAmounts() {
        // The array is shared by reference; callers that change its entries change the
        // configuration.
        return demoUserCreationAmounts;
    }

    public static void setDemoUserCreationAmounts(double[] demoUserCreationAmounts) {
        ApplicationConfiguration.demoUserCreationAmounts = demoUserCreationAmounts;
    }

    /**
     * indicate whether the creation of demo users is allowed or not
     * null -> use the value of service params (default)
     * true/false -> override the value of service params
     */
    private static Boolean demoUserCreationEnabled;

    /**
     * Null tells callers to use the service parameter value, while true or false overrides it, so
     * do not collapse this to a primitive boolean.
     */
    public static Boolean getDemoUserCreationEnabled() {
        return demoUserCreationEnabled;
    }

    public static void setDemoUserCreationEnabled(Boolean demoUserCreationEnabled) {
        ApplicationConfiguration.demoUserCreationEnabled = demoUserCreationEnabled;
    }

    /**
     * local time offset TimeSpan.Zero by default
     */
    private static TimeSpan defaultOffsetTime = TimeSpan.Zero;

    public static TimeSpan getDefaultOffsetTime() {
        return defaultOffsetTime;
    }

    public static void setDefaultOffsetTime(TimeSpan defaultOffsetTime) {
        ApplicationConfiguration.defaultOffsetTime = defaultOffsetTime;
    }

    /**
     * 0 or null - no default theme used
     */
    private static String defaultTheme;

    public static String getDefaultTheme() {
        return defaultTheme;
    }

    public static void setDefaultTheme(String defaultTheme) {
        ApplicationConfiguration.defaultTheme = defaultTheme;
    }

    /**
     * indicate whether the live and simulation is enabled or not *
     */
    private static boolean enableLiveAndSimulation;

    public static boolean getEnableLiveAndSimulation() {
        return enableLiveAndSimulation;
    }

    public static void setEnableLiveAndSimulation(boolean value_) {
        enableLiveAndSimulation = value_;
    }

    /**
     * flag indicates whether the user is allowed to save his password in the application
     */
    private static boolean allowSavePassword = true;

    public static boolean getAllowSavePassword() {
        return allowSavePassword;
    }

    public static void setAllowSavePassword(boolean value) {
        allowSavePassword = value;
    }

    /**
     * flag indicates whether the user can login using multiple products
     */
    private static boolean allowMultiProductUser = false;

    public static boolean getAllowMultiProductUser() {
        return allowMultiProductUser;
    }

    public static void setAllowMultiProductUser(boolean value) {
        allowMultiProductUser = value;
    }

    /**
     * indicate whether the role based access is enabled or not
     */
    private static boolean roleBasedAccessEnabled = false;

    public static boolean getRoleBasedAccessEnabled() {
        return roleBasedAccessEnabled;
    }

    public static void setRoleBasedAccessEnabled(boolean value) {
        roleBasedAccessEnabled = value;
    }

    /**
     * indicate whether the order routing is enabled.
     */
    private static boolean enabledOrderRouting = false;

    public static boolean getEnabledOrderRouting() {
        return enabledOrderRouting;
    }

    public static void setEnabledOrderRouting(boolean value) {
        enabledOrderRouting = value;
    }

    private static boolean allowRecentConverationChat = false;

    public static boolean getAllowRecentConverationChat() {

        return allowRecentConverationChat;
    }

    public static void setAllowRecentConverationChat(boolean allowRecentConverationChat) {
        ApplicationConfiguration.allowRecentConverationChat = allowRecentConverationChat;
    }

    private static boolean canShowStatementLogo = true;

    public static boolean getCanShowStatementLogo() {
        return canShowStatementLogo;
    }

    public static void setCanShowStatementLogo(boolean value) {
        canShowStatementLogo = value;
    }

    private static Object[] hideColumnsInStatementClosedTransations;

    public static Object[] getHideColumnsInStatementClosedTransations() {
        // Shared by reference, like the demo amounts.
        return hideColumnsInStatementClosedTransations;
    }

    public static void setHideColumnsInStatementClosedTransations(Object[] value) {
        hideColumnsInStatementClosedTransations = value;
    }

    private static boolean enabledOpenAnalysisPieChart;

    static{
    	// Set in a static block instead of at the declaration; the effect is the same default of
    	// true.
    	enabledOpenAnalysisPieChart = true;
    }
    
    public static boolean getEnabledOpenAnalysisPieChart() {
        return enabledOpenAnalysisPieChart;
    }

    public static void setEnabledOpenAnalysisPieChart(boolean value) {
        enabledOpenAnalysisPieChart = value;
    }

    
    private static boolean enabledThemes;
    
    static{
    	enabledThemes = true;
    }
    
    public static boolean getEnabledThemes() {
        return enabledThemes;
    }

    public static void setEnabledThemes(boolean value) {
        enabledThemes = value;
    }

    private static boolean enabledCM_IBValidationForAccount = false;

    public static boolean getEnabledCM_IBValidationForAccount() {
        return enabledCM_IBValidationForAccount;
    }

    public static void setEnabledCM_IBValidationForAccount(boolean enabledCM_IBValidationForAccount) {
        ApplicationConfiguration.enabledCM_IBValidationForAccount = enabledCM_IBValidationForAccount;
    }

    private static boolean privateDebugMode;

    public static boolean getDebugMode() {
        return privateDebugMode;
    }

    public static void setDebugMode(boolean debugMode) {
        ApplicationConfiguration.privateDebugMode = debugMode;
    }

    /**
     * Specifies the financial parameters that are used to determine what user can and can't request
    */
    public static class FinancialRequestRules {

        /**
         * Limits the amount of money that a user can request for withdrawal.
         */
        private static double MinimumBalance;

        /**
         * Defaults to 0.0 until a value is set.
         */
        public static double getMinimumBalance() {
            return MinimumBalance;
        }

        public static void setMinimumBalance(double minimumBalance) {
            MinimumBalance = minimumBalance;
        }

        /**
         * indicate whether allow the user to request for withdrawal when he has floatingPL
         * if true -> floating PL is ignored
         * default value true
         */
        private static boolean CanWithdrawFloatingPL = true;

        /**
         * Defaults to true, which means floating profit and loss is ignored when checking
         * withdrawal requests.
         */
        public static boolean isCanWithdrawFloatingPL() {
            return CanWithdrawFloatingPL;
        }

        public static void setCanWithdrawFloatingPL(boolean canWithdrawFloatingPL) {
            CanWithdrawFloatingPL = canWithdrawFloatingPL;
        }
    }
}
