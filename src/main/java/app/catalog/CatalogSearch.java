/*
 * Runs one text or category lookup against the database on each call, chosen by the index. Search
 * text is inserted directly into the SQL, so every value goes through the quote-escaping helper
 * first. The list branches swallow exceptions and return the rows gathered so far. Any index other
 * than 0 to 5 returns a Boolean that says whether the category with that id is flagged adult.
 */
package app.catalog;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * A callable class which searches the database by name or category,
 * selected by the index, or checks whether a category is adult
 */
public final class CatalogSearch implements Callable {

    /**
     * 0 to 2 are name searches over VOD, series and live; 3 and 4 filter by category; 5 lists
     * archived channels; anything else is the adult-category check.
     */
    public final int index;
    /**
     * Holds a name fragment for indexes 0 to 2 and a category id for the others.
     */
    public final String query;
    public final StreamRepository repository;

    public CatalogSearch(StreamRepository repository, String query, int index) {
        this.index = index;
        this.repository = repository;
        this.query = query;
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeQuotes(String value) {
        // Example: it's becomes it''s. A null value stays null and is concatenated into the SQL as
        // the text "null".
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public final Object call() {
        switch (index) {
            case 0: {
                StreamRepository repository = this.repository;
                ArrayList arrayList = new ArrayList();
                try {
                    // Matches the escaped text anywhere in the name. NULL <> 1 is not true in SQL,
                    // so rows whose is_adult is NULL are excluded along with flagged rows.
                    try (Cursor cursor = repository.database.rawQueryCursor("SELECT * FROM vod_streams WHERE name LIKE '%" + escapeQuotes(query) + "%' AND is_adult <> 1 ")) {
                        while (cursor.moveToNext()) {
                            arrayList.add(repository.readVodStream(cursor));
                        }
                    }
                } catch (Exception e) {
                }
                return arrayList;
            }
            case 1: {
                StreamRepository repository = this.repository;
                ArrayList arrayList = new ArrayList();
                try {
                    // Unlike the VOD and live searches, series are not filtered by is_adult.
                    try (Cursor cursor = repository.database.rawQueryCursor("SELECT * FROM series WHERE name LIKE '%" + escapeQuotes(query) + "%' ")) {
                        while (cursor.moveToNext()) {
                            arrayList.add(StreamRepository.readSeries(cursor));
                        }
                    }
                } catch (Exception e) {
                }
                return arrayList;
            }
            case 2: {
                StreamRepository repository = this.repository;
                ArrayList arrayList = new ArrayList();
                try {
                    try (Cursor cursor = repository.database.rawQueryCursor("SELECT * FROM live_streams WHERE name LIKE '%" + escapeQuotes(query) + "%' AND is_adult <> 1 ")) {
                        while (cursor.moveToNext()) {
                            arrayList.add(repository.readLiveStream(cursor));
                        }
                    }
                } catch (Exception e) {
                }
                return arrayList;
            }
            case 3: {
                StreamRepository repository = this.repository;
                ArrayList arrayList = new ArrayList();
                try {
                    try (Cursor cursor = repository.database.rawQueryCursor("SELECT * FROM vod_streams")) {
                        while (cursor.moveToNext()) {
                            String categoryId = cursor.getString(cursor.getColumnIndex("category_id"));
                            // The category filter runs in Java over the whole table with an exact,
                            // case-sensitive string match; a null query and a row without a
                            // category match nothing.
                            if (categoryId != null && categoryId.equals(query)) {
                                arrayList.add(repository.readVodStream(cursor));
                            }
                        }
                    }
                } catch (Exception e) {
                }
                return arrayList;
            }
            case 4: {
                StreamRepository repository = this.repository;
                ArrayList arrayList = new ArrayList();
                try {
                    try (Cursor cursor = repository.database.rawQueryCursor("SELECT * FROM live_streams")) {
                        while (cursor.moveToNext()) {
                            String categoryId = cursor.getString(cursor.getColumnIndex("category_id"));
                            if (categoryId != null && categoryId.equals(query)) {
                                arrayList.add(repository.readLiveStream(cursor));
                            }
                        }
                    }
                } catch (Exception e2) {
                }
                return arrayList;
            }

            case 5: {
                StreamRepository repository = this.repository;

                // Example: query "12" appends "AND category_id = '12'"; a null or blank query adds
                // nothing, so all archived channels are returned.
                String categoryFilter = query != null && !query.trim().isEmpty() ? "AND category_id = '" + escapeQuotes(query) + "'" : "";
                ArrayList arrayList = new ArrayList();
                try {
                    try (Cursor cursor = repository.database.rawQueryCursor("SELECT * FROM live_streams WHERE tv_archive > 0 " + categoryFilter)) {
                        while (cursor.moveToNext()) {
                            arrayList.add(repository.readLiveStream(cursor));
                        }
                    }
                } catch (Exception e) {
                }
                return arrayList;
            }
            default:
                // True when at least one category row with this id has is_adult = 1; the boolean
                // is boxed because call() returns Object.
                return this.repository.database.countRows("categories", "category_id = '" + escapeQuotes(this.query) + "' AND is_adult = 1") > 0;
        }
    }
}
