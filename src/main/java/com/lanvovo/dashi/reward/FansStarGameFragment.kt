/*
 * A dialog that shows the viewer's star balance beside an embedded group-lottery web page, with
 * buttons for the record and intro dialogs and a pack button. The balance reaches mStarNumber and
 * the recharge_star text from two sources: a one-off HTTP load in loadStarNumber and IM push
 * messages handled by mImListener. onBindView registers that listener with IMManager and
 * onDestroyView unregisters it, so the pair must stay balanced. The arguments read in onBindView
 * come from the bundle built by newInstance.
 */
package com.lanvovo.dashi.reward

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lanvovo.dashi.livestream.im.IMManager
import com.lanvovo.dashi.livestream.im.listener.ImMessageListener
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel
import com.lanvovo.dashi.livestream.model.IMStarRefreshModel
import com.lanvovo.dashi.service.home.HomeService
import com.lanvovo.dashi.service.pay.PayService
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseDialogFragment
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener
import com.talvavan.lingjidashi.base.lib.AppConfig
import com.talvavan.lingjidashi.base.lib.bus.LoginStore
import com.talvavan.lingjidashi.base.lib.event.RxBus
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory
import io.reactivex.functions.Consumer

/**
 * @Description Fans End programme
 */
class FansStarGameFragment : BaseDialogFragment() {

    /**
     * Assigned only partway through onBindView, so an IM message arriving before then updates
     * mStarNumber but no text.
     */
    private var vRechargeStar: TextView? = null

    var tuid: String? = null
    var lid: String? = null
    var mImListener: ImMessageListener? = null
    /**
     * Latest star count from either the HTTP load or an IM push; whichever writes last wins.
     */
    private var mStarNumber = 0

    /**
     * Receive pay service
     */
    private lateinit var mPayService: PayService


    /**
     * Adds the fragment into base_container and records the transaction on the back stack under
     * name, so back navigation can reverse the add.
     */
    private fun addChildFragment(fragment: Fragment, fragmentManager: FragmentManager, name: String) {
        val ft = fragmentManager.beginTransaction()
        ft.add(R.id.base_container, fragment)
        ft.addToBackStack(name)
        ft.commit()
    }

    override fun getLayoutId(): Int {
        return R.layout.reward_star_game_layout
    }

    override fun onBindView(view: View) {
        val closeListener: LoginGuardClickListener = object : LoginGuardClickListener() {
            override fun doClick(view: View) {
                dismiss()
            }
        }
        view.findViewById<View>(R.id.top_container).setOnClickListener(closeListener)
        view.findViewById<View>(R.id.top_container2).setOnClickListener(closeListener)
        // Scans every message in the batch; only payloads that are IMStarRefreshModel change the
        // count, and the last such one in the batch wins.
        mImListener = object : ImMessageListener() {
            override fun onNewMessages(msgs: List<IMMessageInfoModel>?) {
                super.onNewMessages(msgs)
                for (info in msgs!!) {
                    val imStarRefreshModel = info.msgInfo
                    if (imStarRefreshModel == null) {
                        // Skips a message with no payload and moves on to the next one in the
                        // same batch.
                        continue
                    }
                    if (imStarRefreshModel is IMStarRefreshModel) {
                        mStarNumber = imStarRefreshModel.starNumber
                        vRechargeStar?.text = mStarNumber.toString()
                    }
                }
            }
        }
        // Must pair with the unregister call in onDestroyView, or the listener would keep writing
        // into a destroyed view.
        IMManager.registerMessageListener(mImListener)
        mPayService = NavigationHelper.navigation("/pays/main") as PayService
        // Without arguments, lid and tuid stay null, and null lid is what the event reports then
        // receive.
        val params = arguments
        if (params != null) {
            lid = params.getString("extra_live_charge_lid")
            tuid = params.getString("extra_live_charge_t_uid")
        }
        val homeService = NavigationHelper.navigation("/homes/main") as HomeService
        // The lottery page comes from the home service and is attached as a child fragment under
        // its class name.
        val webFragment = homeService.getWebFragment(groupLotteryUrl)
        addChildFragment(webFragment, childFragmentManager, webFragment.javaClass.name)
        val vRecord = view.findViewById<TextView>(R.id.record)
        vRecord.onClick {
            RewardEventReporter.reportHistoryClick(lid)
            val recordFragment = StarRecordFragment()
            recordFragment.show(childFragmentManager, StarRecordFragment::class.java.name)
        }
        val vIntro = view.findViewById<TextView>(R.id.intro)
        vIntro.onClick {
            val introFragment = FansGameIntroFragment()
            introFragment.show(childFragmentManager, FansGameIntroFragment::class.java.name)
        }
        vRechargeStar = view.findViewById(R.id.recharge_star)
        // Runs after vRechargeStar is assigned, so a successful response can write into the view.
        loadStarNumber()
        val vPack = view.findViewById<TextView>(R.id.pack)
        vPack.onClick {
            RewardEventReporter.reportBagClick(lid)
            // Posts the "action_reward_teacher" event with value 1 before closing this dialog.
            RxBus.getInstance().post("action_reward_teacher", 1)
            dismiss()
        }
    }

    /**
     * The subscription is bound to this fragment's lifecycle; only responses passing
     * HttpModel.dataSuccess update the count, and errors are ignored by the empty consumer.
     */
    private fun loadStarNumber() {
        RewardCoinListener.createCoinListener(
            LoginStore.getUid(), getHostActivity(),
            FansStarGameFragment::class.java.name
        )
            .compose(ProviderFactory.create())
            .`as`(LifecycleTransformers.bindLifecycle(this))
            .subscribe(Consumer<HttpModel<IMStarRefreshModel>> { model ->
                if (HttpModel.dataSuccess(model)) {
                    mStarNumber = model.data.starNumber
                    vRechargeStar?.text = mStarNumber.toString()
                }
            }, Consumer<Throwable> { })
    }

    /**
     * Evaluated on each access, picking the sandbox host when the config reports sandbox mode and
     * the production host otherwise.
     */
    private val groupLotteryUrl: String
        get() = if (AppConfig.ConfigHolder.getConfig().isSandbox()) {
            "https://sandbox-m.starlive.example/live/groupLottery"
        } else "https://m.starlive.example/live/groupLottery"

    override fun onDestroyView() {
        // Unregisters before the view is torn down, mirroring the registration in onBindView.
        IMManager.unregisterMessageListener(mImListener)
        super.onDestroyView()
    }

    companion object {

        @JvmStatic
        fun newInstance(lid: String, tuid: String): FansStarGameFragment {
            val fragment = FansStarGameFragment()
            val bundle = Bundle()
            bundle.putString("extra_live_charge_lid", lid)
            bundle.putString("extra_live_charge_t_uid", tuid)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
