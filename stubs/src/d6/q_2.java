/* Stand-in for Play services Tasks' listener queue (obfuscated name d6.q_2): g adds; each item runs once. */
package d6;

import java.util.ArrayDeque;

public final class q_2 {
    private final ArrayDeque<p_2> items = new ArrayDeque<>();

    public synchronized void g(p_2 item) {
        items.add(item);
    }

    void flush(s_2 task) {
        while (true) {
            p_2 item;
            synchronized (this) {
                item = items.poll();
            }
            if (item == null) {
                return;
            }
            item.c(task);
        }
    }
}
