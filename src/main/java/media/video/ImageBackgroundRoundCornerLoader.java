/*
 * A checked exception carrying an optional detail message and cause; the constructors that take a
 * message also pass it to a helper alongside a must-not-be-empty text, while the no-argument
 * constructor leaves the message null.
 */
package media.video;

import VIzVEepdXH.sQI5AhDc1Wva76zV0qbBDe;

public class ImageBackgroundRoundCornerLoader extends Exception {
    
    public ImageBackgroundRoundCornerLoader(String str) {
        super(str);
        sQI5AhDc1Wva76zV0qbBDe.orumvmmNPbU9EJjd0w4EnWhA("Detail message must not be empty", str);
    }

    public ImageBackgroundRoundCornerLoader(String str, Throwable th) {
        super(str, th);
        sQI5AhDc1Wva76zV0qbBDe.orumvmmNPbU9EJjd0w4EnWhA("Detail message must not be empty", str);
    }

    public ImageBackgroundRoundCornerLoader() {}

}
