package com.lanvovo.dashi.association.create.repository;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.association.create.model.bean.FansGroupTagModel;
import com.lanvovo.dashi.livestream.model.IMGroupInfoModel;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.config.ApiConstants;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Creates a master's fans group (name, avatar, rank, the picked tags, introduction); the answer is
 * the new group with its IM group. Results arrive on the main thread.
 */
public class CreateFansGroupRepository {
    private static final String TAG = "CreateFansGroupRepository";
    /** The create request's path (no holder in the app names it). */
    static final String CREATE_URL = ApiConstants.BASE_URL + "group/create";

    public Observable<HttpModel<IMGroupInfoModel>> createGroup(Context context, String name, String avatar, String rank,
                                                               List<FansGroupTagModel> tags, String introduction) {
        Type type = new TypeToken<HttpModel<IMGroupInfoModel>>() {
        }.getType();
        List<String> tagNames = new ArrayList<>();
        for (FansGroupTagModel tag : tags) {
            tagNames.add(tag.getTagName());
        }
        HttpParams params = new HttpParams();
        params.put("name", name);
        params.put("avatar", avatar);
        params.put("rank", rank);
        params.put("tags", TextUtils.join(",", tagNames));
        params.put("introduction", introduction == null ? "" : introduction);
        return RxRequestUtil.<IMGroupInfoModel>request(context, TAG, HttpMethod.POST, CREATE_URL, type, params)
                .compose(ProviderFactory.create());
    }
}
