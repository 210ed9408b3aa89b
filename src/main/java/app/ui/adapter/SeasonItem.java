/* One season chip of the seasons grid: key is the season number the episode map uses, title its label. */
package app.ui.adapter;

public final class SeasonItem {
    public String key;
    public String title;
}
