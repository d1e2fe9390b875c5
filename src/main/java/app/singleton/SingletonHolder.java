/*
 * Keeps one shared SingletonHolder, created under the class lock on the first getInstance call;
 * the flag and the handler are plain fields.
 */
package app.singleton;

import pingback.settings.RetryTask;

public class SingletonHolder {
    public static boolean enabled;

    public RetryTask handler;

    public static SingletonHolder instance;

    public static SingletonHolder getInstance( ) {
        synchronized( SingletonHolder.class ) {
            if ( instance == null )
                instance = new SingletonHolder( );
        }
        return instance;
    }

}
