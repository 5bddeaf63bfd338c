/*
 * Keeps one subscriber list per string key in a shared concurrent map and delivers each posted
 * payload synchronously to every current subscriber of that key. Unsubscribing goes through the
 * Subscription token that subscribe returns, which removes the handler from its key's list.
 */
package event;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-process publish/subscribe by key: post hands the payload to every subscriber of that key, on
 * the posting thread.
 */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    private final Map<String, List<Subscriber>> subscribers = new ConcurrentHashMap<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public Subscription subscribe(String key, Subscriber subscriber) {
        List<Subscriber> list = subscribers.get(key);
        // putIfAbsent followed by a fresh get makes two threads racing on a new key share one
        // list, so neither overwrites the other's.
        if (list == null) {
            subscribers.putIfAbsent(key, new CopyOnWriteArrayList<>());
            list = subscribers.get(key);
        }
        list.add(subscriber);
        return new Subscription(key, subscriber);
    }

    public void post(String key, Object data) {
        List<Subscriber> list = subscribers.get(key);
        if (list == null) {
            return;
        }
        // Copy-on-write iteration reads a snapshot, so a subscriber can unsubscribe during
        // delivery without a ConcurrentModificationException.
        for (Subscriber subscriber : list) {
            subscriber.accept(data);
        }
    }

    public interface Subscriber {
        void accept(Object data);
    }

    public class Subscription {
        private final String key;
        private final Subscriber subscriber;

        Subscription(String key, Subscriber subscriber) {
            this.key = key;
            this.subscriber = subscriber;
        }

        public void unsubscribe() {
            List<Subscriber> list = subscribers.get(key);
            if (list != null) {
                list.remove(subscriber);
            }
        }
    }
}
