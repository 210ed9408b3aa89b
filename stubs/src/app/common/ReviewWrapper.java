/* Stand-in for Remote Config's Personalization (the Analytics connector provider and the assignments logged): compile-only. */
package app.common;

import java.util.HashMap;

public class ReviewWrapper {
    public Object provider;
    public final Object assignments = new HashMap<String, String>();
}
