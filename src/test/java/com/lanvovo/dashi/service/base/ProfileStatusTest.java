/*
 * Checks that MaritalStatusEnum and WorkingStatusEnum map known codes to their labels, and that
 * codes 9 and -1, which match no entry, read as one shared fallback label.
 */
package com.lanvovo.dashi.service.base;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileStatusTest {

    @Test
    public void aStatusCodeTheAppDoesNotKnowReadsAsNotSet() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("已婚", MaritalStatusEnum.getTargetDesc(context, MaritalStatusEnum.MARRIED.getCode()));
        assertEquals("未选择", MaritalStatusEnum.getTargetDesc(context, MaritalStatusEnum.NO_SELECT.getCode()));
        assertEquals("未设置", MaritalStatusEnum.getTargetDesc(context, 9));
        assertEquals("未设置", WorkingStatusEnum.getTargetDesc(context, -1));
    }
}
