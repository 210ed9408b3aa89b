/* Stand-in for Media3 session ConnectionState (what a session sends a controller on connect): compile-only. */
package mediasession;

import android.app.PendingIntent;
import android.media.session.MediaSession;
import android.os.Bundle;

import collect.FixedList;
import mediacommands.CommandSet;

public class ConnectionState {
    public int libraryVersion;
    public SessionBinder sessionBinder;
    public PendingIntent sessionActivity;
    public FixedList commandButtons, customLayout, buttonPreferences;
    public CommandSet sessionCommands, commandsFromSession, commandsFromPlayer, playerCommands;
    public ControllerBridge.PlayerInfo playerInfo;
    public Bundle sessionExtras, tokenExtras;
    public MediaSession.Token platformToken;
}
