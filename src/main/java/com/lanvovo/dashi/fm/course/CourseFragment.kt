/*
 * Shows a paged list of CommonClassModel items, fetched through FmApi.getHomeRecommendList and
 * rendered by CommonClassViewBinder. onBindView stores the optional "key_show" argument in mShow,
 * which loadData sends as the list type; results go to handleListResponse, errors to the error
 * state.
 */
package com.lanvovo.dashi.fm.course

import android.os.Bundle
import android.view.View
import com.lanvovo.dashi.fm.FmApi
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.common.item.CommonClassViewBinder
import com.lanvovo.dashi.service.fm.model.CommonClassModel
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.base.ext.ioMain
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.view.TopBar
import io.reactivex.functions.Consumer
import kotlin.jvm.JvmStatic

/**
 * Desc : 课程页面
 */
class CourseFragment : BaseRvFragment() {
    private var vTopBar: TopBar? = null
    private var mShow: String? = null

    override fun getLayoutId(): Int {
        return R.layout.fm_main_course_fragment
    }

    override fun onBindView(view: View?) {
        super.onBindView(view)
        vTopBar = view?.findViewById(R.id.top_bar)
        // Back finishes the whole host activity; with no attached activity the click does nothing.
        vTopBar?.leftButton?.setOnClickListener { activity?.finish() }
        vTopBar?.setTitle(R.string.fm_main_bs_course_list)
        mShow = arguments?.getString("key_show")
    }

    override fun loadData() {
        // A null mShow (no bundle, or no "key_show" in it) falls back to "lists"; the page size is
        // fixed at 10.
        FmApi.getHomeRecommendList(activity, "BroadcastStationFragment", currentPage, mShow ?: "lists", 10)
            .ioMain().bindLifecycle(this)
            .subscribe(Consumer {
                handleListResponse(it)
            }, Consumer {
                statusView.showError()
            })
    }

    override fun bindAdapter(adapter: RAdapter) {
        adapter.register(CommonClassModel::class.java, CommonClassViewBinder())
    }

    companion object {

        @JvmStatic
        fun newInstance(bundle: Bundle?): CourseFragment {
            return CourseFragment().apply {
                arguments = bundle
            }
        }
    }
}
