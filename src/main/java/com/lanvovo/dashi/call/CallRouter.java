/*
 * Builds the argument bundles for the two package screens and hands them to NavigationHelper by
 * route path.
 */
package com.lanvovo.dashi.call;

import android.os.Bundle;

import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

public class CallRouter {

    /**
     * 扩展套餐
     */
    public static void  navigateToVocPkg(String pkgId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_id",pkgId);

        NavigationHelper.navigateWithBundle("/call/voc_pkg", bundle);
    }

    /**
     * 通话套餐
     */
    public static void navigateToSetMeal(String teacherUid,int type) {
        Bundle bundle = new Bundle();
        // Here extra_id carries the teacher uid, while navigateToVocPkg puts the package id under
        // the same key; type travels under extra_index.
        bundle.putString("extra_id", teacherUid);
        bundle.putInt("extra_index", type);

        NavigationHelper.navigateWithBundle("/call/set_meal", bundle);
    }
}
