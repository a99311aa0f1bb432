/*
 * Runs a process-wide network check from static members: the target host and the check interval
 * live in static fields, and availability comes from getLanAvailable. IsInternetAvailable returns
 * that flag directly. IsInternetAvailableInternal also builds a NetworkStatusEventArgs under
 * private_Lock and passes it to OnNetworkStatus before returning. Start needs a target to have
 * been set first.
 */
package fenroNix.Trading.Connection;

import java.util.Timer;

import tangible.DotNetToJavaStringHelper;
import tangible.RefObject;

public final class NetworkMonitor {
	private static final Object private_Lock = new Object();
	private static Timer interNetCheckTimer = null;

	private static String ipOrDomainToCheck = "";

	public static String getIpOrDomainToCheck() {
		return ipOrDomainToCheck;
	}

	/**
	 * Null or empty input is ignored and the previous target is kept, so the initial empty string
	 * stays until a real value is supplied.
	 */
	public static void setIpOrDomainToCheck(String value) {
		if (!DotNetToJavaStringHelper.isNullOrEmpty(value))
			ipOrDomainToCheck = value;
	}

	private static int interval = 5000;

	/**
	 * Static variable to decide frequency of checking network status
	 **/
	public static int getInterval() {
		return interval;
	}

	public static void setInterval(int value) {
		interval = value;
	}

	public static boolean getLanAvailable() {
		return true;
	}

	/**
	 * Checks whether the machine is connected to LAN; internet availability
	 * follows LAN availability
	 **/
	public static boolean IsInternetAvailable(String domainIpToCheck) {
		// Any RuntimeException is caught and reported as false.
		try {
			boolean lanAvailable = getLanAvailable();
			if (lanAvailable && (lanAvailable)) {
				return true;
			}
		} catch (RuntimeException Ex) {
		}
		return false;
	}

	private static boolean IsInternetAvailableInternal(String domainIpToCheck) {
		try {
			// private_Lock serializes concurrent checks, so each status event is built and passed
			// on before the next check begins.
			synchronized (private_Lock) {
				boolean lanAvailable = getLanAvailable();
				boolean internetAvailable = false;
				if (lanAvailable) {
					internetAvailable = true;
				}

				NetworkStatusEventArgs netArgs = new NetworkStatusEventArgs();
				netArgs.setLanAvailable(lanAvailable);
				netArgs.setInternetAvailable(internetAvailable);

				OnNetworkStatus(netArgs);

				if (lanAvailable && (internetAvailable)) {
					return true;
				}
			}
		} catch (RuntimeException Ex) {
		}

		return false;
	}

	private static boolean IsInternetAvailable(RefObject<Integer> timeout) {
		return true;
	}

	/**
	 * Top level starter routine. Checks for null domain to check, then starts
	 * the timer
	 **/
	public static void Start() {
		// With the default empty target this throws, so setIpOrDomainToCheck must be called with a
		// real value before Start.
		if (DotNetToJavaStringHelper.isNullOrEmpty(NetworkMonitor.ipOrDomainToCheck)) {
			throw new RuntimeException("IpOrDomainToCheck is Empty");
		}

		StartInternetCheckTimer();
	}

	public static void Stop() {
	}

	private static void OnTimerCallback(Object state) {
	}

	private static void StartInternetCheckTimer() {
	}

	private static void OnNetworkStatus(NetworkStatusEventArgs e) {
	}
}
