/*
 * Exception subtype for invalid media that only forwards its detail message to the parent
 * constructor.
 */
package media.video;

public final class InvalidMediaException extends ImageBackgroundRoundCornerLoader {

    public InvalidMediaException(String detailMessage) {
        super(detailMessage);
    }
}
