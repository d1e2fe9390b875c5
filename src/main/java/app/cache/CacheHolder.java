/*
 * One static, shared raw HashMap, created with initial capacity zero.
 */
package app.cache;

import java.util.HashMap;

public abstract class CacheHolder {

    public static final HashMap cache = new HashMap<>(0);
}
