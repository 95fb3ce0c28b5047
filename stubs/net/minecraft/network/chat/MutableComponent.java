// Minecraft 1.20.1 stand-in: a translatable component, looked up in the loaded mods' en_us.json.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.minecraftforge.fml.ModList;

public class MutableComponent implements Component {
    private final String key;

    MutableComponent(String key) {
        this.key = key;
    }

    private static ModList langMods;
    private static final Map<String, String> LANG = new HashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public String m_6111_() {
        if (langMods != ModList.get()) {
            langMods = ModList.get();
            LANG.clear();
            for (String mod : langMods.ids) {
                // Reads each loaded mod's en_us.json from the classpath; the game uses the chosen
                // language from resource packs.
                InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + mod + "/lang/en_us.json");
                if (in != null) {
                    LANG.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
                }
            }
        }
        return LANG.getOrDefault(key, key);
    }
}
