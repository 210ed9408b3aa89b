/* Stand-in for Firebase Sessions' subscriber registry: one slot per subscriber kind. Compile-only. */
package sessionsregistry;

import java.util.EnumMap;

public enum SessionsRegistry {
    INSTANCE;

    private static final EnumMap<SubscriberKind, SubscriberSlot> slots = new EnumMap<>(SubscriberKind.class);

    public static synchronized SubscriberSlot slotFor(SubscriberKind kind) {
        return slots.computeIfAbsent(kind, k -> new SubscriberSlot());
    }
}
