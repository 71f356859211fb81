package com.lanvovo.dashi.relax.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvovo.dashi.relax.main.model.RelaxMainModel

/**
 * The relax main page's state: the content for the current hour and the page shown (0 = the
 * first page, set again when the background video has started).
 */
class RelaxMainViewModel : ViewModel() {
    val mainLiveData = MutableLiveData<RelaxMainModel>()
    val pageIndexLiveData = MutableLiveData<Int>()
}
