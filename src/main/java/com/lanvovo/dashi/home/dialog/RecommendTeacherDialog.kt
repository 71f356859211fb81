/*
 * Shows a centered popup recommending one teacher at a time from a list fetched once, and lets the
 * user switch teachers, join the teacher's live room or open a free consulting chat. onCreate
 * wires the click handlers and the comment list, then calls getData. A successful response stores
 * the list and calls bindTeacher, which picks the next teacher and refreshes every view. An empty
 * or failed response dismisses the popup. A MainScope coroutine hides the close button after a
 * delay, and the scope is cancelled when the popup is dismissed.
 */
package com.lanvovo.dashi.home.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.core.HomeRequestApi
import com.lanvovo.dashi.home.databinding.HomeRecommendCommentItemBinding
import com.lanvovo.dashi.home.databinding.HomeRecommendTeacherDialogBinding
import com.lanvovo.dashi.home.dialog.model.RecommendTeacherInfoModel
import com.lanvovo.dashi.home.dialog.model.RecommendTeacherModel
import com.lanvovo.dashi.home.dialog.model.RecommendTeacherModel.CommentListBean
import com.lanvovo.dashi.service.answer.AnswerService
import com.lanvovo.dashi.service.live.LiveInfoModel
import com.lanvovo.dashi.service.live.LiveService
import com.talvavan.base.ext.bindToLifecycle
import com.talvavan.base.ext.click
import com.talvavan.base.ext.dp2px
import com.talvavan.base.ext.hide
import com.talvavan.base.ext.isNotNull
import com.talvavan.base.ext.isNotNullOrEmpty
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.show
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper as EventLog
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.list.RecyclerViewBinder
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator
import com.talvavan.lingjidashi.base.lib.event.UserSession
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils
import com.talvavan.lingjidashi.base.lib.utils.SchedulerUtil
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout
import com.lxj.xpopup.core.CenterPopupView
import java.text.DecimalFormat
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.drakeet.multitype.Items

class RecommendTeacherDialog constructor(context: Context) : CenterPopupView(context) {
    private lateinit var mBinding: HomeRecommendTeacherDialogBinding
    /**
     * Assigned only in bindTeacher, so the click handlers that read it depend on getData having
     * bound a teacher first.
     */
    private lateinit var mRecommendTeacherModel: RecommendTeacherModel
    private lateinit var mRecommendTeacherInfoModel: RecommendTeacherInfoModel
    /**
     * Counts how many teachers have been bound; getTeacher reads it before bindTeacher increments
     * it.
     */
    private var mPosition = 0
    private val mItem = Items()
    /**
     * Cancelled in onDismiss, which also stops the pending close-button timer if the popup closes
     * early.
     */
    private val mScope = MainScope()

    //实例化适配器
    private val mAdapter by lazy {
        RAdapter(mItem)
    }


    /**
     * Resolved through the router on first use; null if the route does not return a LiveService,
     * in which case the safe calls below do nothing.
     */
    private val mLiveService by lazy {
        RouterNavigator.navigateTo("/lives/main") as? LiveService
    }

    private val mAnswerService by lazy {
        RouterNavigator.navigateTo("/answers/main") as? AnswerService
    }

    override fun onCreate() {
        super.onCreate()
        EventLog.onEvent("dashi_livetab_recommend_popup", "直播tab_老师推荐_弹出")
        mBinding = HomeRecommendTeacherDialogBinding.bind(contentView)
        val activity = context as FragmentActivity
        //6秒后隐藏关闭按钮
        val scope = mScope
        // Runs on the main dispatcher, so hiding the view after 6000 ms touches the UI on its own
        // thread.
        scope.launch {
            delay(6000)
            mBinding.close.hide()
        }
        mBinding.close.click({
            EventLog.onEvent("dashi_livetab_recommend_close", "直播tab_老师推荐_关闭")
            dismiss()
        })
        // Each press advances mPosition, so teachers rotate through the fetched list and wrap back
        // to the first.
        mBinding.switchTeacher.click {
            bindTeacher()

            EventLog.onEvent("dashi_livetab_recommend_change", "直播tab_老师推荐_换一个")


        }
        mBinding.freeConsultCard.click {
            if (mRecommendTeacherInfoModel.isFreeGift) {
                EventLog.onEvent("dashi_livetab_recommend_live_consult", "直播tab_老师推荐_直播连麦咨询")
            } else {
                EventLog.onEvent("dashi_livetab_recommend_free_topup", "直播tab_老师推荐_咨询卡免费连麦")
            }

            // The live room is opened only when the current teacher has a live entry; otherwise
            // the click only logs the event and the popup stays open.
            if (mRecommendTeacherModel.live != null) {
                UserSession.setLiveFlag(true)
                val live = mRecommendTeacherModel.live
                val model = LiveInfoModel()
                model.id = live.id
                model.imGroupId = live.imGroupId
                model.liveId = live.liveId
                mLiveService?.routerLiveRoom(model)
                dismiss()
            }
        }


        // goConsult and bigConsult lead to the same chat route; bindTeacher shows only one of
        // them, depending on whether the teacher is live.
        mBinding.goConsult.click {
            routeToFreeConsulting()

        }
        mBinding.bigConsult.click {
            routeToFreeConsulting()

        }
        //注册类型与其ItemViewBinder
        mAdapter.register(CommentListBean::class.java, CommentViewBinder())
        //设置布局管理者
        mBinding.rvComment.layoutManager = LinearLayoutManager(context)
        //绑定适配器
        mBinding.rvComment.adapter = mAdapter
        getData()

    }

