package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config's settings: it fetches each time, as interval 0 asks. */
public class FirebaseRemoteConfigSettings {
    public static class Builder {
        /**
         * The interval is ignored in this stub.
         */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
