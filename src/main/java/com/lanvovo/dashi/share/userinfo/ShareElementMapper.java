/*
 * Converts the app's share elements into the social SDK's media objects. map dispatches on the
 * element's runtime type to one private builder per kind, which copies title, description, URL and
 * similar fields across. Every builder that carries pictures goes through buildImage, which wraps
 * the image source in a UMImage and may attach a thumbnail. The Context given at construction is
 * kept and passed into each UMImage. Unsupported element types or image source types end in
 * MapperFailException.
 */
package com.lanvovo.dashi.share.userinfo;

import android.content.Context;
import android.graphics.Bitmap;

import com.lanvovo.dashi.share.element.ImageElement;
import com.lanvovo.dashi.share.element.ImagesElement;
import com.lanvovo.dashi.share.element.MinElement;
import com.lanvovo.dashi.share.element.MusicElement;
import com.lanvovo.dashi.share.element.ShareElement;
import com.lanvovo.dashi.share.element.VideoElement;
import com.lanvovo.dashi.share.element.WebElement;
import com.lanvovo.dashi.share.exception.MapperFailException;
import com.lanvovo.dashi.share.media.ImageMediaObject;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareElementMapper extends Mapper<ShareElement, BaseMediaObject> {

    /**
     * Set once in the constructor and passed to every UMImage constructor.
     */
    private Context context;

    public ShareElementMapper(Context context) {
        this.context = context;
    }

    /**
     * Video thumbnails are built with isCompress true, so a thumbnail's own nested thumb is never
     * followed; a null thumb leaves the video without one.
     */
    private UMVideo buildVideo(Context context, VideoElement element) {
        UMVideo video = new UMVideo(element.getUrl());
        video.setTitle(element.getTitle());
        ImageElement thumb = element.getThumb();
        if (thumb != null) {
            video.setThumb(buildImage(context, thumb,true));
        }
        video.setDescription(element.getDescription());
        return video;
    }

    private BaseMediaObject buildMusic(Context context, MusicElement element) {
        UMusic music = new UMusic(element.getUrl());
        music.setTitle(element.getTitle());
        ImageElement thumb = element.getThumb();
        if (thumb != null) {
            music.setThumb(buildImage(context, thumb,true));
        }
        music.setDescription(element.getDescription());
        // Unlike the other builders, music also carries a separate target URL besides the playable
        // URL.
        music.setmTargetUrl(element.getTargetUrl());
        return music;
    }

    /**
     * Images in the set are built with isCompress false, so each may keep its own thumbnail; an
     * empty set yields an ImageMediaObject with a zero-length array.
     */
    private BaseMediaObject buildImages(Context context, ImagesElement element) {
        String description = element.getDescription();
        List<UMImage> images = new ArrayList<>();
        for (ImageElement imageElement : element.getImages()) {
            images.add(buildImage(context, imageElement,false));
        }
        return new ImageMediaObject(description, images.toArray(new UMImage[images.size()]));
    }

    private UMWeb buildWeb(Context context, WebElement element) {
        final String url = element.getUrl();
        UMWeb web = new UMWeb(url);
        web.setTitle(element.getTitle());
        ImageElement thumb = element.getThumb();
        if (thumb != null) {
            web.setThumb(buildImage(context, thumb,true));
        }
        web.setDescription(element.getDescription());
        return web;
    }

    /**
     * isCompress true marks an image used as a thumbnail; because that path never recurses,
     * nesting stops at one level: a main image, its thumb, nothing deeper.
     */
    private UMImage buildImage(Context context, ImageElement element,boolean isCompress) {
        Object sourceData = element.getSource().getValue();
        UMImage image = null;
        // The source value picks the UMImage constructor: String, File, Integer, Bitmap or byte[];
        // a null value or any other type leaves image null.
        if (sourceData instanceof String) {
            image = new UMImage(context, (String) sourceData);
        }else if (sourceData instanceof File) {
            image = new UMImage(context, (File) sourceData);
        }else if (sourceData instanceof Integer) {
            image = new UMImage(context, (Integer) sourceData);
        }else if (sourceData instanceof Bitmap) {
            image = new UMImage(context, (Bitmap) sourceData);
        }else if (sourceData instanceof  byte[]) {
            image = new UMImage(context, (byte[]) sourceData);
        }

        if (image == null) {
            throw new MapperFailException("sourceData: " + sourceData + "不是规定ImageElement中支持的类型");
        }
        // a thumbnail image does not get a thumbnail of its own
        if(!isCompress && element.getThumb() != null){
            image.setThumb(buildImage(context,element.getThumb(),true));
        }
        return image;
    }


    /**
     * Besides the title, description and thumbnail that other builders also set, a mini program
     * gets its path and user name copied.
     */
    private BaseMediaObject buildMin(Context context,MinElement element){
        UMMin min = new UMMin(element.getUrl());
        ImageElement thumb = element.getThumb();
        if(thumb != null){
            min.setThumb(buildImage(context,thumb,true));
        }
        min.setTitle(element.getTitle());
        min.setDescription(element.getDescription());
        min.setPath(element.getPath());
        min.setUserName(element.getUserName());
        return min;
    }

    @Override
    public BaseMediaObject map(ShareElement element) {
        if(element instanceof ImageElement){
            return buildImage(context, (ImageElement) element,false);
        }else if (element instanceof ImagesElement) {
            ImagesElement imagesElement = (ImagesElement) element;
            return buildImages(context, imagesElement);
        }else if (element instanceof WebElement) {
            WebElement webElement = (WebElement) element;
            return buildWeb(context, webElement);
        } else if (element instanceof VideoElement) {
            VideoElement videoElement = (VideoElement) element;
            return buildVideo(context, videoElement);
        } else if (element instanceof MusicElement) {
            MusicElement musicElement = (MusicElement) element;
            return buildMusic(context, musicElement);
        } else if(element instanceof  MinElement){
            MinElement minElement = (MinElement) element;
            return buildMin(context,minElement);
        }

        throw new MapperFailException("映射找不到对应类型分享元素！请确保设置的元素是支持的类型");
    }
}
