/*
 * Decides whether a title counts as adult content by lower-casing it and checking it against two
 * fixed keyword lists, and lets the application post a delayed task on a Handler. The allowed list
 * is checked before the adult list, so an allowed match always wins.
 */
package app.catalog;

import android.app.Application;
import android.os.Handler;

import java.util.Locale;

import l6.DelayedTask;
import app.service.EpgService;

/**
 * Base application class with a keyword based check for adult titles.
 */
public abstract class AdultFilterApp extends Application {

    /**
     * Matched as plain substrings, so a short keyword such as "hot" also matches when it appears
     * inside a longer word.
     */
    public static final String[] adultKeywords = {"adult", "xxx", "x x x", "x-rated","x rated",
            "erotic", "porn", "+18", "18+", "18 plus", "mature", "hot", "redlight", "red light",
            "playboy", "penthouse", "hustler", "brazzers", "reality kings", "vivid",
            "nightshow", "night show", "sex", "blue film", "spice", "erotik", "er\u00f3tico",
            "nsfw","nude", "naked", "xnxx", "pornhub", "xvideos", "onlyfans"};

           public static final String[] allowedKeywords = {"hotstar"};

    public EpgService epgService;

       /**
        * Null or blank titles return false. Otherwise the trimmed, lower-cased title is compared
        * by substring, for example "Hot Movies" gives "hot movies", which contains "hot" and
        * returns true.
        */
       public static boolean isAdultTitle(String title) {
        if (title == null || title.trim().isEmpty()) return false;

        String lowerTitle = title.toLowerCase(Locale.ROOT).trim();

        // First check if title contains any allowed keywords (priority check)
        for (String allowed : allowedKeywords) {
            // The only allowed keyword itself contains the adult keyword "hot", so this check must
            // run first or every title containing it would be flagged.
            if (lowerTitle.contains(allowed.toLowerCase())) {
                return false;
            }
        }

        // Then check for adult keywords
        for (String keyword : adultKeywords) {
            if (lowerTitle.contains(keyword.toLowerCase())) {

                return true;
            }
        }
        return false;
    }

    public final void scheduleDelayedTask() {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one; the task runs about one second later.
        new Handler().postDelayed(new DelayedTask(8, this), 1000L);
    }

}
