/*
 * Static holders for a session name and alias, plus a MediaSourceProvider built with arguments 7
 * and 0.
 */
package app.session;

import app.image.encode.MediaSourceProvider;

public abstract class SessionGlobals {
   public static String sessionName;
   public static String sessionAlias;
   public static final MediaSourceProvider clearSessionAction = new MediaSourceProvider(7, 0);
}
