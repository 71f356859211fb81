/*
 * Binds a received image message: it loads the thumbnail and avatar, and on each tap it collects
 * the full-size URL of every image message in the shared item list, then opens the image browser
 * at the tapped one. A long press can open a popup menu whose withdraw entry forwards the message
 * id to the ChatEventListener's onMsgDelete. ImageSenderViewBinder reuses this whole flow by
 * overriding the layout in onCreateViewHolder and the canShowPopupMenu hook.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.type.MsgType;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ImageBrowseUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;

import me.drakeet.multitype.Items;

public class ImageReceiverViewBinder extends BaseMsgItem<MsgListModel.MsgItem, ImageReceiverViewBinder.ImageReceiverViewHolder> {
    /**
     * Protected so subclasses can pass it to loadFrame. It also anchors the popup menu, loads
     * images and is cast to LifecycleOwner for the click stream.
     */
    protected Activity activity;
    /**
     * The list handed to the constructor. It is read when a tap happens, not at bind time, so
     * images added after binding still appear in the browser.
     */
    private Items items;

    public ImageReceiverViewBinder(Activity activity, Items items, ChatEventListener listener) {
        super(listener);
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    protected ImageReceiverViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ImageReceiverViewHolder(inflater.inflate(R.layout.answer_chat_img_msg_receiver_item, parent, false));
    }

    /**
     * Does nothing when no listener is attached.
     */
    private void withdrawMessage(String id) {
        ChatEventListener listener = getListener();
        if (listener != null) {
            listener.onMsgDelete(id);
        }
    }

    /**
     * Inflates answer_voice_send_menu and routes each chosen entry to handleMenuItem along with
     * this message's id.
     */
    private void showPopupMenu(View anchor, String id) {
        PopupMenu menu = new PopupMenu(this.activity, anchor);
        menu.getMenuInflater().inflate(R.menu.answer_voice_send_menu, menu.getMenu());
        menu.setOnMenuItemClickListener(item -> handleMenuItem(id, item));
        menu.show();
    }

    /**
     * Returning false leaves the menu click marked as not handled.
     */
    private boolean handleMenuItem(String id, MenuItem item) {
        if (item.getItemId() == R.id.copy) {

        } else if (item.getItemId() == R.id.withdraw) {
            withdrawMessage(id);
        }
        return false;
    }

    protected boolean canShowPopupMenu() {
        return true;
    }

    /**
     * Prefers the nested image object's thumb or full URL. The top-level imgUrl is used only when
     * that object is null, and "" is returned otherwise. For example, an item whose img exists but
     * has an empty thumbUrl yields "" for the thumb even when getImgUrl is set, because the
     * fallback requires img to be null.
     */
    private String getImageUrl(MsgListModel.MsgItem model, boolean isImageThumb) {
        if (model.getImg() != null) {
            if (!TextUtils.isEmpty(isImageThumb ? model.getImg().getThumbUrl() : model.getImg().getImgUrl())) {
                return isImageThumb ? model.getImg().getThumbUrl() : model.getImg().getImgUrl();
            }
        }

        if (model.getImg() == null && !TextUtils.isEmpty(model.getImgUrl())) {
            return model.getImgUrl();
        }

        return "";
    }

    @Override
    protected void onBindViewHolder(@NonNull ImageReceiverViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        //小图地址
        String imgUrl = getImageUrl(item, true);
        //大图地址
        final String currentUrl = getImageUrl(item, false);


        // Only the thumbnail goes into the row; currentUrl is kept for locating the tapped image
        // in the browser list.
        getImageLoader().loadImage(this.activity, imgUrl, holder.imageView, -1);
        // Each tap is mapped to a freshly built URL list and bound to the activity's lifecycle.
        // The activity must implement LifecycleOwner, or the cast throws ClassCastException while
        // binding.
        RxClickUtils.clicks(holder.imageView)
                .flatMap(new Function<Object, ObservableSource<ArrayList<String>>>() {
                    @Override
                    public ObservableSource<ArrayList<String>> apply(Object o) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<ArrayList<String>>() {
                            @Override
                            public void subscribe(ObservableEmitter<ArrayList<String>> emitter) throws Exception {
                                try {
                                    // A copy is reversed rather than items itself, so the shared
                                    // list keeps its order. Example: items [imgA, text, imgB]
                                    // become [imgB, text, imgA], giving URLs [B, A].
                                    ArrayList<Object> arrayList = new Items();
                                    arrayList.addAll(items);
                                    ArrayList<String> urlList = new ArrayList<>();
                                    Collections.reverse(arrayList);
                                    for (Object obj : arrayList) {
                                        // Only MsgItem entries whose type code matches
                                        // MsgType.IMAGE contribute, each with its full-size URL,
                                        // which can be "" as getImageUrl allows.
                                        if (obj instanceof MsgListModel.MsgItem && ((MsgListModel.MsgItem) obj).getMsgType() == MsgType.IMAGE.getCode()) {
                                            MsgListModel.MsgItem model = (MsgListModel.MsgItem) obj;
                                            urlList.add(getImageUrl(model, false));
                                        }
                                    }
                                    emitter.onNext(urlList);
                                    emitter.onComplete();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // A failure is reported through onError, so no list is emitted
                                    // for that tap.
                                    emitter.onError(e);
                                }
                            }
                        });
                    }
                })
                .compose(LifecycleTransformers.bindLifecycle((LifecycleOwner) activity))
                .subscribe(new Consumer<ArrayList<String>>() {
                    @Override
                    public void accept(ArrayList<String> urlList) throws Exception {

                        // When there are no image messages, the tap opens nothing.
                        if (urlList == null || urlList.size() == 0) {
                            return;
                        }

                        // Position falls back to 0 when the tapped item has no full-size URL or
                        // its URL isn't found. The first equal URL wins, so with duplicates the
                        // earliest one in reversed order is chosen. In the example, tapping imgA
                        // finds B at 0 and A at 1, so the position is 1.
                        int position = 0;
                        if (!TextUtils.isEmpty(currentUrl)) {
                            for (int i = 0; i < urlList.size(); i++) {
                                String url = urlList.get(i);
                                if (currentUrl.equals(url)) {
                                    position = i;
                                    break;
                                }
                            }
                        }
                        ImageBrowseUtils.openBrowser(activity, urlList, position);
                    }
                });

        bindAvatar(activity, holder.avatarView, item);
        // Returning true consumes the long press, so no click, and therefore no browser, follows
        // it.
        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (canShowPopupMenu()) {

                } else {
                    ImageReceiverViewBinder.this.showPopupMenu(holder.imageView, item.getId());
                }
                return true;
            }
        });
    }

    static class ImageReceiverViewHolder extends RViewHolder {
        /**
         * Both lookups run after super(itemView). Any layout given to this holder must contain
         * avatar and image ids for the bind steps to reach these views.
         */
        private final ImageView avatarView = findViewById(R.id.avatar);
        private final ImageView imageView = findViewById(R.id.image);

        public ImageReceiverViewHolder(View itemView) {
            super(itemView);
        }
    }

}
