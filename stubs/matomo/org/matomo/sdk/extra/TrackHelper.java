// Stand-in for the Matomo Android SDK's tracking builder (org.matomo.sdk.extra): a screen view
// with its title and custom variables, handed to a tracker by with().
package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackHelper {

    private TrackHelper() {
    }

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Screen screen(String path) {
        return new Screen(path);
    }

    public static class Screen {

        private final String path;
        private String title;
        private final Map<Integer, String[]> variables = new LinkedHashMap<>();

        Screen(String path) {
            this.path = path;
        }

        public Screen title(String title) {
            this.title = title;
            return this;
        }

        /**
         * Sets the custom variable in slot index (1 and up) to name and value.
         */
        public Screen variable(int index, String name, String value) {
            variables.put(index, new String[]{name, value});
            return this;
        }

        public void with(Tracker tracker) {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("url", path == null ? null : (path.startsWith("/") ? path : "/" + path));
            params.put("action_name", title != null ? title : path);
            for (Map.Entry<Integer, String[]> variable : variables.entrySet()) {
                // The library sends screen custom variables together as one JSON value under cvar;
                // this stub puts each in its own cvarN parameter as name=value.
                params.put("cvar" + variable.getKey(), variable.getValue()[0] + "=" + variable.getValue()[1]);
            }
            tracker.track(params);
        }
    }
}