    private fun routeToFreeConsulting() {

        EventLog.onEvent("dashi_livetab_recommend_chat", "直播tab_老师推荐_前往私聊")
        val model = mRecommendTeacherModel

        // Passes the current teacher's uid and a null third argument to the answer service.
        mAnswerService?.routerFreeConsultingRoomAutoCreate(context as FragmentActivity, model.uid, null)

        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.home_recommend_teacher_dialog
    }

    override fun onDismiss() {
        super.onDismiss()
        mScope.cancel()
    }


    /**
     * Caps the popup width at 330 dp converted to pixels for the current screen density.
     */
    override fun getMaxWidth(): Int {
        return dp2px(330)
    }

    @SuppressLint("SetTextI18n")
    private fun bindTeacher() {
        // getTeacher uses the count before it is incremented, so the first bind shows index 0 and
        // the next switch shows index 1.
        mRecommendTeacherModel = getTeacher()
        mPosition++
        val recommendTeacherModel = mRecommendTeacherModel
        recommendTeacherModel.avatar.loadImage(mBinding.vAvatar)
        // A live teacher shows the live card and the small consult button; otherwise only the
        // large consult button is visible.
        if (recommendTeacherModel.live.isNotNull()) {
            mBinding.freeConsultCard.show()
            mBinding.goConsult.show()
            mBinding.bigConsult.hide()
        } else {
            mBinding.goConsult.hide()
            mBinding.bigConsult.show()
            mBinding.freeConsultCard.hide()
        }


        mBinding.name.text = recommendTeacherModel.nickname
        mBinding.vJobTitle.text = recommendTeacherModel.jobTitle + " " + recommendTeacherModel.year
        mBinding.helpCount.text = recommendTeacherModel.answers.toString()
        mBinding.saleTime.text = recommendTeacherModel.sellingDuration.toString()
        mBinding.vScore.text = recommendTeacherModel.score
        // Old tag views are cleared and a new adapter is built, so tags from the previous teacher
        // do not remain.
        mBinding.tagLayout.removeAllViews()
        mBinding.tagLayout.adapter = TeacherTagAdapter(recommendTeacherModel.tags)
        mBinding.tagLayout.adapter.notifyDataChanged()

        // mItem is the list the adapter holds, so it is cleared and refilled rather than replaced.
        mItem.clear()
        mItem.addAll(recommendTeacherModel.commentList)
        if (recommendTeacherModel.commentList.isNullOrEmpty()) {
            mBinding.recommend.hide()
            mBinding.rvComment.hide()
        } else {
            mBinding.recommend.show()
            mBinding.rvComment.show()
        }

        //刷新adapter
        mBinding.vJobTitle.post { mAdapter.notifyDataSetChanged() }

        // The card text is changed only when the info model has isFreeGift set; otherwise the
        // layout's text is kept.
        if (mRecommendTeacherInfoModel.isFreeGift) {
            mBinding.freeConsultCard.text = context.getString(R.string.home_live_connect)
        }
    }

    private fun getData() {
        val activity = context as FragmentActivity
        // Loads on an IO thread and delivers on the main thread; bindToLifecycle ties the
        // subscription to the hosting activity.
        HomeRequestApi.getRecommendTeacherInfo("").compose(SchedulerUtil.ioToMain())
                .bindToLifecycle(activity).subscribe({
                    // A list is required because getTeacher takes a modulo of its size, which
                    // would fail on an empty list.
                    if (it.success() && it.data.isNotNullOrEmpty() && it.data.list.isNotNullOrEmpty()) {

                        mRecommendTeacherInfoModel = it.data
                        bindTeacher()
                    } else {
                        dismiss()
                    }
                }, {
                    RxClickUtils.errorConsumer().accept(it)
                    dismiss()
                })
    }


    private fun getTeacher(): RecommendTeacherModel {
        // Wraps the index around the list. For example, with 3 teachers, positions 0, 1, 2, 3 pick
        // indexes 0, 1, 2, 0.
        return mRecommendTeacherInfoModel.list[mPosition % mRecommendTeacherInfoModel.list.size]
    }


    class CommentViewBinder : RecyclerViewBinder<CommentListBean, CommentViewBinder.ViewHolder>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            val binding = HomeRecommendCommentItemBinding.inflate(inflater, parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, item: CommentListBean) {
            val binding = holder.binding
            item.user.avatar.loadImage(binding.avatar)
            binding.name.text = "达瓦低洼地很多好玩的挖好的达瓦哒哒哒"
            binding.vContent.text = item.content
            // The score is shown with one decimal place, so a score of 5 becomes "5.0". The same
            // score also drives the rating bar.
            binding.score.text = DecimalFormat("##0.0").format(item.score.toFloat())
            binding.ratingbar.setRating(item.score)

        }

        class ViewHolder(val binding: HomeRecommendCommentItemBinding) : RViewHolder(binding.root)
    }

    class TeacherTagAdapter(list: MutableList<String>?) : com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter<String>(list) {
        private var mInflater: LayoutInflater? = null


        override fun getView(parent: FlowLayout, position: Int, tag: String): View? {
            // The inflater is created from the first parent's context and reused for every later
            // tag. Each tag inflates home_tag_text and writes its text into tag_name.
            if (mInflater == null) {
                mInflater = LayoutInflater.from(parent.context)
            }
            val view = mInflater?.inflate(R.layout.home_tag_text, parent, false)
            val answer_tag = view?.findViewById<TextView>(com.talvavan.lingjidashi.base.R.id.tag_name)
            answer_tag?.text = tag
            return view
        }


    }

}
