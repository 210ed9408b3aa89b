/* Stand-in for Media3 SessionToken's implementation data: compile-only. */
package mediasession;

import android.media.session.MediaSession;

public class TokenData {
    public int uid;
    public String packageName;
    public MediaSession.Token platformToken;
}
