/* Stand-in for a Material time-picker class (obfuscated name com.google.android.material.timepicker.e_2). Plain. */
package com.google.android.material.timepicker;

public class e_2 {
    public void m() {
    }
}
