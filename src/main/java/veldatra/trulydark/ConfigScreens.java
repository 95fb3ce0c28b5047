package veldatra.trulydark;

import veldatra.trulydark.integration.cloth.ClothIntegration;
import veldatra.trulydark.integration.yacl.YaclIntegration;

import net.minecraft.client.gui.screens.Screen;

/**
 * Builds the TrulyDark config screen, picking the config UI at runtime:
 *
 * <ol>
 *   <li>YACL v3 if {@code yet_another_config_lib_v3} is loaded.</li>
 *   <li>Cloth Config if {@code cloth-config} or {@code cloth_config} is
 *       loaded.</li>
 *   <li>Built-in {@link TrulyDarkConfigScreen} fallback that uses
 *       vanilla widgets only.</li>
 * </ol>
 *
 * <p>If an integration throws, the next option is tried.
 */
public final class ConfigScreens {

    private static final String YACL_MOD_ID = "yet_another_config_lib_v3";
    private static final String CLOTH_CONFIG_FABRIC_ID = "cloth-config";
    private static final String CLOTH_CONFIG_FORGE_ID = "cloth_config";

    private ConfigScreens() {}

    /**
     * Checks run in a fixed order and the first builder that returns wins. Catching Throwable also
     * covers Errors such as NoClassDefFoundError, so any failure falls through.
     */
    public static Screen create(Screen parent) {
        if (Platform.isModLoaded(YACL_MOD_ID)) {
            try {
                return tryYacl(parent);
            } catch (Throwable t) {
                TrulyDark.LOG.warn("[TrulyDark] YACL integration failed; falling back.", t);
            }
        }
        // Either Cloth Config ID is enough; both spellings are checked in one branch.
        if (Platform.isModLoaded(CLOTH_CONFIG_FABRIC_ID)
                || Platform.isModLoaded(CLOTH_CONFIG_FORGE_ID)) {
            try {
                return tryCloth(parent);
            } catch (Throwable t) {
                TrulyDark.LOG.warn("[TrulyDark] Cloth Config integration failed; falling back.", t);
            }
        }
        // Reached when neither library is loaded or both builders threw.
        return new TrulyDarkConfigScreen(parent);
    }

    private static Screen tryYacl(Screen parent) {
        return YaclIntegration.build(parent);
    }

    private static Screen tryCloth(Screen parent) {
        return ClothIntegration.build(parent);
    }

}
