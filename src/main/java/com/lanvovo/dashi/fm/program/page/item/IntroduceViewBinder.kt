/*
 * Binds the album introduction row. The album comes from the constructor and the host user is the
 * list item, so one binder instance serves one album. The text fields take the album's name and
 * description and the user's nickname (shown in two places) and introduction. The avatar loads
 * through ImageLoader2, and the home-page button gets the user-center service through the router.
 */
package com.lanvovo.dashi.fm.program.page.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.live.model.AlbumModel
import com.lanvovo.dashi.fm.databinding.FmProgramIntroduceItemBinding
import com.lanvovo.dashi.service.login.User
import com.lanvovo.dashi.service.ucenter.UCenterService
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper
import me.drakeet.multitype.ItemViewBinder
import mmc.image.ImageLoader2

/**
 * 专辑简介条目: the album's name and host, the host's avatar, name and introduction; "home page" opens the
 * host's page.
 */
class IntroduceViewBinder(private val fragment: Fragment, private val album: AlbumModel) :
    ItemViewBinder<User, IntroduceViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(FmProgramIntroduceItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: User) {
        val b = holder.binding
        b.albumName.text = album.name
        b.author.text = item.nickname
        b.albumContent.text = album.description
        b.name.text = item.nickname
        b.personalDescribe.text = item.introduce
        // The image loads with the fragment's context, and fm_course_prepare is the drawable
        // passed as the avatar's default.
        ImageLoader2.getInstance().loadAvatar(fragment.context, item.avatar, b.avatar, R.drawable.fm_course_prepare)
        // NavigationHelper.navigate returns whatever is registered at the path. The nullable cast
        // and ?. skip the call when it returns null; otherwise goUCenter receives the host's id.
        b.homePage.setOnClickListener {
            (NavigationHelper.navigate("/ucenters/main") as UCenterService?)?.goUCenter(item.id)
        }
    }

    class ViewHolder(val binding: FmProgramIntroduceItemBinding) : RecyclerView.ViewHolder(binding.root)
}
