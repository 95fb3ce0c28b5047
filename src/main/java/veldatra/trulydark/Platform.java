package veldatra.trulydark;

import java.nio.file.Path;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLPaths;

/** The loader calls the mod makes, kept in one place. */
public final class Platform {
    private Platform() {}

    public static boolean isModLoaded(String id) {
        return ModList.get().isLoaded(id);
    }

    /**
     * May not exist yet; saveConfig creates it before writing the file.
     */
    static Path configDir() {
        return FMLPaths.CONFIGDIR.get();
    }
}
