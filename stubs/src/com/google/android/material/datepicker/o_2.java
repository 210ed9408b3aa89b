/* Stand-in for a Material date-picker class (obfuscated name com.google.android.material.datepicker.o_2). Plain. */
package com.google.android.material.datepicker;

public class o_2 {
    public void Q() {
    }
}
