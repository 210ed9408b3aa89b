/* Stand-in for Media3 MediaControllerImplBase (controller side of a session connection): compile-only. */
package mediasession;

import android.app.PendingIntent;
import android.content.Context;
import android.media.session.MediaController;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import collect.ButtonLayout;
import collect.FixedList;
import mediacommands.CommandSet;

/**
 * resolveLayout and buildLayout ignore the command sets and extras here: they take the button
 * preferences when non-empty and otherwise the custom layout, whereas Media3 also checks each
 * button against the session and available commands.
 */
public class ControllerBridge {
    /* Media3 PlayerInfo: the controller's copy of the player state. */
    public static class PlayerInfo {
        public PlaybackSnapshot snapshot;

        public PlayerInfo withSnapshot(PlaybackSnapshot snapshot) {
            PlayerInfo info = new PlayerInfo();
            info.snapshot = snapshot;
            return info;
        }
    }

    public Context context;
    public TokenInfo token, connectedToken;
    public PresenterHolder owner;
    public SessionBinder sessionBinder;
    public PlayerInfo playerInfo;
    public PendingIntent sessionActivity;
    public CommandSet sessionCommands, availableCommands, commandsFromSession, commandsFromPlayer;
    public FixedList customLayout, buttonPreferences;
    public ButtonLayout resolvedLayout, effectiveLayout;
    public MediaController platformController;
    public IBinder.DeathRecipient deathRecipient;
    public Bundle sessionExtras;
    public final List<Object> pendingUpdates = new ArrayList<>();

    public boolean isConnected() {
        return sessionBinder != null;
    }

    public CommandSet playerCommands() {
        return commandsFromPlayer;
    }

    public CommandSet combineCommands(CommandSet fromSession, CommandSet fromPlayer) {
        return fromSession.intersect(fromPlayer);
    }

    public static ButtonLayout resolveLayout(FixedList preferences, FixedList customLayout, CommandSet sessionCommands, CommandSet available, Bundle extras) {
        return new ButtonLayout(preferences.isEmpty() ? customLayout : preferences);
    }

    public static ButtonLayout buildLayout(ButtonLayout resolved, FixedList customLayout, Bundle extras, CommandSet sessionCommands, CommandSet available, CommandSet playerCommands) {
        return resolved;
    }
}
