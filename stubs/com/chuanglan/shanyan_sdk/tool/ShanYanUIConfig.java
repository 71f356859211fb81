// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, a vendor SDK that no registry serves):
// the auth-page UI config and its builder: the builder takes every setting and drops it (no auth page opens).
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.config.AuthThemeConfig;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public class ShanYanUIConfig extends AuthThemeConfig {

    public static class Builder {

        public Builder setLogoHidden(boolean a0) {
            return this;
        }

        public Builder setNumberColor(int a0) {
            return this;
        }

        public Builder setNumberSize(int a0) {
            return this;
        }

        public Builder setNumFieldOffsetY(int a0) {
            return this;
        }

        public Builder setSloganTextColor(int a0) {
            return this;
        }

        public Builder setSloganOffsetY(int a0) {
            return this;
        }

        public Builder setLogBtnTextSize(int a0) {
            return this;
        }

        public Builder setLogBtnText(String a0) {
            return this;
        }

        public Builder setLogBtnTextColor(int a0) {
            return this;
        }

        public Builder setLogBtnImgPath(Drawable a0) {
            return this;
        }

        public Builder setLogBtnOffsetY(int a0) {
            return this;
        }

        public Builder setPrivacyTextSize(int a0) {
            return this;
        }

        public Builder setPrivacyText(String a0, String a1, String a2, String a3, String a4) {
            return this;
        }

        public Builder setAppPrivacyOne(String a0, String a1) {
            return this;
        }

        public Builder setAppPrivacyTwo(String a0, String a1) {
            return this;
        }

        public Builder setAppPrivacyColor(int a0, int a1) {
            return this;
        }

        public Builder setPrivacyOffsetBottomY(int a0) {
            return this;
        }

        public Builder Llllllllll(boolean a0) {
            return this;
        }

        public Builder setLoadingView(View a0) {
            return this;
        }

        public Builder f(boolean a0) {
            return this;
        }

        public Builder B(int a0) {
            return this;
        }

        public Builder setAuthBGImgPath(Drawable a0) {
            return this;
        }

        public Builder setUncheckedImgPath(Drawable a0) {
            return this;
        }

        public Builder setCheckedImgPath(Drawable a0) {
            return this;
        }

        public Builder setDialogTheme(boolean a0, int a1, int a2, int a3, int a4, boolean a5) {
            return this;
        }

        public Builder Llllllllllll(boolean a0) {
            return this;
        }

        public Builder addCustomView(View a0, boolean a1, boolean a2, ShanYanCustomInterface a3) {
            return this;
        }

        public Builder setLogoImgPath(Drawable a0) {
            return this;
        }

        public Builder setLogoWidth(int a0) {
            return this;
        }

        public Builder setLogoHeight(int a0) {
            return this;
        }

        public Builder setLogoOffsetY(int a0) {
            return this;
        }

        /**
         * Returns an empty config whatever was passed to the setters before it, whereas the SDK's
         * builder yields a config that holds the chosen auth-page settings.
         */
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
