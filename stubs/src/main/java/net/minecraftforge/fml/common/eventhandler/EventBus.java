// Stand-in for Forge's EventBus: hands each posted event to the registered methods that take it.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public class EventBus {

    /** Each handler, with the object it is called on (null for a static one). */
    private final Map<Method, Object> handlers = new LinkedHashMap<>();

    /**
     * Registers the type's methods that carry the marker. With no target only the static ones
     * count, as Forge skips an @Mod.EventBusSubscriber class's instance methods.
     */
    public void register(Class<?> type, Object target, Class<? extends Annotation> marker) {
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(marker) && (target != null || Modifier.isStatic(method.getModifiers()))) {
                handlers.put(method, target);
            }
        }
    }

    public void post(Object event) {
        for (Map.Entry<Method, Object> handler : handlers.entrySet()) {
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getKey().invoke(handler.getValue(), event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
