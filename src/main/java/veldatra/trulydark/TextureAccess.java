/*
 * Lets callers switch on an upload hook in an implementing object.
 */
package veldatra.trulydark;

public interface TextureAccess {
    void trulydark_enableUploadHook();
}
