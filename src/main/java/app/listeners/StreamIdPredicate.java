/*
 * Predicate that matches a stream whose id equals the stored streamId. The kind only decides which
 * type the argument is cast to. Kinds 0 and 1 accept any IBaseStream, kind 2 a LiveStream, kind 3
 * a VodStream and other kinds a Series. An argument of another type throws ClassCastException.
 */
package app.listeners;

import com.logicyel.xtream.api.model.IBaseStream;
import com.logicyel.xtream.api.model.LiveStream;
import com.logicyel.xtream.api.model.Series;
import com.logicyel.xtream.api.model.VodStream;
import com.telretro.app.activity.GeneralVodActivity;
import com.telretro.app.activity.LiveStreamsActivity;

import java.util.function.Predicate;

public final class StreamIdPredicate implements Predicate {
    public final      int kind;
    public final      int streamId;

    /**
     * The id comes first and the kind second, the reverse of the field order.
     */
    public StreamIdPredicate(int streamId, int kind) {
        this.kind = kind;
        this.streamId = streamId;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.kind;
        int i2 = this.streamId;
        // z starts false, so test returns true only when the ids are equal.
        boolean z = false;
        switch (i) {
            case 0:
                if (((IBaseStream) obj).getId() == i2) {
                    z = true;
                }
                return z;
            case 1:
                if (((IBaseStream) obj).getId() == i2) {
                    z = true;
                }
                return z;
            case 2:
                if (((LiveStream) obj).getId() == i2) {
                    z = true;
                }
                return z;
            case 3:
                if (((VodStream) obj).getId() == i2) {
                    z = true;
                }
                return z;
            default:
                if (((Series) obj).getId() == i2) {
                    z = true;
                }
                return z;
        }
    }
}
