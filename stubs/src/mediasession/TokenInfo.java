/* Stand-in for Media3 SessionToken: compile-only. */
package mediasession;

import android.media.session.MediaSession;
import android.os.Bundle;

import mediacommands.CommandSet;

/**
 * The constructor keeps only the uid, package name and platform token, whereas Media3's token also
 * keeps the version, commands, binder and extras.
 */
public class TokenInfo {
    public final TokenData data = new TokenData();

    public TokenInfo(int uid, int libraryVersion, CommandSet playerCommands, String packageName, SessionBinder binder, Bundle extras, MediaSession.Token platformToken) {
        data.uid = uid;
        data.packageName = packageName;
        data.platformToken = platformToken;
    }
}
