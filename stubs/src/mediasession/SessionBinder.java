/* Stand-in for Media3 IMediaSession (the session's binder interface): compile-only. */
package mediasession;

import android.os.IInterface;

public interface SessionBinder extends IInterface {
}
