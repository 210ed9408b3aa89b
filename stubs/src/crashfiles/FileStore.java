/* Stand-in for Crashlytics' FileStore: rootDir is its files directory. Compile-only. */
package crashfiles;

import android.content.Context;

import java.io.File;

public class FileStore {
    public final File rootDir;

    public FileStore(Context context) {
        rootDir = new File(context.getFilesDir(), ".com.google.firebase.crashlytics.files.v2");
    }
}
