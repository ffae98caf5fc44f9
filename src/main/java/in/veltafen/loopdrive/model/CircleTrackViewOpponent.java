package in.veltafen.loopdrive.model;

/**
 * An opponent on a circular track; GameWorld only keeps a reference to one.
 */
public class CircleTrackViewOpponent {

}
