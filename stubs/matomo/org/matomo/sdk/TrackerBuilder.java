// Stand-in for the Matomo Android SDK's tracker setup (org.matomo.sdk): the tracking server,
// the site id and the application's base URL.
package org.matomo.sdk;

public class TrackerBuilder {

    private final String apiUrl;
    private final int siteId;
    private String applicationBaseUrl;

    public TrackerBuilder(String apiUrl, int siteId) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder(apiUrl, siteId);
    }

    public TrackerBuilder setApplicationBaseUrl(String applicationBaseUrl) {
        this.applicationBaseUrl = applicationBaseUrl;
        return this;
    }

    public Tracker build(Matomo matomo) {
        String baseUrl = applicationBaseUrl != null
                ? applicationBaseUrl : "https://" + matomo.getContext().getPackageName();
        return new Tracker(apiUrl, siteId, baseUrl);
    }
}
