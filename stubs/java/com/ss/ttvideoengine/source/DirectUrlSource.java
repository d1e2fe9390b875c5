// Stand-in for the ByteDance video-on-demand player SDK (not served by Maven Central): only the
// members this app calls. No media is decoded; the player keeps its state and reports it to its
// callback.
package com.ss.ttvideoengine.source;

import java.util.ArrayList;
import java.util.List;

/** A play source given by plain URLs. */
public class DirectUrlSource {
    public final List<UrlItem> items;

    private DirectUrlSource(List<UrlItem> items) {
        this.items = items;
    }

    public static class UrlItem {
        public final String url;
        public final String encodeType;

        private UrlItem(String url, String encodeType) {
            this.url = url;
            this.encodeType = encodeType;
        }

        public static class Builder {
            private String url;
            private String encodeType;

            public Builder setUrl(String value) { url = value; return this; }
            public Builder setEncodeType(String value) { encodeType = value; return this; }
            public UrlItem build() { return new UrlItem(url, encodeType); }
        }
    }

    public static class Builder {
        private final List<UrlItem> items = new ArrayList<>();

        public Builder addItem(UrlItem item) { items.add(item); return this; }
        public DirectUrlSource build() { return new DirectUrlSource(items); }
    }
}
