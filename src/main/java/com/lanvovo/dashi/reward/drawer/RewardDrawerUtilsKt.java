/*
 * Declares a static attachActions entry point taking a RewardDrawerActions.
 */
package com.lanvovo.dashi.reward.drawer;

public final class RewardDrawerUtilsKt {


public static void attachActions(RewardDrawerActions listener){

}
}
