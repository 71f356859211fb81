// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, a vendor SDK that no registry serves):
// the authorization-page theme. No auth page ever opens here, so a theme only has to be handed over.
package com.chuanglan.shanyan_sdk.config;

public class AuthThemeConfig {
}
