/*
 * Sends share requests through the Umeng social SDK. Each public share method here wraps its
 * arguments in the app's item types, bundles them into a ShareContent for one Platform and passes
 * that to share2, which builds and fires a Umeng ShareAction. share2 converts items with
 * ShareElementMapper, maps the Platform with PlatformMediaMapper and attaches a UMShareListener
 * that forwards each event to the caller's ShareListener. The host activity has to pass its
 * onActivityResult calls to this object so Umeng can finish flows that return through an activity
 * result.
 */
package com.lanvovo.dashi.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.share.api.ShareGateway;
import com.lanvovo.dashi.share.info.ShareListener;
import com.lanvovo.dashi.share.content.ShareContent;
import com.lanvovo.dashi.share.element.ShareElement;
import com.lanvovo.dashi.share.element.VideoElement;
import com.lanvovo.dashi.share.userinfo.ShareElementMapper;
import com.lanvovo.dashi.share.userinfo.PlatformMediaMapper;
import com.lanvovo.dashi.share.item.ImageItem;
import com.lanvovo.dashi.share.item.MediaItem;
import com.lanvovo.dashi.share.item.TextContent;
import com.lanvovo.dashi.share.item.TextItem;
import com.lanvovo.dashi.share.item.WebContent;
import com.lanvovo.dashi.share.media.ImageMediaObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Share gateway that turns the app's share content into a Umeng ShareAction for one platform and
 * relays Umeng's callbacks to the app's ShareListener, reporting the app's own Platform value and
 * not the Umeng one.
 */
public class UmengShareImpl implements ShareGateway {
    /**
     * Turns the app's Platform into the Umeng SHARE_MEDIA value that is passed to setPlatform in
     * share2.
     */
    private final PlatformMediaMapper platformConverter;

    /**
     * Converts each non-text ShareElement into a Umeng BaseMediaObject. It is built with the same
     * Context this object holds.
     */
    private final ShareElementMapper mapper;

    /**
     * Used when building the mapper and when reaching the UMShareAPI instance in onActivityResult.
     */
    private Context context;

