/*
 * Holds a width and height as mutable statics, which stay 0 until other code assigns them.
 */
package in.veltafen.loopdrive.utils;

public class Constants {

	public static float width;
	public static float height;

}
