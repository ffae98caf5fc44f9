/*
 * Forwards game analytics calls to SpiceLoggerAgent after init has stored the platform
 * dependencies. Every forwarding method except init does nothing while SpiceLoggerAgent.store is
 * null, so events sent before init, or when init leaves no store, are dropped silently instead of
 * failing.
 */
package in.veltafen.loopdrive.utils;

import in.veltafen.logger.Action;
import in.veltafen.logger.PlatformDependencies;
import in.veltafen.logger.SpiceLoggerAgent;
import in.veltafen.logger.StoreInterface;

public class MISLogger {

	public static PlatformDependencies platformData;
	
	public static void logSettings() {

	}

	/**
	 * The agent receives the names in old-then-new order, as the screens pass them.
	 */
	public static void logScreenChange(String oldScreenName,String newScreenName) {
		if(SpiceLoggerAgent.store!=null)
			SpiceLoggerAgent.logScreenEvent(oldScreenName, newScreenName);
	}

	public static void appLaunched() {
		if(SpiceLoggerAgent.store!=null)
			SpiceLoggerAgent.appLaunched();
	}
	
	/**
	 * Calls appLaunched directly, without the store check the other methods use, right after the
	 * agent is initialized.
	 */
	public static void init(PlatformDependencies pf,StoreInterface argInterface,String... argPowerNames)
	{
		platformData = pf;
		SpiceLoggerAgent.init(pf, argInterface, argPowerNames);
		SpiceLoggerAgent.appLaunched();
	}

	public static void logGameStart(String argType,String argTypeData,String argCat,String argLevel,String argLevelData,boolean argMusic,String argLang,String argContentBrand,String argContentLabel,String argKey)
	{
		if(SpiceLoggerAgent.store!=null)
			SpiceLoggerAgent.logGameStart(Action.START, argType, argTypeData, argCat, argLevel, argLevelData, argMusic, argLang, argContentBrand, argContentLabel, argKey);
	}
	
	/**
	 * A true argWin is sent as Action.WIN and false as Action.LOOSE; the trailing false is passed
	 * here and by logGameQuit alike.
	 */
	public static void logGameEnd(boolean argWin,String argReason,String argType,String argTypeData,String argCat,String argLevel,String argLevelData,int argCoins,int argScore,int[] argPowersUsed,String argContentBrand,String argContentLabel,String argKey,int argAttempts)
	{
		if(SpiceLoggerAgent.store!=null)
			SpiceLoggerAgent.logGameEnd(argWin?Action.WIN:Action.LOOSE, argReason, argType, argTypeData, argCat, argLevel, argLevelData, argCoins, argScore, argPowersUsed, argContentBrand, argContentLabel, argKey, argAttempts,false);
	}

	/**
	 * Reuses the agent's game-end call with Action.QUIT, so a quit carries the same coins, score,
	 * powers and attempts data as a win or a loss.
	 */
	public static void logGameQuit(String argReason,String argType,String argTypeData,String argCat,String argLevel,String argLevelData,int argCoins,int argScore,int[] argPowersUsed,String argContentBrand,String argContentLabel,String argKey,int argAttempts)
	{
		if(SpiceLoggerAgent.store!=null)
			SpiceLoggerAgent.logGameEnd(Action.QUIT, argReason, argType, argTypeData, argCat, argLevel, argLevelData, argCoins, argScore, argPowersUsed, argContentBrand, argContentLabel, argKey, argAttempts,false);
	}

	public static void logCustomEvent(String argEventName,String argReason)
	{
		if(SpiceLoggerAgent.store!=null)
			SpiceLoggerAgent.logCustomEvent(argEventName, argReason);
	}
}
