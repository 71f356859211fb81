/*
 * Carries IM client settings, an app id and a debug flag, created only through the chained
 * Builder. build() copies the fields without checks, so an unset app id stays 0 and an unset debug
 * flag stays false.
 */
package com.lanvovo.dashi.livestream.config;

public class ImClientOptions implements com.lanvovo.dashi.livestream.config.ImOptions.ClientOptions {

    public static Builder builder(){
        return new Builder();
    }

    private int appId;
    private boolean debug;

    private ImClientOptions(Builder builder){
        appId = builder.appId;
        debug = builder.debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public int getAppId() {
        return appId;
    }

    public static class Builder{

        private boolean debug;
        private int appId;

        public Builder setDebug(boolean debug){
            this.debug = debug;
            return this;
        }

        public Builder setAppId(int appId){
            this.appId = appId;
            return this;
        }

        public ImClientOptions build(){
            return new ImClientOptions(this);
        }
    }
}
