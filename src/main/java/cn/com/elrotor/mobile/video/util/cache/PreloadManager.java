/*
 * Keeps a table of list positions and their URLs, and runs short preload reads on a single
 * background thread. resumePreload submits reads for the pages just ahead in the swipe direction,
 * skipping URLs that are already done or in flight. pausePreload sets paused, which ends every
 * running read at its next chunk, and cancels the far ones. URLs that finish go into done, which
 * nothing here ever removes, so a finished URL is never submitted again.
 */
package cn.com.elrotor.mobile.video.util.cache;

import android.content.Context;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Fetches ahead the start (PRELOAD_BYTES) of the videos next to the one playing in a swiped list,
 * in the direction the user swipes; while the list is dragged no fetch runs. Pages add their video
 * when they are made (addPreloadTask) and drop it when they go (removePreloadTask).
 */
public class PreloadManager {
    private static final int PRELOAD_LENGTH = 2;
    /**
     * 512 × 1024 = 524288 bytes.
     */
    private static final int PRELOAD_BYTES = 512 * 1024;
    private static PreloadManager instance;

    /**
     * A single thread, so preloads run one after another in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Maps a page position to its video URL; running and done are keyed by URL instead.
     */
    private final Map<Integer, String> urls = new ConcurrentHashMap<>();
    private final Map<String, Future<?>> running = new ConcurrentHashMap<>();
    private final Map<String, Boolean> done = new ConcurrentHashMap<>();
    /**
     * Set by the list on each pause or resume, and read by the worker thread inside preload's
     * loop.
     */
    private boolean paused;

    private PreloadManager() {
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager();
        }
        return instance;
    }

    /**
     * A later page at the same position replaces the earlier URL. Null or empty URLs are ignored.
     */
    public void addPreloadTask(String url, int position) {
        if (url != null && !url.isEmpty()) {
            urls.put(position, url);
        }
    }

    public void removePreloadTask(int position) {
        // Dropping a page also cancels its read if one is running.
        String url = urls.remove(position);
        if (url != null) {
            cancel(url);
        }
    }

    /**
     * Stops the preloads further than PRELOAD_LENGTH from the current position while the list
     * moves.
     */
    public void pausePreload(int position, boolean isReverseScroll) {
        // paused ends the loop of every running read, near ones included. Reads that had not
        // reached PRELOAD_BYTES are not marked done, so the next resume submits them again.
        paused = true;
        for (Map.Entry<Integer, String> task : urls.entrySet()) {
            if (!near(position, task.getKey(), isReverseScroll)) {
                cancel(task.getValue());
            }
        }
    }

    /**
     * Preloads the videos within PRELOAD_LENGTH of the current position in the swipe direction.
     */
    public void resumePreload(int position, boolean isReverseScroll) {
        paused = false;
        for (Map.Entry<Integer, String> task : urls.entrySet()) {
            String url = task.getValue();
            // Each URL has at most one read in flight: running is checked and filled here and
            // emptied in preload's finally block.
            if (near(position, task.getKey(), isReverseScroll) && !done.containsKey(url) && !running.containsKey(url)) {
                running.put(url, executor.submit(() -> preload(url)));
            }
        }
    }

    public void removeAllPreloadTask() {
        for (String url : urls.values()) {
            cancel(url);
        }
        // Finished URLs stay in done, so they aren't fetched again if their pages are added back.
        urls.clear();
    }

    private static boolean near(int current, int position, boolean isReverseScroll) {
        // Going forward from 5, pages 6 and 7 are near; going in reverse from 5, pages 4 and 3
        // are. Distance 0, the page playing now, is never preloaded.
        int distance = isReverseScroll ? current - position : position - current;
        return distance > 0 && distance <= PRELOAD_LENGTH;
    }

    private void cancel(String url) {
        Future<?> task = running.remove(url);
        if (task != null) {
            // true interrupts the worker thread, which preload's loop checks between chunks.
            task.cancel(true);
        }
    }

    private void preload(String url) {
        try (InputStream in = new URL(url).openStream()) {
            byte[] buffer = new byte[8192];
            int total = 0;
            int n;
            // Each pass reads up to 8192 bytes into a reused buffer; none of the data is kept. The
            // loop ends on pause, interrupt, end of stream, or reaching PRELOAD_BYTES; the last
            // read can pass that limit by less than 8192 bytes.
            while (!paused && !Thread.currentThread().isInterrupted() && total < PRELOAD_BYTES && (n = in.read(buffer)) > 0) {
                total += n;
            }
            // && binds tighter than ||. A URL is marked done when the full length was read, or
            // when something was read and the list isn't paused, as with a file shorter than
            // PRELOAD_BYTES read to its end. A read cut short by a pause is not marked done.
            if (total >= PRELOAD_BYTES || total > 0 && !paused) {
                done.put(url, true);
            }
        } catch (Exception e) {
            // not preloaded: the player loads it when it plays
        } finally {
            // Always cleared, even after an error, so resumePreload can submit the URL again.
            running.remove(url);
        }
    }
}
