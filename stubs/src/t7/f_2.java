/*
 * Stand-in for FirebaseApp (obfuscated name t7.f_2): c() is the default app of the running
 * application; b(type) hands out one instance per component type, built from the application
 * context.
 */
package t7;

import android.app.ActivityThread;
import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public final class f_2 {
    private static f_2 instance;
    private final Application context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private f_2(Application context) {
        this.context = context;
    }

    public static synchronized f_2 c() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.context != application) {
            instance = new f_2(application);
        }
        return instance;
    }

    public synchronized Object b(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getConstructor(android.content.Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No Firebase component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return component;
    }
}
