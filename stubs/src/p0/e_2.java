/* Stand-in for AndroidX ContentInfoCompat.BuilderCompat (obfuscated name p0.e_2). Plain. */
package p0;

import android.net.Uri;
import android.os.Bundle;

public interface e_2 {
    f_2 build();

    void q(int flags);

    void o(Uri linkUri);

    void setExtras(Bundle extras);
}
