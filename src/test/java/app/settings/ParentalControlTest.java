/* Changing and resetting the parent password (the backend's PATCH, then the device's copy), behind the gate. */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.telretro.app.App;
import com.telretro.app.R;
import com.telretro.app.activity.SettingsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class ParentalControlTest {

    /**
     * Reads the parent password the backend holds for this device's serial; the assertions compare
     * it with the JSON body that the change sent.
     */
    static String backendCopy() {
        return Env.servers().backend.device(Env.serial()).parentPassword;
    }

    @Test
    public void changingTheParentPasswordFromTheSettingsStoresItOnTheBackendAndTheDevice() {
        Env.loggedIn();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Lets 200 ms of posted main-looper work run before the second section (position 1) of the
        // grid is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        settings.sectionsGrid.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Env.tap(settings.findViewById(R.id.layoutSection), "Change password"));
        ParentalControlDialog dialog = Env.follow(ParentalControlDialog.class);
        ((EditText) dialog.findViewById(android.R.id.content).getRootView().findFocus()).setText("2468");
        assertTrue(Env.tap(dialog.findViewById(android.R.id.content), "Save"));
        // The device copy is awaited before the backend copy is checked, so both hold "2468" when
        // the assertions run.
        Env.await("the new password", () -> App.instance.getSettings().getParentPassword().equals("2468"));

        assertEquals("{\"parentPassword\":\"2468\"}", backendCopy());
        assertEquals("Parental password changed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetSetsTheParentPasswordBackTo0000() {
        Env.loggedIn();
        App.instance.getSettings().setParentPassword("2468");
        ParentalControlDialog dialog = Robolectric.buildActivity(ParentalControlDialog.class).setup().get();
        // Reset sets "0000" over whatever was stored, here "2468", on both the device and the
        // backend, and shows the same toast as a change.
        assertTrue(Env.tap(dialog.findViewById(android.R.id.content), "Reset"));
        Env.await("the reset", () -> App.instance.getSettings().getParentPassword().equals("0000"));

        assertEquals("{\"parentPassword\":\"0000\"}", backendCopy());
        assertEquals("Parental password changed", ShadowToast.getTextOfLatestToast());
    }
}
