/*
 * Declares an empty class with no fields or methods.
 */
package in.veltafen.loopdrive.model;

public class Model {

}
