/*
 * Dialog that shows one question title at a time from a list set through showQuestions. The switch
 * button advances to the next index through showQuestion, which wraps the index around the list's
 * size and keeps the shown index in current. The window is full width and as tall as its content.
 * showQuestions only stores the list, so nothing appears until showQuestion is called.
 */
package com.lanvovo.dashi.home.composition.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.composition.model.FunnyQuestInfoModel
import com.lanvovo.dashi.home.databinding.HomeDialogFunnyQuestionDialogBinding

/**
 * The fun-question picker: the questions the server gave, one shown at a time; the switch button
 * moves on to the next.
 */
class FunnyQuestionDialog(context: Context, lifecycleOwner: LifecycleOwner) : com.talvavan.lingjidashi.base.lib.view.BaseDialog(context, lifecycleOwner) {

    var binding: HomeDialogFunnyQuestionDialogBinding? = null
    var questions: List<FunnyQuestInfoModel>? = null
    private var current = 0

    override fun getLayoutId(): Int = R.layout.home_dialog_funny_question_dialog

    override fun computeSize(widthPixels: Int, heightPixels: Int): IntArray =
        intArrayOf(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

    override fun onBindView(viewRoot: View) {
        binding = HomeDialogFunnyQuestionDialogBinding.bind(viewRoot)
        // Binding is assigned here, so the click handler and showQuestion can only update the
        // title after onBindView.
        binding!!.tvSwitch.setOnClickListener { showQuestion(current + 1) }
    }

    override fun onPrepare() {
    }

    override fun onLoadData() {
    }

    fun showQuestions(list: List<FunnyQuestInfoModel>) {
        questions = list
    }

    fun showQuestion(index: Int) {
        // With no list, or an empty one, the call returns and current keeps its value.
        val list = questions ?: return
        if (list.isEmpty()) return
        // The index wraps around. With 3 questions, tapping switch at index 2 calls
        // showQuestion(3), which sets current to 3 % 3 = 0.
        current = index % list.size
        // binding is null before onBindView, so an earlier call updates current but not the title.
        binding?.tvTitle?.text = list[current].questionName
    }

    fun startAutoPlay() {
    }
}
