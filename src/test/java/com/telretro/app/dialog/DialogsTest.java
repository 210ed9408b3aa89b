/*
 * Checks two dialog-style activities under Robolectric. The exit dialog's cancel button finishes
 * it without calling finishAffinity, while its exit button calls finishAffinity. The QR dialog
 * shows the TITLE and TEXT extras and a QR code that decodes back to its DATA extra, and it
 * finishes during setup when DATA is blank.
 */
package com.telretro.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.telretro.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /** Records a leave of the whole app apart from a plain close. */
    public static class Watched extends ExitDialog {
        /**
         * Set only by the override below, so the test can tell finishAffinity apart from a plain
         * finish, which isFinishing alone cannot.
         */
        boolean left;

        @Override
        public void finishAffinity() {
            left = true;
            super.finishAffinity();
        }
    }

    @Test
    public void exitDialogLeavesTheAppOrCancels() {
        Watched dialog = Robolectric.buildActivity(Watched.class).setup().get();
        dialog.findViewById(R.id.btnCancel).performClick();
        assertTrue(dialog.isFinishing());
        assertFalse(dialog.left);
        // A fresh activity is needed because cancel has already finished the first one.
        dialog = Robolectric.buildActivity(Watched.class).setup().get();
        dialog.findViewById(R.id.btnExit).performClick();
        assertTrue(dialog.left);
    }

    @Test
    public void qrDialogShowsTheQrOfItsText() throws Exception {
        Intent intent = new Intent().putExtra("DATA", "https://t.me/example").putExtra("TITLE", "Help").putExtra("TEXT", "Scan to chat");
        QrDialog dialog = Robolectric.buildActivity(QrDialog.class, intent).setup().get();
        assertEquals("Help", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Scan to chat", ((TextView) dialog.findViewById(R.id.txtText)).getText().toString());
        // Env.qr reads the shown bitmap back with ZXing, so this proves the image encodes the DATA
        // extra exactly.
        assertEquals("https://t.me/example", Env.qr(dialog.findViewById(R.id.imgQr)));
        // DATA holding only a space counts as nothing to encode, so the dialog is already
        // finishing when setup returns.
        assertTrue(Robolectric.buildActivity(QrDialog.class, new Intent().putExtra("DATA", " ")).setup().get().isFinishing());
    }
}
