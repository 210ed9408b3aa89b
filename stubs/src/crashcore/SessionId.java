/* Stand-in for Crashlytics' CLSUUID (a new session id): compile-only. */
package crashcore;

import java.util.UUID;

public class SessionId {
    public final String value = UUID.randomUUID().toString().replace("-", "").toUpperCase();
}
