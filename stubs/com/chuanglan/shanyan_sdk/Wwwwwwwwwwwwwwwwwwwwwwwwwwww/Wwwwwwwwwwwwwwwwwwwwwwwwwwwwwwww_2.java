// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, a vendor SDK that no registry serves):
// the auth-page UI config and its builder under their obfuscated names: the builder takes every setting and drops it (no auth page opens).
package com.chuanglan.shanyan_sdk.Wwwwwwwwwwwwwwwwwwwwwwwwwwww;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.config.AuthThemeConfig;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 extends AuthThemeConfig {

    public static class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww {

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Xxxxxxxxxx(boolean a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Cccccc(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Ccccc(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Ccccccccc(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww z(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww x(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Uuu(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Uuuuuu(String a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Uuuu(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Uuuuuuuuuu(Drawable a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Uuuuuuu(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww j(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww g(String a0, String a1, String a2, String a3, String a4) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Oooooo(String a0, String a1) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Oooooooo(String a0, String a1) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Ooooooooo(int a0, int a1) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww a(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Llllllllll(boolean a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Uuuuuuuuuuuu(View a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww f(boolean a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww B(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Ooooo(Drawable a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww E(Drawable a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Llllll(Drawable a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Llll(boolean a0, int a1, int a2, int a3, int a4, boolean a5) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Llllllllllll(boolean a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Sss(View a0, boolean a1, boolean a2, ShanYanCustomInterface a3) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Xxxxxxxxx(Drawable a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Xxxxx(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Xxxxxxxxxxx(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Xxxxxx(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Ooooooooooo() {
            return new Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2();
        }
    }
}
