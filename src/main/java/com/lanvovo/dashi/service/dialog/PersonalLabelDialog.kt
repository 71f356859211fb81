package com.lanvovo.dashi.service.dialog

import android.view.LayoutInflater

/**
 * 个人标签弹窗 (service_dialog_personal_label); its adapter of the picked labels keeps the inflater
 * it builds the label views with.
 */
class PersonalLabelDialog
{
    class SelectedLabelAdapter
    {
        var mInflater: LayoutInflater? = null
    }
}
