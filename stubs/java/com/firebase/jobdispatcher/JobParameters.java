// Stand-in for FirebaseJobDispatcher's JobParameters (com.firebase:firebase-jobdispatcher), which
// Maven Central doesn't serve; it is not the library.
package com.firebase.jobdispatcher;

public final class JobParameters {

    private final String tag;

    JobParameters(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
