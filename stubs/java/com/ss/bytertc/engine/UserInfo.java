// Stand-in for the ByteDance RTC engine (not served by Maven Central): only the members this app calls.
// The engine itself is not rebuilt; this lets the code compile and run without it.
package com.ss.bytertc.engine;

public class UserInfo {
    private final String uid;
    private final String extraInfo;

    public UserInfo(String uid, String extraInfo) {
        this.uid = uid;
        this.extraInfo = extraInfo;
    }

    public String getUid() {
        return uid;
    }
}
