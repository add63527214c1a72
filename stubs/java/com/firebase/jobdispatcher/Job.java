// Stand-in for FirebaseJobDispatcher's Job (com.firebase:firebase-jobdispatcher), which Maven
// Central doesn't serve; it is not the library. It holds only the members the app calls.
package com.firebase.jobdispatcher;

public final class Job {

    final Class<? extends JobService> service;
    final String tag;

    private Job(Builder builder) {
        service = builder.service;
        tag = builder.tag;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Scheduling a tag again replaces its job here in any case. */
        public Builder setReplaceCurrent(boolean replaceCurrent) {
            return this;
        }

        /** Jobs run once here. */
        public Builder setRecurring(boolean recurring) {
            return this;
        }

        /** Jobs live as long as the app's process here. */
        public Builder setLifetime(int lifetime) {
            return this;
        }

        public Job build() {
            return new Job(this);
        }
    }
}
