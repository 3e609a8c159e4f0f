/** Stand-in for FML 1.8.9's EventBus: only the members this mod calls. */
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private static final class Listener {
        final Object owner;
        final Method method;
        final Class<?> eventType;
        final EventPriority priority;
        final boolean receiveCanceled;

        Listener(Object owner, Method method, SubscribeEvent sub) {
            this.owner = owner;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
            this.priority = sub.priority();
            this.receiveCanceled = sub.receiveCanceled();
        }
    }

    private final List<Listener> listeners = new ArrayList<Listener>();
    private final List<Object> registered = new ArrayList<Object>();

    /** Adds every public @SubscribeEvent method of the object; an object already registered is ignored. */
    public synchronized void register(Object target) {
        for (Object o : registered) {
            if (o == target) return;
        }
        registered.add(target);
        for (Method m : target.getClass().getMethods()) {
            // Only the annotation on the method that getMethods returns is read here, whereas FML
            // also looks up the same method in each superclass and interface, so an override
            // without @SubscribeEvent still subscribes in FML but not in this stub.
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null) continue;
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take exactly one Event");
            }
            m.setAccessible(true);
            listeners.add(new Listener(target, m, sub));
        }
    }

    /** Calls the matching listeners by priority (registration order within one); true when the event ends cancelled. */
    public boolean post(Event event) {
        List<Listener> matching = new ArrayList<Listener>();
        synchronized (this) {
            for (Listener l : listeners) {
                if (l.eventType.isAssignableFrom(event.getClass())) matching.add(l);
            }
        }
        Collections.sort(matching, new Comparator<Listener>() {
            @Override
            public int compare(Listener a, Listener b) {
                return a.priority.compareTo(b.priority);
            }
        });
        for (Listener l : matching) {
            if (event.isCanceled() && !l.receiveCanceled) continue;
            try {
                l.method.invoke(l.owner, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
