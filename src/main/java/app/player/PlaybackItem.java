/*
 * One playable entry of the players: id, title, stream URLs and poster, the position and duration
 * in seconds that the player keeps up to date, and text extras such as "CategoryId", "Season" and
 * "Episode". Serializable, because it travels in the player's Intent.
 */
package app.player;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlaybackItem implements Serializable {
    public String id;
    public String title;
    public ArrayList<String> urls = new ArrayList<>();
    public String posterUrl;
    public long position;
    public long duration;
    public HashMap<String, String> extras = new HashMap<>();

    public PlaybackItem(String id, String title, List<String> urls) {
        this.id = id;
        this.title = title;
        if (urls != null) {
            this.urls.addAll(urls);
        }
    }

    public PlaybackItem(String id, String title, String url) {
        this.id = id;
        this.title = title;
        this.urls.add(url);
    }

    /** The first URL that is not blank, or null. */
    public String getUrl() {
        for (String url : urls) {
            if (url != null && !url.trim().isEmpty()) {
                return url;
            }
        }
        return null;
    }

    public void put(String key, String value) {
        extras.put(key, value);
    }

    public String get(String key) {
        return extras.get(key);
    }
}
