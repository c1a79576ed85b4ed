// Stand-in for AndroidEventBus (org.simple.eventbus): delivers an event to every registered object's @Subscriber methods whose tag is
// equal and whose parameter accepts the event's runtime type (int matches Integer and so on). Delivery
// is on the main thread: at once when posting there, else through a main-looper Handler.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventBus {
    static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> mSubscribers = new ArrayList<>();
    private final Map<Class<?>, List<Method>> mMethodCache = new HashMap<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (indexOf(subscriber) < 0) {
            mSubscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        int i = indexOf(subscriber);
        if (i >= 0) {
            mSubscribers.remove(i);
        }
    }

    /**
     * AndroidEventBus picks the delivery thread from each subscriber's mode (main by default, the
     * posting thread, or a background thread); this stub has no modes, so every subscriber runs on
     * the main thread.
     */
    public void post(Object event, String tag) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> deliver(event, tag));
        }
    }

    private void deliver(Object event, String tag) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(mSubscribers);
        }
        for (Object target : targets) {
            for (Method method : subscriberMethods(target.getClass())) {
                if (!method.getAnnotation(Subscriber.class).tag().equals(tag)
                        || !box(method.getParameterTypes()[0]).isInstance(event)) {
                    continue;
                }
                synchronized (this) {
                    if (indexOf(target) < 0) {
                        break; // unregistered by an earlier delivery
                    }
                }
                try {
                    method.invoke(target, event);
                } catch (InvocationTargetException e) {
                    Log.e("EventBus", "subscriber " + method + " failed", e.getCause());
                } catch (IllegalAccessException e) {
                    Log.e("EventBus", "cannot call " + method, e);
                }
            }
        }
    }

    /** Public @Subscriber methods with one parameter, declared by the class or its superclasses. */
    private synchronized List<Method> subscriberMethods(Class<?> type) {
        List<Method> methods = mMethodCache.get(type);
        if (methods == null) {
            methods = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                if (c.getName().startsWith("android.") || c.getName().startsWith("androidx.")) {
                    break;
                }
                for (Method m : c.getDeclaredMethods()) {
                    if (m.isAnnotationPresent(Subscriber.class) && Modifier.isPublic(m.getModifiers())
                            && m.getParameterTypes().length == 1
                            && seen.add(m.getName() + m.getParameterTypes()[0].getName())) {
                        m.setAccessible(true);
                        methods.add(m);
                    }
                }
            }
            mMethodCache.put(type, methods);
        }
        return methods;
    }

    private int indexOf(Object subscriber) {
        for (int i = 0; i < mSubscribers.size(); i++) {
            if (mSubscribers.get(i) == subscriber) {
                return i;
            }
        }
        return -1;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }
}
