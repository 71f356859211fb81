/*
 * Binds the home_list_item_chat layout, an RCRelativeLayout root with eleven child views: images,
 * text views, a ViewFlipper, a LinearLayout and a plain View. inflate builds the tree and passes
 * its root to bind, which finds the eleven children by id in a fixed order and calls the private
 * constructor only when all are found. On the first id that finds nothing, bind stops and throws a
 * NullPointerException naming that id, so later ids are never searched. Fields are public and
 * final, so callers read the views directly and cannot replace them.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCRelativeLayout;
import com.lanvovo.dashi.home.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeListItemChatBinding implements ViewBinding {
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final View bgLiveQues;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ViewFlipper liveQues;

  @NonNull
  public final LinearLayout llServiceContainer;

  @NonNull
  public final ImageView online;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvServiceNum;

  private HomeListItemChatBinding(@NonNull RCRelativeLayout rootView, @NonNull View bgLiveQues,
      @NonNull CircleImageView ivHead, @NonNull ViewFlipper liveQues,
      @NonNull LinearLayout llServiceContainer, @NonNull ImageView online, @NonNull ImageView pic,
      @NonNull TextView score, @NonNull ImageView tag, @NonNull TextView tvJob,
      @NonNull TextView tvName, @NonNull TextView tvServiceNum) {
    this.rootView = rootView;
    this.bgLiveQues = bgLiveQues;
    this.ivHead = ivHead;
    this.liveQues = liveQues;
    this.llServiceContainer = llServiceContainer;
    this.online = online;
    this.pic = pic;
    this.score = score;
    this.tag = tag;
    this.tvJob = tvJob;
    this.tvName = tvName;
    this.tvServiceNum = tvServiceNum;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, possibly null, only supplies layout parameters here; the false flag keeps the
    // inflater from adding the view, so the next step decides.
    View root = inflater.inflate(R.layout.home_list_item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, for callers that add the root to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the listed order and each sets id first; if tv_job is missing, the eight
    // earlier lookups succeed and the exception names tv_job.
    missingId: {
      id = R.id.bgLiveQues;
      // bgLiveQues is kept as a plain View, so no cast is needed and any view type with this id is
      // accepted.
      View bgLiveQues = rootView.findViewById(id);
      if (bgLiveQues == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = (CircleImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.live_ques;
      ViewFlipper liveQues = (ViewFlipper) rootView.findViewById(id);
      if (liveQues == null) {
        break missingId;
      }

      id = R.id.llServiceContainer;
      LinearLayout llServiceContainer = (LinearLayout) rootView.findViewById(id);
      if (llServiceContainer == null) {
        break missingId;
      }

      id = R.id.online;
      ImageView online = (ImageView) rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = (ImageView) rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = (TextView) rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tag;
      ImageView tag = (ImageView) rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = (TextView) rootView.findViewById(id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvServiceNum;
      TextView tvServiceNum = (TextView) rootView.findViewById(id);
      if (tvServiceNum == null) {
        break missingId;
      }

      // The root is cast to RCRelativeLayout; a different root type throws ClassCastException
      // rather than the missing-view exception.
      return new HomeListItemChatBinding((RCRelativeLayout) rootView, bgLiveQues, ivHead, liveQues,
          llServiceContainer, online, pic, score, tag, tvJob, tvName, tvServiceNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
