/* Stand-in for AndroidX MenuHostHelper (not named in the code; reached through Toolbar.c0): v its menu providers. Plain. */
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostHelper {
    public final CopyOnWriteArrayList<Object> v = new CopyOnWriteArrayList<>();
}
