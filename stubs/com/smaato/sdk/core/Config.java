// Stand-in for the Smaato ad SDK, which no registry serves: the SDK's settings, which a stand-in
// that makes no network calls has no use for.
package com.smaato.sdk.core;

public class Config {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        public Builder setHttpsOnly(boolean httpsOnly) {
            return this;
        }

        public Config build() {
            return new Config();
        }
    }
}
