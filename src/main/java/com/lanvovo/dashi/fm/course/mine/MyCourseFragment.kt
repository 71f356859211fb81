/*
 * Shows the signed-in user's courses as a paged list on top of BaseRvFragment. onBindView wires
 * the top bar, loadData fetches the current page for the stored uid and hands the result to
 * handleListResponse, and bindAdapter maps each CommonClassModel to MyCourseViewBinder.
 */
package com.lanvovo.dashi.fm.course.mine

import android.os.Bundle
import android.view.View
import com.lanvovo.dashi.fm.FmApi
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.course.mine.item.MyCourseViewBinder
import com.lanvovo.dashi.service.fm.model.CommonClassModel
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.base.ext.ioMain
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.view.TopBar

class MyCourseFragment : BaseRvFragment() {

    private var topBar: TopBar? = null

    override fun getLayoutId(): Int {
        return R.layout.fm_main_course_fragment
    }

    override fun onBindView(view: View?) {
        super.onBindView(view)

        topBar = view?.findViewById(R.id.top_bar)
        // Back finishes the whole host activity, not just this fragment.
        topBar?.leftButton?.setOnClickListener { hostActivity?.finish() }
        topBar?.setTitle(R.string.fm_main_bs_my_course)
    }

    override fun loadData() {
        // The page comes from currentPage and the user from LoginStore, and the subscription is
        // tied to lifecycleOwner.
        FmApi.getUserClassList(context, TAG, currentPage, LoginStore.getUid()).ioMain().bindLifecycle(lifecycleOwner).subscribe({
            handleListResponse(it)
        }, {
            // An error is passed on as a null response; the explicit type argument is needed
            // because null alone gives nothing to infer.
            handleListResponse<CommonClassModel>(null)
        })
    }

    override fun bindAdapter(adapter: RAdapter) {
        adapter.register(CommonClassModel::class.java, MyCourseViewBinder())
    }

    companion object {

        const val TAG = "MyCourseFragment"

        @JvmStatic
        fun newInstance(bundle: Bundle?): MyCourseFragment {
            val fragment = MyCourseFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
