/*
 * Screen for creating a fans group. It forwards the user's input to the activity-scoped
 * CreateFansGroupViewModel and redraws from that view model's LiveData. Tapping the avatar picks
 * an image, uploads it and stores the returned URL, which the avatar observer then loads into the
 * view. Tag taps either add the typed custom tag or toggle an existing tag. The create button
 * copies the three text fields into the view model before asking it to create, and finishes the
 * activity in the callback.
 */
package com.lanvovo.dashi.association.create.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.dashi.association.R
import com.lanvovo.dashi.association.chat.base.ImgSelectorScene
import com.lanvovo.dashi.association.create.view.adapter.FansGroupTagAdapter
import com.lanvovo.dashi.association.create.viewmodel.CreateFansGroupViewModel
import com.talvavan.base.ext.onClick
import mmc.image.ImageLoader2
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout

/**
 * 创建粉丝群：头像（选图并上传）、群名、群级别、简介、最多三个标签（第一个是“添加自定义标签”），
 * 创建成功后进入新群的聊天室并关闭本页。
 */
class CreateFansGroupScene : ImgSelectorScene() {

    private val viewModel by lazy {
        ViewModelProvider(activity as FragmentActivity)[CreateFansGroupViewModel::class.java]
    }

    private var avatarView: ImageView? = null

    private var tagsView: TagFlowLayout? = null

    override fun getLayoutId(): Int = R.layout.association_create_fans_group

    override fun onBindView(view: View) {
        avatarView = view.findViewById(R.id.group_avatar)
        tagsView = view.findViewById(R.id.group_tags)
        val nameInput = view.findViewById<EditText>(R.id.group_name)
        val rankInput = view.findViewById<EditText>(R.id.group_rank)
        val introInput = view.findViewById<EditText>(R.id.group_introduce)
        val customTagInput = view.findViewById<EditText>(R.id.group_custom_tag)
        view.findViewById<View>(R.id.group_back).onClick { activity?.finish() }
        avatarView?.onClick {
            // A null path, meaning no image was chosen, skips the upload entirely.
            selectImage { path ->
                path?.let { uploadImage(it) { url -> viewModel.setAvatarData(url) } }
            }
        }
        // Position 0 is the custom-tag entry. A blank input there is ignored; otherwise the tag is
        // added and the field is cleared. Any other position is toggled by its index.
        tagsView?.setOnTagClickListener { _, position, _ ->
            if (position == 0) {
                val tagName = customTagInput.text.toString().trim()
                if (tagName.isNotEmpty()) {
                    viewModel.addCustomTag(tagName)
                    customTagInput.setText("")
                }
            } else {
                viewModel.toggleTag(position)
            }
            true
        }
        // Name, rank and introduction are trimmed and set first, so createFansGroup works on the
        // current text without leading or trailing spaces.
        view.findViewById<View>(R.id.group_create).onClick {
            viewModel.setGroupName(nameInput.text.toString().trim())
            viewModel.setGroupRank(rankInput.text.toString().trim())
            viewModel.setGroupIntroduce(introInput.text.toString().trim())
            viewModel.createFansGroup { activity?.finish() }
        }
    }

    override fun initEvents() {
        // Each emission of the tag list builds a new adapter, redrawing the whole tag layout.
        viewModel.getTagsLiveData().observe(this) {
            tagsView?.setAdapter(FansGroupTagAdapter(it))
        }
        viewModel.getAvatarLiveData().observe(this) { url ->
            avatarView?.let { ImageLoader2.getInstance().display(activity, url, it, R.drawable.base_avatar_round) }
        }
    }
}
