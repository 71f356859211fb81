// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, a vendor SDK that no registry serves):
// the dialog-style auth-page UI config and its builder under their obfuscated names: the builder takes every setting and drops it (no auth page opens).
package com.chuanglan.shanyan_sdk.Wwwwwwwwwwwwwwwwwwwwwwwwwww;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.config.AuthThemeConfig;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 extends AuthThemeConfig {

    public static class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Zzzzzzzzzz(boolean a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Mmmmmm(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Mmmmm(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Mmmmmmmmm(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 P(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 N(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Xxx(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Xxxxxx(String a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Xxxx(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Xxxxxxxxxx(Drawable a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Xxxxxxx(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 y(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 v(String a0, String a1, String a2, String a3, String a4) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Lllllll(String a0, String a1) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Lllllllll(String a0, String a1) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Llllllllll(int a0, int a1) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 n(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 R(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Llllll(Drawable a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Uuuuuuuuuuu(boolean a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Uu(View a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 s(boolean a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 U(Drawable a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Uuuuuuu(Drawable a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Uuuuu(boolean a0, int a1, int a2, int a3, int a4, boolean a5) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Lll(boolean a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Oooo(View a0, boolean a1, boolean a2, ShanYanCustomInterface a3) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Zzzzzzzzz(Drawable a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Zzzzz(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Zzzzzzzzzzz(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Zzzzzz(int a0) {
            return this;
        }

        public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Llllllllllll() {
            return new Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2();
        }
    }
}
