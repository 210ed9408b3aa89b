/* Stand-in for Firebase Sessions' component entry: subscribers is its shared subscriber state. Compile-only. */
package sessionsimpl;

public class SessionsEntry implements sessionsapi.SessionsDependency {
    public emoji.EmojiCompatInstance subscribers;

    public SessionsEntry component() {
        return this;
    }
}
