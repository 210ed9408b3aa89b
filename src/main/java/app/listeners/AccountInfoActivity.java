/*
 * Serves as the base for screens that share a header and an account menu. onStart wires the back,
 * subscribe, language, help, settings and search buttons, and fills device id, pin, email and
 * trial days from the login response. onResume fills the playlist name and expiration. Subclasses
 * supply the title through getScreenTitle. showStreamOptions builds favourite and sort options for
 * a stream and passes them to an ItemListDialog intent through launcher.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.ui.base.BaseActivity;
import app.misc.FavoriteStore;
import com.logicyel.xtream.api.model.IBaseStream;
import com.logicyel.xtream.api.model.SimpleLiveStream;
import com.logicyel.xtream.api.model.SimpleSeries;
import com.logicyel.xtream.api.model.SimpleVodStream;
import com.garmenix.lib.api.model.response.LoginResponse;
import com.telretro.app.App;
import com.telretro.app.R;
import com.telretro.app.dialog.ItemListDialog;
import app.gms.MultiTypeHolder;
import insets.WindowControllerCompat;
import insets.WindowControllerCompat26;

import java.util.LinkedHashMap;

public abstract class AccountInfoActivity extends BaseActivity {
	/**
	 * Set once in the constructor with an ActivityResultHandler; showStreamOptions passes the
	 * ItemListDialog intent to it.
	 */
	public final e.g_2 launcher;

	public AccountInfoActivity() {
        contracts.ResultContract contract = new contracts.ResultContract(1);
		ActivityResultHandler handler = new ActivityResultHandler(this);
        // Done in the constructor so that launcher can be final and is set before any lifecycle
        // method runs.
        e.g_2 registered = u(handler,contract);
		this.launcher = registered;
	}

	/**
	 * Colours only the newly appended range, starting at the old length: appending "abc" to a
	 * 5-character builder spans 5 to 8.
	 */
	public static void appendGrayText(SpannableStringBuilder spannableStringBuilder, String text) {
		int length = spannableStringBuilder.length();
		spannableStringBuilder.append(text);
		spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#AAAAAA")), length, spannableStringBuilder.length(), 0);
	}

	public static void appendBoldText(SpannableStringBuilder spannableStringBuilder, String text) {
		int length = spannableStringBuilder.length();
		spannableStringBuilder.append(text);
		// StyleSpan(1) is bold and colour -1 is opaque white; both cover only the appended text.
		spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), length, spannableStringBuilder.length(), 0);
		spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), length, spannableStringBuilder.length(), 0);
	}

	public String getScreenTitle() {
		return "";
	}

	public void onItemChosen(int streamId, String action) {
	}

	public void onSelectionChanged(int sortBy, int sortDirection) {
	}

	/**
	 * Builds an ordered map from option key to label: a favourite toggle first, then four sort
	 * orders keyed as two numbers joined by "|". The order key depends on the stream's class. For
	 * any other class the key is empty and no dialog intent is made.
	 */
	public final void showStreamOptions(IBaseStream iBaseStream) {
		LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
		FavoriteStore favorites = App.instance.getFavoriteStore();
		String type = iBaseStream.getType();
		int id = iBaseStream.getId();
		// The favourite key embeds the id and the action, such as fav|42|remove for stream 42 when
		// it is already stored.
		if (FavoriteStore.containsStreamId(id, type)) {
			linkedHashMap.put("fav|" + iBaseStream.getId() + "|remove", "Remove Favorite");
		} else {
			linkedHashMap.put("fav|" + iBaseStream.getId() + "|add", "Add Favorite");
		}
		linkedHashMap.put("0|0", "Default Sort");
		linkedHashMap.put("2|1", "Recently Added First");
		linkedHashMap.put("1|0", "Sort By Name (A -> Z)");
		linkedHashMap.put("1|1", "Sort By Name (Z -> A)");
		String orderKey = iBaseStream instanceof SimpleLiveStream ? "LIVE_STREAM_ORDER" : iBaseStream instanceof SimpleVodStream ? "VOD_STREAM_ORDER" : iBaseStream instanceof SimpleSeries ? "SERIES_STREAM_ORDER" : "";
		if (!orderKey.trim().isEmpty()) {
			// The intent carries the order key, the stream name, the options and the saved sort
			// order for that key.
			this.launcher.M(ItemListDialog.createIntent(orderKey, iBaseStream.getName(), linkedHashMap, App.instance.getSettings().getString(orderKey)));
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// lay out behind the system bars, then configure the insets controller
		r4.a_2.B(getWindow(), false);
        Window window = getWindow();
        View view = getWindow().getDecorView();
        MultiTypeHolder keyboardController = new MultiTypeHolder(view);
        WindowControllerCompat controller;
		// The controller depends on API level: 30 and above wraps the window's insets controller,
		// 26 to 29 uses WindowControllerCompat26, and anything older uses WindowControllerCompat on the window.
		int sdkInt = Build.VERSION.SDK_INT;
		if (sdkInt >= Build.VERSION_CODES.R) {
			controller = new WindowControllerCompat(window.getInsetsController(), keyboardController);
			controller.window = window;
		} else if (sdkInt >= Build.VERSION_CODES.O) {
			controller = new WindowControllerCompat26(window, keyboardController);
		} else {
			controller = new WindowControllerCompat(window, keyboardController);
		}
		controller.setup();
		controller.apply();
	}

	@Override
	public void onResume() {
		super.onResume();
		TextView textView = (TextView) findViewById(R.id.txtPlaylistName);
		if (textView != null) {
			// Each label sits in its own try, so a missing playlist or value leaves only that
			// label unchanged and the next one is still filled.
			try {
				textView.setText(App.instance.getSession().name);
			} catch (Exception unused) {
			}
		}
		TextView textView2 = (TextView) findViewById(R.id.txtPlaylistExpiration);
		if (textView2 != null) {
			try {
				textView2.setText(App.instance.getSession().getExpiration());
			} catch (Exception unused2) {
			}
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Each view is wired only if the layout contains it, so subclasses can leave out any of
		// these buttons.
		View findViewById = findViewById(R.id.btnBack);
		if (findViewById != null) {
			findViewById.setOnClickListener(new MenuClickListener(this, 0));
		}
		TextView textView = (TextView) findViewById(R.id.txtTitle);
		if (textView != null) {
			textView.setText(getScreenTitle());
		}
		TextView textView2 = (TextView) findViewById(R.id.txtDeviceId);
		if (textView2 != null) {
			try {
				textView2.setText(App.instance.loginResponse.getDeviceId());
			} catch (Exception unused) {
			}
		}
		TextView textView3 = (TextView) findViewById(R.id.txtDevicePin);
		if (textView3 != null) {
			try {
				textView3.setText(App.instance.loginResponse.getDevicePin());
			} catch (Exception unused2) {
			}
		}
		TextView textView4 = (TextView) findViewById(R.id.txtEmail);
		if (textView4 != null) {
			try {
				textView4.setText(App.instance.loginResponse.getMail());
			} catch (Exception unused3) {
			}
		}
		View findViewById2 = findViewById(R.id.btnSubscribe);
		if (findViewById2 != null) {
			findViewById2.setOnClickListener(new MenuClickListener(this, 1));
		}
		View findViewById3 = findViewById(R.id.btnLanguage);
		if (findViewById3 != null) {
			findViewById3.setOnClickListener(new MenuClickListener(this, 2));
		}
		View findViewById4 = findViewById(R.id.btnHelp);
		if (findViewById4 != null) {
			findViewById4.setOnClickListener(new TelegramClickListener());
		}
		View findViewById5 = findViewById(R.id.btnSettings);
		if (findViewById5 != null) {
			findViewById5.setOnClickListener(new MenuClickListener(this, 3));
		}
		View findViewById6 = findViewById(R.id.btnSearch);
		if (findViewById6 != null) {
			findViewById6.setOnClickListener(new MenuClickListener(this, 4));
		}
		View findViewById7 = findViewById(R.id.layoutTrialRemaining);
		if (findViewById7 != null) {
			LoginResponse response = App.instance.loginResponse;
			// The trial banner shows when there is no login response or the user is not
			// subscribed, for example "7 Days left" for 7 remaining days. Subscribed users get
			// visibility 8, which removes it.
			if (response == null || !response.getSubscribed()) {
				findViewById7.setVisibility(0);
				String str = App.instance.loginResponse.getRemainingDays() + " Days left";
				((TextView) findViewById(R.id.txtRemainingDays)).setText(str);
				return;
			}
			findViewById7.setVisibility(8);
		}
	}

	/**
	 * Creates an a6.j popup anchored to view, inflates menu_stream_type into it and assigns an
	 * ActivityResultHandler to the popup.
	 */
	public final void showStreamTypePopup(View view) {
		a6.j popup = new a6.j(this, view);
        new l.h_2(this).inflate(R.menu.menu_stream_type, (m.l_2) popup.u);
		popup.w = new ActivityResultHandler(this);
        m.v_2 helper = (m.v_2) popup.v;
        // When helper.b() is false, helper.e must be set or an IllegalStateException is thrown;
        // with e set, d(0, 0, false, false) is called.
        if (!helper.b()) {
            if (helper.e == null) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
            helper.d(0, 0, false, false);
        }
    }
}
