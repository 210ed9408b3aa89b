/* Stand-in for AppCompat ListPopupWindow (app.popup.PopupListWindow): dropDownList its list. Plain. */
package app.popup;

public class PopupListWindow {
    public PopupDropDownList dropDownList;
}
