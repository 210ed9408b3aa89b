/* Counts an offer down to its expiry on the offer screen (hh:mm:ss); at zero it shows offer_expired. */
package screens;

import android.os.CountDownTimer;

import com.telretro.app.R;
import com.telretro.app.activity.subscription.OffersActivity;

import java.util.Locale;

public final class CountdownTimer extends CountDownTimer {
    public final OffersActivity activity;

    public CountdownTimer(OffersActivity activity, long millis) {
        super(millis, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long left) {
        long seconds = left / 1000;
        activity.countDownText.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        activity.countDownText.setText(activity.getString(R.string.offer_expired));
    }
}
