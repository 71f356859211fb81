/*
 * Provides an abstract scene base that calls subclass hooks in a fixed order. First, initData runs
 * during onCreate. Then the layout from getLayoutId is inflated under a theme over a transparent
 * container. Once the view exists, onBindView, initEvents and initOnce follow. It also wraps
 * navigator pushes with a right-slide animation, offers visibility helpers and a loading
 * controller made in onCreate, and looks up colors even when no activity is present.
 */
package com.talvavan.lingjidashi.base.lib.scene.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bytedance.scene.Scene
import com.bytedance.scene.interfaces.PopOptions
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ui.template.AppCompatScene
import com.talvavan.lingjidashi.base.R
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController

/**
 *  ****************************************************************
 *  文件名称:  BaseScene
 *  描述：    Scene 基类
 *  ****************************************************************
 */
abstract class BaseScene : AppCompatScene(), BaseSceneContract {
    /**
     * Checked in onViewCreated; nothing here sets it, so initOnce runs on every view creation
     * unless a subclass sets it to true.
     */
    protected var isInitOnce = false

    /**
     * Null when onCreate ran without an activity; showLoading and hideLoading then do nothing
     * because of the safe calls.
     */
    private var mWaitLoading: WaitLoadingController? = null

    /**
     * ------------------------------------------------------------------------------------------------------------
     * 继承之后需要重写的方法
     */
    open fun showViews(vararg views: View) {
        views.forEach { it.visibility = View.VISIBLE }
    }

    open fun makeViewsInvisible(vararg views: View) {
        views.forEach { it.visibility = View.INVISIBLE }
    }

    fun showLoading() {
        mWaitLoading?.show()
    }

    fun hideLoading() {
        mWaitLoading?.release()
    }

    /**
     * GONE also removes the views from layout, unlike INVISIBLE in makeViewsInvisible, which keeps
     * their space.
     */
    open fun hideViews(vararg views: View) {
        views.forEach { it.visibility = View.GONE }
    }

    /**
     * ------------------------------------------------------------------------------------------------------------
     * 初始化相关方法
     */
    override fun initOnce() {}

    override fun initData() {}

    override fun initEvents() {}

    /**
     * The options are built on every call but passed only when isAnim is true; otherwise the
     * navigator's plain push is used.
     */
    fun pushSceneAnimated(sceneClass: Class<out Scene>, bundle: Bundle?, isAnim: Boolean) {
        val options = PushOptions.Builder()
            .setAnimation(
                context,
                R.anim.base_slide_in_right,
                R.anim.base_slide_normal
            )
            .build()

        if (isAnim)
            navigator.push(sceneClass, bundle, options)
        else
            navigator.push(sceneClass, bundle)
    }

    // 打开 push 动画
    override fun openSlideTransition() {
        navigator.pop(
            PopOptions.Builder()
                .setAnimation(
                    context,
                    R.anim.base_slide_in_right,
                    R.anim.base_slide_normal
                )
                .build() //这里默认为右滑动画
        )
    }

    /**
     * Both pushScene overloads always animate; the one without a bundle passes null as the
     * arguments.
     */
    fun pushScene(sceneClass: Class<out Scene>, bundle: Bundle) {
        pushSceneAnimated(sceneClass, bundle, true)
    }

    fun pushScene(sceneClass: Class<out Scene>) {
        pushSceneAnimated(sceneClass, null, true)
    }

    /**
     * ------------------------------------------------------------------------------------------------------------
     * 获取资源 相关方法
     */
    fun getColor(id: Int): Int {
        val activity = activity
        // Returns 0 when the scene has no activity, so callers get a zero color value rather than
        // an exception.
        return if (activity != null) ContextCompat.getColor(activity, id) else 0
    }

    /**
     * ------------------------------------------------------------------------------------------------------------
     * Scene 生命周期方法
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transition and animation are switched off here for every subclass before any subclass
        // hook runs.
        isTransitionEnabled = false
        isAnimationEnabled = false
        isAllowLoading = true
        // The controller gets both the activity and this scene, and initData runs after it so
        // subclasses can call showLoading there.
        activity?.apply { mWaitLoading = WaitLoadingController(this, this@BaseScene) }
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound before initEvents so that listeners can attach to views set up by
        // onBindView.
        onBindView(view)
        initEvents()
        if (!isInitOnce) {
            initOnce()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View? {
        // The theme is set before inflation so the layout resolves attributes from
        // base_scene_theme.
        setTheme(R.style.base_scene_theme)
        // Inflated without a parent, so the root element's layout params are not applied, and the
        // view is not attached here.
        val rootView = inflater.inflate(getLayoutId(), null, false)
        container.background = resources.getDrawable(R.drawable.oms_mmc_transparent)
        return rootView
    }

    override fun getActivity(): Activity? {
        return super.getActivity()
    }
}
