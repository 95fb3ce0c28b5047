/*
 * Lets callers read a dirty flag and previous flicker value from implementers.
 */
package veldatra.trulydark;

public interface LightmapAccess {
    boolean trulydark_isDirty();
    float trulydark_prevFlicker();
}
