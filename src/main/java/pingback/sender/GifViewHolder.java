/*
 * Holds one analytics event's values as public mutable fields with no logic, so code that builds
 * or reads an event sets and reads these fields directly.
 */
package pingback.sender;

import com.giphy.sdk.analytics.models.enums.ActionType;
import com.giphy.sdk.analytics.models.enums.EventType;

public final class GifViewHolder {
    public EventType eventType;

    public String sessionId;

    public String userId;

    public String randomId;

    public String searchQuery;

    public String parentId;

    public String contentId;

    public ActionType actionType;

    public String placement;

    public int count;

    public String referrer;

    public String analyticsResponsePayload;

    public long timestamp;
}
