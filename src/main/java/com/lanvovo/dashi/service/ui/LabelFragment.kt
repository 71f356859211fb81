/*
 * Shows a list of labels as selectable tags in a flow layout and reports each toggle to a
 * listener. The parent name and the label list arrive as fragment arguments and are read in
 * onLoadData. updateLabelList can later swap the list by installing a fresh adapter. Each tag's
 * click handler checks and changes a selection count held in SelectionState rather than in the
 * adapter, which caps selections at 10. Before handing the label to the listener, the fragment
 * stamps it with parentTagName.
 */
package com.lanvovo.dashi.service.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.lanvovo.dashi.service.R
import com.lanvovo.dashi.service.SelectionState
import com.lanvovo.dashi.service.login.model.LabelBean
import com.talvavan.base.ext.showToast
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout
import java.io.Serializable

class LabelFragment : BaseLingJiFragment() {

    var subTagList: MutableList<LabelBean>? = null
    var onLabelSelectedListener: OnLabelSelectedListener? = null
    private val labelList = mutableListOf<String>()
    var parentTagName = ""
    /**
     * The view is looked up on every read, so this only works while the fragment has a view,
     * because requireView throws otherwise.
     */
    private val tfl_label: TagFlowLayout get() = requireView().findViewById(R.id.tfl_label)


    companion object {
        const val SUB_TAG_LIST = "subTagList"
        const val PARENT_NAME = "parentName"

        fun newInstance(parentName: String, tagSubList: MutableList<LabelBean>) =
            LabelFragment().apply {
                arguments = Bundle().apply {
                    // The cast throws unless the passed list is itself Serializable, such as the
                    // ArrayList from mutableListOf.
                    putSerializable(SUB_TAG_LIST, tagSubList as Serializable)
                    putString(PARENT_NAME, parentName)
                }
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.service_fragment_label
    }

    override fun onBindView(view: View) {

    }

    override fun onLoadData() {
        // Falls back to an empty name when no parent name argument was given.
        parentTagName = arguments?.getString(PARENT_NAME) ?: ""
        val subTagList = arguments?.getSerializable(SUB_TAG_LIST) as MutableList<LabelBean>
        this.subTagList = subTagList
        if (subTagList != null) {
            val tflLabel = tfl_label
            // The listener is called only if one is set. Without one, a click still flips
            // label.isSelected and the shared count.
            val labelAdapter = LabelAdapter(subTagList) {
                onLabelSelectedListener?.let { listener ->
                    it.parentName = parentTagName
                    listener.onLabelSelected(it)
                }
            }
            tflLabel.setAdapter(labelAdapter)
        }
    }

    /**
     * Every tag is rebuilt from each label's isSelected, and the shared count is not adjusted
     * here.
     */
    fun updateLabelList(subTagList: MutableList<LabelBean>) {
        this.subTagList = subTagList
        val tflLabel = tfl_label
        tflLabel.setAdapter(LabelAdapter(subTagList) {
            onLabelSelectedListener?.let { listener ->
                it.parentName = parentTagName
                listener.onLabelSelected(it)
            }
        })
    }

    @SuppressLint("InflateParams")
    class LabelAdapter(selectedLabelList: MutableList<LabelBean>, val block: (labelBean: LabelBean) -> Unit) :
        TagAdapter<LabelBean>(selectedLabelList) {
        private lateinit var mInflater: LayoutInflater

        override fun getView(parent: FlowLayout, position: Int, label: LabelBean): View {
            // The inflater is created from the first parent's context and reused for later tags.
            if (!::mInflater.isInitialized) {
                mInflater = LayoutInflater.from(parent.context)
            }
            val view = mInflater.inflate(R.layout.service_label_item, parent, false)
            val tvLabel: TextView = view.findViewById(R.id.tv_label)
            tvLabel.text = label.name
            tvLabel.isSelected = label.isSelected
            // This holds the tag's state across clicks, starting from the label's flag.
            var selected = label.isSelected
            tvLabel.setOnClickListener {
                // at most 10 labels may be selected at once
                if (selected){
                    SelectionState.selection.count  --
                }else{
                    // At count 9, a click selects the label and makes the count 10. At 10, the
                    // toast shows and the label, count and listener are left unchanged.
                    if (SelectionState.selection.count < 10){
                        SelectionState.selection.count  ++
                    }else{
                        showToast(R.string.base_max_selected_count_tip)
                        return@setOnClickListener
                    }
                }
                selected = !selected
                // The model is updated before the callback, so the listener sees the new state.
                label.isSelected = selected
                block(label)
                tvLabel.isSelected = selected
            }
            return view
        }

    }

    interface OnLabelSelectedListener {
        fun onLabelSelected(labelBean: LabelBean)
    }


    /**
     * Only defers to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
