/*
 * The app's AppCompat activity: the root of its own activity bases, on the AppCompat stand-in
 * h.h_2 (result launchers, fragment manager). Screens that need nothing more extend it directly.
 */
package app.base;

import h.h_2;

public class AppCompatBaseActivity extends h_2 {
}