    public UmengShareImpl(Context context) {
        this.context = context;
        this.platformConverter = new PlatformMediaMapper();
        this.mapper = new ShareElementMapper(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Umeng uses the activity result to finish platform share flows, so without this call the
        // ShareListener may never get its final event.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Builds one ShareAction from every item in shareContent, in list order, and starts the share.
     * The Platform read here is the value reported back in each callback, whatever SHARE_MEDIA
     * Umeng passes.
     */
    private void share2(final Activity activity, final ShareContent shareContent, final ShareListener callback) {
        final ShareAction shareAction = new ShareAction(activity);
        final Platform platform = shareContent.getPlatform();

        // Text items are added as plain text; all other items are converted to Umeng media objects.
        for (MediaItem item : shareContent.getItems()) {
            // Text items never go through the mapper. Every other item is cast to ShareElement, so
            // a non-text item of another type throws a ClassCastException here.
            if (item instanceof TextItem) {
                shareAction.withText(((TextItem) item).getText());
                continue;
            }

            final BaseMediaObject convert = this.mapper.map((ShareElement) item);
            // Each result is tested against the known Umeng types in turn. A result that matches
            // none of them, including null, is skipped without error, so that item is simply left
            // out of the share.
            if (convert instanceof UMImage) {
                shareAction.withMedia(((UMImage) convert));
                continue;
            }

            // A multi-image result adds its description as text and all of its images at once.
            // This is how a TextContent with several pictures, such as the one from shareFiles,
            // reaches Umeng.
            if (convert instanceof ImageMediaObject) {
                ImageMediaObject mediaObject = ((ImageMediaObject) convert);
                shareAction.withText(mediaObject.getDescription());
                shareAction.withMedias(mediaObject.getImages());
                continue;
            }

            if (convert instanceof UMWeb) {
                shareAction.withMedia(((UMWeb) convert));
                continue;
            }

            if (convert instanceof UMVideo) {
                shareAction.withMedia(((UMVideo) convert));
                continue;
            }

            if (convert instanceof UMusic) {
                shareAction.withMedia(((UMusic) convert));
                continue;
            }

            if (convert instanceof UMMin) {
                shareAction.withMedia(((UMMin) convert));
            }
        }

        // The platform is set only after all media are added, and share() runs last, once the
        // callback is in place, so no event is missed.
        shareAction.setPlatform(this.platformConverter.map(platform))
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        // Every forwarding method checks callback for null, so callers may pass
                        // null to share without being notified.
                        if (null != callback) {
                            callback.onStart(platform);
                        }
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (null != callback) {
                            // Umeng's onResult is reported to the app as onSuccess.
                            callback.onSuccess(platform);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (null != callback) {
                            callback.onError(platform, throwable);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (null != callback) {
                            callback.onCancel(platform);
                        }
                    }
                })
                .share();
    }

    @Override
    public void shareText(Activity activity, String content, Platform platform, ShareListener callback) {
        // This is the simplest path: a single TextItem, which share2 adds with withText and never
        // passes to the mapper.
        share2(activity, ShareContent.create(platform).withContent(new TextItem(activity, content)), callback);
    }

    @Override
    public void shareTexts(Activity activity, Platform platform, ShareListener callback, String content, String... urls) {

        // Each URL becomes an image item whose thumb is a second item built from the same URL. For
        // example, two URLs give two ImageItems, each with its own thumb, inside one TextContent
        // with the given text.
        List<ImageItem> items = new ArrayList<>();
        for (String url : urls) {
            ImageItem item = new ImageItem(activity, url);
            item.setThumb(new ImageItem(activity, url));
            items.add(item);
        }

        // When no URLs are passed, the TextContent gets an empty image array and holds only the
        // text.
        TextContent textContent = new TextContent(activity, content, items.toArray(new ImageItem[items.size()]));

        share2(activity, ShareContent.create(platform).withContent(textContent), callback);
    }

    @Override
    public void shareWebPageBitmap(Activity activity, String title, String content, Bitmap bitmap, String url, Platform platform, ShareListener callback) {
        // The bitmap is used as the page's image. Unlike the plain image methods, no separate
        // thumb is set on it.
        ImageItem item = new ImageItem(activity, bitmap);
        share2(activity, ShareContent.create(platform).withContent(new WebContent(activity, title, content, item, url)), callback);
    }

    @Override
    public void shareWebPageFile(Activity activity, String title, String content, File f, String url, Platform platform, ShareListener callback) {
        // This works like shareWebPageBitmap, except that the page image is loaded from a file.
        ImageItem item = new ImageItem(activity, f);
        share2(activity, ShareContent.create(platform).withContent(new WebContent(activity, title, content, item, url)), callback);
    }

    @Override
    public void shareWebPageResId(Activity activity, String title, String content, int resId, String url, Platform platform, ShareListener callback) {
        // This works like shareWebPageBitmap, except that the page image comes from a resource id.
        ImageItem item = new ImageItem(activity, resId);
        share2(activity, ShareContent.create(platform).withContent(new WebContent(activity, title, content, item, url)), callback);
    }

    @Override
    public void shareUrl(Activity activity, String url, Platform platform, ShareListener callback) {
        // Only the URL is given here, so the WebContent has no title, description or image.
        share2(activity, ShareContent.create(platform).withContent(new WebContent(activity, url)), callback);
    }

    @Override
    public void shareImageUrl(Activity activity, String url, Platform platform, ShareListener callback) {
        // The image and its thumb are two separate items built from the same URL.
        ImageItem item = new ImageItem(activity, url);
        item.setThumb(new ImageItem(activity, url));
        share2(activity, ShareContent.create(platform).withContent(item), callback);
    }

    @Override
    public void shareBitmap(Activity activity, Bitmap bitmap, Platform platform, ShareListener callback) {
        ImageItem item = new ImageItem(activity, bitmap);
        item.setThumb(new ImageItem(activity, bitmap));
        share2(activity, ShareContent.create(platform).withContent(item), callback);
    }

    @Override
    public void shareImages(Activity activity, Platform platform, ShareListener callback, String title, Bitmap... images) {
        List<ImageItem> items = new ArrayList<>();
        for (Bitmap image : images) {
            // Each bitmap serves as both the image and its own thumb. The title becomes the text
            // of the TextContent.
            ImageItem o = new ImageItem(activity, image);
            o.setThumb(new ImageItem(activity, image));
            items.add(o);
        }

        ShareContent shareContent = ShareContent.create(platform).withContent(new TextContent(activity, title, items.toArray(new ImageItem[items.size()])));

        share2(activity, shareContent, callback);

    }

    /**
     * Unlike the other methods, this takes a prebuilt ShareContent, so a caller can combine
     * several items in one share. Their order in the list decides the order in which they are
     * added.
     */
    public void share(Activity activity, ShareContent shareContent, ShareListener callback) {
        share2(activity, shareContent, callback);
    }

    @Override
    public void shareResource(Activity activity, int resId, Platform platform, ShareListener callback) {
        // The resource serves as both the image and its thumb.
        ImageItem item = new ImageItem(activity, resId);
        item.setThumb(new ImageItem(activity, resId));
        share2(activity, ShareContent.create(platform).withContent(item), callback);
    }

    @Override
    public void shareResources(Activity activity, Platform platform, ShareListener callback, String content, int... resIds) {
        List<ImageItem> items = new ArrayList<>();
        for (int resId : resIds) {
            // This works like shareTexts, except that each picture comes from a resource id.
            ImageItem item = new ImageItem(activity, resId);
            item.setThumb(new ImageItem(activity, resId));
            items.add(item);
        }

        TextContent textContent = new TextContent(activity, content, items.toArray(new ImageItem[items.size()]));

        share2(activity, ShareContent.create(platform).withContent(textContent), callback);

    }

    @Override
    public void shareFile(Activity activity, File image, Platform platform, ShareListener callback) {
        // The file serves as both the image and its thumb.
        ImageItem item = new ImageItem(activity, image);
        item.setThumb(new ImageItem(activity, image));
        share2(activity, ShareContent.create(platform).withContent(item), callback);
    }

    @Override
    public void shareFiles(Activity activity, Platform platform, ShareListener callback, String content, File... images) {
        List<ImageItem> items = new ArrayList<>();
        for (File image : images) {
            // This works like shareTexts, except that each picture is loaded from a file.
            ImageItem item = new ImageItem(activity, image);
            item.setThumb(new ImageItem(activity, image));
            items.add(item);
        }

        TextContent textContent = new TextContent(activity, content, items.toArray(new ImageItem[items.size()]));

        share2(activity, ShareContent.create(platform).withContent(textContent), callback);
    }

    @Override
    public void shareMiniProgram(Activity activity, String title,
                                 String content, String imageUrl, String url,
                                 Platform platform, ShareListener callback) {
        // The image URL and page URL are packed into a WebContent. Which Umeng type it becomes is
        // decided by the mapper.
        ImageItem item = new ImageItem(activity, imageUrl);

        share2(activity, ShareContent
                .create(platform).withContent(new WebContent(activity, title, content, item, url)), callback);
    }

    @Override
    public void shareVideo(Activity activity, String path, Platform platform, ShareListener callback) {
        // Only the video path is given. The other three constructor arguments are passed as null.
        share2(activity, ShareContent.create(platform).withContent(new VideoElement(path, null, null, null)), callback);
    }
}
