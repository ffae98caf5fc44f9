package in.veltafen.logger;

/**
 * How a game started or ended, sent as the "action" field of the game events.
 */
public enum Action {
	START, WIN, LOOSE, QUIT
}
