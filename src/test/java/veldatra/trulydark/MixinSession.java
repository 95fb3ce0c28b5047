package veldatra.trulydark;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

import standin.Boot;

/** Applies the mixins before any test class loads a game class; a failed mixin fails the run. */
public class MixinSession implements LauncherSessionListener {
    /**
     * Rethrown unchecked, so a failed boot stops the whole run instead of single tests.
     */
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Boot.init();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
