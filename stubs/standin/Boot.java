// Stand-in for the host's start: applies the mod's mixins with SpongePowered Mixin, then runs the console client.
package standin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import net.bytebuddy.agent.ByteBuddyAgent;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Boot {
    public static final List<String> errors = new ArrayList<>();
    private static boolean booted;

    private Boot() {}

    public static void main(String[] args) throws Exception {
        init();
        Console.run(args);
    }

    public static synchronized void init() throws Exception {
        if (booted) {
            return;
        }
        booted = true;
        MixinBootstrap.init();
        Mixins.addConfiguration("trulydark.mixins.json");
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || !(name.startsWith("net/minecraft/") || name.startsWith("com/mojang/") || name.startsWith("veldatra/"))) {
                    return null;
                }
                try {
                    return MixinService.transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    t.printStackTrace();
                    errors.add(name + ": " + t);
                    return null;
                }
            }
        });
        MixinEnvironment.getCurrentEnvironment().audit();
        if (!errors.isEmpty()) {
            throw new IllegalStateException("Mixins failed: " + errors);
        }
    }
}
