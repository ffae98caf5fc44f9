/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package in.veltafen.loopcarrace;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "in.veltafen.loopcarrace.permission.C2D_MESSAGE";
    }
}
