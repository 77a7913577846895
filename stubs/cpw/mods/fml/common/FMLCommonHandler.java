// FML 1.7.10 stand-in.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final EventBus bus = new EventBus();

    public static FMLCommonHandler instance() { return INSTANCE; }
    public EventBus bus() { return bus; }

    /** A new instance of the mod goes into its @Mod.Instance fields; then each event to its @Mod.EventHandler methods. */
    public void loadMod(String modClass, Object... events) throws ReflectiveOperationException {
        Class<?> c = Class.forName(modClass);
        Object mod = c.newInstance();
        // Each public @Mod.Instance field gets this mod; FML injects the mod a non-empty value
        // names.
        for (Field field : c.getFields())
            if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
        for (Object event : events)
            for (Method method : c.getMethods())
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(mod, event);
    }
}
