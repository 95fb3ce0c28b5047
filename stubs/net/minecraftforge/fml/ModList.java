// Forge 1.20.1 stand-in: the loaded mods' ids.
package net.minecraftforge.fml;

import java.util.Set;

public class ModList {
    private static ModList list = new ModList(Set.of());
    public final Set<String> ids;

    public ModList(Set<String> ids) {
        this.ids = ids;
        // Each new list becomes the one get returns.
        list = this;
    }

    public static ModList get() {
        return list;
    }

    public boolean isLoaded(String id) {
        return ids.contains(id);
    }
}
