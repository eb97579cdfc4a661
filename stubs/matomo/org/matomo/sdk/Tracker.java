// Stand-in for the Matomo Android SDK's tracker (org.matomo.sdk). The tracking server can't be
// had here, so tracked views stay in this tracker's queue, as if never dispatched; nothing is
// sent.
package org.matomo.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final String apiUrl;
    private final int siteId;
    private final String applicationBaseUrl;
    private final List<Map<String, String>> queue = new ArrayList<>();

    Tracker(String apiUrl, int siteId, String applicationBaseUrl) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
        this.applicationBaseUrl = applicationBaseUrl;
    }

    /**
     * Queues one tracking call; a "url" that is a path is put under the application base URL.
     */
    public synchronized void track(Map<String, String> params) {
        Map<String, String> call = new LinkedHashMap<>(params);
        String url = call.get("url");
        if (url != null && url.startsWith("/")) {
            call.put("url", applicationBaseUrl + url);
        }
        call.put("idsite", String.valueOf(siteId));
        queue.add(call);
    }
}
