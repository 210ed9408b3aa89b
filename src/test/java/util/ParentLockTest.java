/* The parental lock's prompt before an adult category of a list screen (ItemClickDispatcher kind 0), behind the gate. */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.garmenix.lib.api.model.SortedCategory;
import com.logicyel.xtream.api.model.SimpleLiveStream;
import com.telretro.app.App;
import com.telretro.app.activity.LiveStreamsActivity;
import com.telretro.app.activity.PlaylistHomeActivity;
import com.telretro.app.activity.subscription.LoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class ParentLockTest {

    /** The live screen once the home screen has downloaded the playlist's catalogue. */
    static LiveStreamsActivity live() {
        Env.playlistOpened();
        Robolectric.buildActivity(PlaylistHomeActivity.class).setup();
        Env.await("the catalogue", () -> App.instance.getStreamRepository().httpClient != null && !App.instance.getStreamRepository().isLoading());
        LiveStreamsActivity live = Robolectric.buildActivity(LiveStreamsActivity.class).setup().get();
        Env.await("the categories", () -> live.adapter != null && live.adapter.getCount() > 3 && !LoginTest.loading(live));
        return live;
    }

    /** Clicks the category and answers the password prompt, if one opens; whether it opened. */
    static boolean open(LiveStreamsActivity live, String category, String password) {
        ShadowAlertDialog.reset();
        for (int i = 0; i < live.adapter.getCount(); i++) {
            if (((SortedCategory) live.adapter.getItem(i)).getName().equals(category)) {
                live.listView.performItemClick(null, i, i);
            }
        }
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        if (prompt != null) {
            ((EditText) shadowOf(prompt).getView()).setText(password);
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return prompt != null;
    }

    static String firstStream(LiveStreamsActivity live) {
        return live.streamAdapter.getCount() == 0 ? null : ((SimpleLiveStream) live.streamAdapter.getItem(0)).getName();
    }

    @Test
    public void anAdultCategoryOpensOnlyAfterTheParentPasswordAndAsksEachTime() {
        LiveStreamsActivity live = live();

        assertFalse(open(live, "Kids", null));
        Env.await("the kids channels", () -> "Cartoon Corner".equals(firstStream(live)));
        assertTrue(open(live, "Adult XXX", "0000"));
        Env.await("the adult channels", () -> "Velvet Night".equals(firstStream(live)));
        assertTrue(open(live, "Adult XXX", "0000"));
    }

    @Test
    public void aWrongParentPasswordIsRefusedAndTheCategoryStaysClosed() {
        LiveStreamsActivity live = live();
        App.instance.getSettings().setParentPassword("2468");

        assertTrue(open(live, "Adult XXX", "0000"));
        assertEquals("Invalid password", ShadowToast.getTextOfLatestToast());
        assertFalse(ParentLock.unlocked);
        assertFalse(LoginTest.loading(live));
        assertNull(firstStream(live));
    }
}
