/*
 * Declares an empty interface, marked deprecated, with no members.
 */
package app.legacy;

@Deprecated
public interface LegacyMarker {

}
