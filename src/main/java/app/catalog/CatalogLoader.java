/*
 * Runs one fixed read against the repository's database on each call, chosen by the index given at
 * construction, so each instance is a single-purpose task that can be handed to an executor. The
 * index decides the result type: per-category count maps (0, 12 and the default), plain row counts
 * (1, 11, 13), or lists of rows built by the repository's read helpers. Most branches catch every
 * exception and return whatever they had collected, so a failed query gives an empty or partial
 * result instead of throwing.
 */
package app.catalog;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * A callable class which runs one of several catalog queries
 * against the stream database, selected by the index
 */
public final class CatalogLoader implements Callable {

    /**
     * Values 0 to 14 have their own branches; every other value, including negatives, falls
     * through to the live-stream count map.
     */
    public final int index;
    /**
     * Provides both the database and the converters that turn a cursor row into an object; it is
     * only used inside call().
     */
    public final StreamRepository repository;

    public CatalogLoader(StreamRepository repository, int index) {
        this.index = index;
        this.repository = repository;
    }

    @Override
    public final Object call() {
        // Each branch returns a different type behind Object, so a caller has to know which index
        // it asked for before casting the result.
        switch (index) {
            case 0: {
                StreamRepository streamRepository = this.repository;
                HashMap<String, Integer> hashMap = new HashMap<>();
                // Count per category plus an 'all' total
                try {
                    // Try-with-resources closes the cursor even when reading a row throws; the
                    // outer catch then drops the error and the map keeps the rows read so far.
                    try (Cursor cursor = streamRepository.database.rawQueryCursor("SELECT category_id AS id, COUNT(*) AS c FROM vod_streams GROUP BY category_id UNION SELECT 'all' AS id, COUNT(*) AS c FROM vod_streams;")) {
                        while (cursor.moveToNext()) {
                            // Example: VOD rows in category "5" (3 rows) and "7" (2 rows) give
                            // {"5"=3, "7"=2, "all"=5}. A NULL category_id forms its own group and
                            // becomes a null key.
                            hashMap.put(cursor.getString(cursor.getColumnIndex("id")), cursor.getInt(cursor.getColumnIndex("c")));
                        }
                    }
                } catch (Exception ignored) {
                }
                return hashMap;
            }
            case 1:
                // A null condition counts every row of live_streams.
                return this.repository.database.countRows("live_streams", null);

            case 2: {
                ArrayList arrayList;

                StreamRepository streamRepository = this.repository;
                arrayList = new ArrayList<>();
                try {
                    // Reads the whole VOD table with no ordering, so the list follows cursor
                    // order.
                    try (Cursor cursor = streamRepository.database.rawQueryCursor("SELECT * FROM vod_streams")) {
                        while (cursor.moveToNext()) {
                            arrayList.add(streamRepository.readVodStream(cursor));
                        }
                    }
                } catch (Exception e) {
                    // Returning here gives the same result as falling through: the rows read
                    // before the failure.
                    return arrayList;
                }

                return arrayList;
            }
            case 3: {
                StreamRepository streamRepository = this.repository;
                ArrayList arrayList = new ArrayList<>();
                try {
                    // Only the 100 most recently modified series, newest first.
                    try (Cursor cursor = streamRepository.database.rawQueryCursor("SELECT * FROM series ORDER BY last_modified DESC LIMIT 100")) {
                        while (cursor.moveToNext()) {
                            arrayList.add(StreamRepository.readSeries(cursor));
                        }
                    }
                } catch (Exception ignored) {
                }
                return arrayList;
            }
            case 4: {
                StreamRepository streamRepository = this.repository;
                ArrayList arrayList = new ArrayList<>();
                try {
                    // The full series table, unsorted, unlike the limited list in case 3.
                    try (Cursor cursor = streamRepository.database.rawQueryCursor("SELECT * FROM series")) {
                        while (cursor.moveToNext()) {
                            arrayList.add(StreamRepository.readSeries(cursor));
                        }
                    }
                } catch (Exception ignored) {
                }
                return arrayList;
            }
            case 5: {
                StreamRepository streamRepository = this.repository;
                ArrayList arrayList = new ArrayList<>();
                try {
                    // Every live stream, converted row by row with no filter or ordering.
                    try (Cursor cursor = streamRepository.database.rawQueryCursor("SELECT * FROM live_streams")) {
                        while (cursor.moveToNext()) {
                            arrayList.add(streamRepository.readLiveStream(cursor));
                        }
                    }
                } catch (Exception ignored) {
                }
                return arrayList;
            }
            case 6: {
                StreamRepository streamRepository = this.repository;
                ArrayList arrayList = new ArrayList<>();
                // Categories share one table and are told apart by the type column; this class
                // queries the values 'live', 'series' and 'vod'.
                try (Cursor cursor = streamRepository.database.rawQueryCursor("SELECT * FROM categories WHERE type = 'live'")) {
                    while (cursor.moveToNext()) {
                        arrayList.add(StreamRepository.readCategory(cursor));
                    }
                }
                return arrayList;
            }
            case 7: {
                StreamRepository streamRepository = this.repository;
                ArrayList arrayList = new ArrayList<>();
                try {
                    // The 100 newest live streams by their added value, newest first.
                    try (Cursor cursor = streamRepository.database.rawQueryCursor("SELECT * FROM live_streams ORDER BY added DESC LIMIT 100")) {
                        while (cursor.moveToNext()) {
                            arrayList.add(streamRepository.readLiveStream(cursor));
                        }
                    }
                } catch (Exception e) {
                }
                return arrayList;
            }
            case 8: {
                ArrayList arrayList;

                StreamRepository streamRepository = this.repository;
                arrayList = new ArrayList<>();
                try {
                    // The VOD counterpart of case 7: the 100 most recently added VOD streams.
                    try (Cursor cursor = streamRepository.database.rawQueryCursor("SELECT * FROM vod_streams ORDER BY added DESC LIMIT 100")) {
                        while (cursor.moveToNext()) {
                            arrayList.add(streamRepository.readVodStream(cursor));
                        }
                    }
                } catch (Exception e) {
                    return arrayList;
                }

                return arrayList;
            }
            case 9: {
                StreamRepository streamRepository = this.repository;
                ArrayList categories;
                categories = new ArrayList<>();
                // Live categories that contain at least one channel with an archive
                try (Cursor cursor = streamRepository.database.rawQueryCursor("SELECT * FROM categories WHERE type = 'live' AND category_id IN (SELECT DISTINCT(category_id) FROM live_streams WHERE tv_archive > 0)")) {
                    // A category is returned once, however many of its channels have archives,
                    // because the subquery only tests membership.
                    while (cursor.moveToNext()) {
                        categories.add(StreamRepository.readCategory(cursor));
                    }
                } catch (Exception e) {
                }
                return categories;
            }
            case 10: {
                StreamRepository streamRepository = this.repository;
                ArrayList categories;
                categories = new ArrayList<>();
                // Series categories, read the same way as the live categories in case 6.
                try (Cursor cursor = streamRepository.database.rawQueryCursor("SELECT * FROM categories WHERE type = 'series'")) {
                    while (cursor.moveToNext()) {
                        categories.add(StreamRepository.readCategory(cursor));
                    }
                } catch (Exception e) {
                }
                return categories;
            }
            case 11:
                // Total number of rows in the series table.
                return this.repository.database.countRows("series", null);

            case 12: {
                StreamRepository streamRepository = this.repository;
                HashMap<String, Integer> hashMap = new HashMap<>();
                // Same shape as case 0 but over the series table, so the "all" entry holds the
                // total number of series.
                try {
                    try (Cursor cursor = streamRepository.database.rawQueryCursor("SELECT category_id AS id, COUNT(*) AS c FROM series GROUP BY category_id UNION SELECT 'all' AS id, COUNT(*) AS c FROM series;")) {
                        while (cursor.moveToNext()) {
                            hashMap.put(cursor.getString(cursor.getColumnIndex("id")), cursor.getInt(cursor.getColumnIndex("c")));
                        }
                    }
                } catch (Exception ignored) {
                }
                return hashMap;
            }
            case 13:
                // Total number of rows in the VOD table.
                return this.repository.database.countRows("vod_streams", null);

            case 14: {
                StreamRepository streamRepository = this.repository;
                ArrayList arrayList = new ArrayList<>();
                // VOD categories; a query failure here returns an empty or partial list.
                try (Cursor cursor = streamRepository.database.rawQueryCursor("SELECT * FROM categories WHERE type = 'vod'")) {
                    while (cursor.moveToNext()) {
                        arrayList.add(StreamRepository.readCategory(cursor));
                    }
                } catch (Exception ignored) {
                }
                return arrayList;
            }
            default: {
                StreamRepository streamRepository = this.repository;
                HashMap<String, Integer> hashMap = new HashMap<>();
                // Default branch: per-category counts of live streams plus the "all" total, built
                // the same way as case 0.
                try {
                    try (Cursor cursor = streamRepository.database.rawQueryCursor("SELECT category_id AS id, COUNT(*) AS c FROM live_streams GROUP BY category_id UNION SELECT 'all' AS id, COUNT(*) AS c FROM live_streams;")) {
                        while (cursor.moveToNext()) {
                            String id = cursor.getString(cursor.getColumnIndex("id"));
                            Integer count = cursor.getInt(cursor.getColumnIndex("c"));
                            hashMap.put(id, count);

                        }
                    }
                } catch (Exception ignored) {
                }
                return hashMap;
            }
        }
    }
}
