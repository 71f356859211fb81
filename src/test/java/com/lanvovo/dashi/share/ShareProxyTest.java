/*
 * Tests the share module on a host with no WeChat or QQ app installed. Shares and sign-ins go
 * through ShareProxy, the ShareHelper sheet, ShareManager and UmengAuthProvider; each test records
 * callbacks as strings, so the asserted list fixes both calls and order. Apart from the sheet
 * test, which idles the looper, the callbacks arrive synchronously. The two tests with no platform
 * call check ShareElementMapper, which turns content items into Umeng media objects, and
 * UserInfoConverter, which turns a platform profile map into ThirdPartyUserInfo.
 */
package com.lanvovo.dashi.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Bitmap;

import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.share.config.PlatformKeys;
import com.lanvovo.dashi.share.element.ImageElement;
import com.lanvovo.dashi.share.exception.MapperFailException;
import com.lanvovo.dashi.share.info.ShareListener;
import com.lanvovo.dashi.share.item.ImageItem;
import com.lanvovo.dashi.share.item.TextContent;
import com.lanvovo.dashi.share.item.WebContent;
import com.lanvovo.dashi.share.media.ImageMediaObject;
import com.lanvovo.dashi.share.userinfo.ShareElementMapper;
import com.lanvovo.dashi.share.userinfo.UserInfoConverter;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ShareProxyTest {

    @Test
    public void webPageShareReportsEachStepWithTheAppsPlatform() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // ShareProxy is reached as a singleton, and init gives it the activity and the platform
        // keys before any share.
        ShareProxy proxy = ShareProxy.getInstance();
        proxy.init(activity, new PlatformKeys("wx-app", "wx-secret", "qq-app", "qq-key"));
        final List<String> events = new ArrayList<>();
        // An 8 by 8 bitmap is enough to act as the page preview.
        Bitmap preview = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

        // The share fails before anything is posted, so the events are complete right after this
        // call with no looper idling.
        proxy.shareWebPageBitmap(activity, "Title", "Text", preview, "http://127.0.0.1/page",
                Platform.WE_CHAT_CIRCLE, new ShareListener() {
                    @Override
                    public void onStart(Platform platform) {
                        events.add("start " + platform.name());
                    }

                    @Override
                    public void onSuccess(Platform platform) {
                        events.add("success " + platform.name());
                    }

                    @Override
                    public void onError(Platform platform, Throwable throwable) {
                        events.add("error " + platform.name());
                    }

                    @Override
                    public void onCancel(Platform platform) {
                        events.add("cancel " + platform.name());
                    }
                });

        // No WeChat app on this host: the share starts, then fails, both for WE_CHAT_CIRCLE.
        assertEquals("[start WE_CHAT_CIRCLE, error WE_CHAT_CIRCLE]", events.toString());
    }

    @Test
    public void aWeChatShareFromTheSheetTellsTheCallbackThatWeChatIsMissing() {
        // the libraries start once the user has agreed (the share SDK among them)
        com.talvavan.lingjidashi.base.lib.base.AppSettings.setProtocolAgreed();
        ((com.talvavan.lingjidashi.base.lib.base.BaseLingJiApplication) RuntimeEnvironment.getApplication()).initCoreLibs();
        androidx.fragment.app.FragmentActivity activity =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        final List<String> events = new ArrayList<>();
        // The helper opens the platform sheet as a dialog; the chosen platform's result comes
        // through the PlatformShareCallback.
        com.talvavan.lingjidashi.base.lib.view.share.ShareHelper.shareWebPageNoPath(activity, "http://127.0.0.1/page",
                "Title", "Text", "", new com.lanvovo.dashi.share.info.PlatformShareCallback() {
                    @Override
                    public void onSuccess(Platform platform) {
                        events.add("success " + platform.name());
                    }

                    @Override
                    public void onError(Platform platform, Throwable throwable) {
                        events.add("error " + platform.name() + ": " + throwable.getMessage());
                    }
                });
        // the sheet's first platform: WeChat
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = sheet.findViewById(com.talvavan.lingjidashi.base.R.id.action_list);
        // The sheet's list is never laid out, so the test creates and binds the holder for
        // position 0 itself and clicks its item view, reaching the click handling the adapter sets
        // up when it binds a row.
        androidx.recyclerview.widget.RecyclerView.ViewHolder row =
                list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        // Idling delivers the failure the click posted to the main looper before the list is
        // checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        // The platform is reported as WE_CHAT, and the message comes from the share library naming
        // the missing app.
        assertEquals("[error WE_CHAT: WEIXIN is not installed]", events.toString());
    }

    @Test
    public void signInResetsTheOldAuthorizationThenAsksThePlatformForTheProfile() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        ShareManager.getInstance().resetAuthorization(activity, Platform.QQ, new ShareListeners.ResultCallback() {
            @Override
            public void onComplete(Platform platform, ThirdPartyUserInfo info, Map<String, String> data) {
                events.add("reset " + platform.name());
                // Authorization starts only inside the reset's onComplete, so the expected order
                // is the reset first, then the start and error of the profile request.
                ShareManager.getInstance().authorize(activity, platform, new ShareListeners.ShareCallback() {
                    @Override
                    public void onComplete(Platform platform, ThirdPartyUserInfo info, Map<String, String> data) {
                        events.add("profile " + info.getNickname());
                    }

                    @Override
                    public void onError(Platform platform, Throwable exception) {
                        events.add("error " + platform.name());
                    }

                    @Override
                    public void onCancel(Platform platform) {
                        events.add("cancel");
                    }

                    @Override
                    public void onStart(Platform platform) {
                        events.add("start " + platform.name());
                    }
                });
            }

            @Override
            public void onError(Platform platform, Throwable exception) {
                events.add("reset failed");
            }

            @Override
            public void onCancel(Platform platform) {
                events.add("reset cancelled");
            }
        });

        // No QQ app on this host, so the profile request fails after it starts.
        assertEquals("[reset QQ, start QQ, error QQ]", events.toString());
    }

    @Test
    public void mapperBuildsWebPagesAndImageSetsWithThumbnails() {
        // The activity is only built, not set up, since the mapper needs no more than a context.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ShareElementMapper mapper = new ShareElementMapper(activity);

        // A WebContent with a thumbnail maps to a UMWeb holding the page URL, title, description
        // and the thumbnail's URL as its source.
        UMWeb web = (UMWeb) mapper.map(new WebContent(activity, "Title", "Text",
                new ImageItem(activity, "http://127.0.0.1/logo.png"), "http://127.0.0.1/page"));
        assertEquals("http://127.0.0.1/page", web.toUrl());
        assertEquals("Title", web.getTitle());
        assertEquals("Text", web.getDescription());
        assertEquals("http://127.0.0.1/logo.png", web.getThumbImage().getSource());

        // A number source passes through unchanged as the UMImage source, and the thumb set on
        // this item becomes that image's thumb image.
        ImageItem first = new ImageItem(activity, 7);
        first.setThumb(new ImageItem(activity, 7));
        // A TextContent with two images maps to an ImageMediaObject holding one UMImage per item
        // in order; only the first item has a thumb, so the second image's thumb is null.
        ImageMediaObject images = (ImageMediaObject) mapper.map(
                new TextContent(activity, "Both", first, new ImageItem(activity, "http://127.0.0.1/2.png")));
        assertEquals("Both", images.getDescription());
        UMImage[] shared = images.getImages();
        assertEquals(2, shared.length);
        assertEquals(7, shared[0].getSource());
        assertEquals(7, shared[0].getThumbImage().getSource());
        assertNull(shared[1].getThumbImage());

        try {
            // A double is not a source type the mapper handles, so it throws MapperFailException
            // whose message names the value.
            mapper.map(new ImageElement(1.5d));
            fail("an image source of an unsupported type must be refused");
        } catch (MapperFailException expected) {
            assertTrue(expected.getMessage().contains("1.5"));
        }
    }

    @Test
    public void platformProfileBecomesTheAppsUserInfo() {
        UserInfoConverter converter = new UserInfoConverter();
        Map<String, String> qq = new HashMap<>();
        // With no "openid" key, the converter falls back to "uid" for the openid, and province and
        // city are joined as "province-city".
        qq.put("uid", "u-1");
        qq.put("name", "Nick");
        qq.put("gender", "女");
        qq.put("iconurl", "http://127.0.0.1/a.png");
        qq.put("province", "广东");
        qq.put("city", "广州");

        ThirdPartyUserInfo info = converter.convert(qq);
        assertEquals("u-1", info.getOpenid());
        // The gender string in this map converts to sex 2, and the other gender string used below
        // converts to 1.
        assertEquals(2, info.getSex());
        assertEquals("Nick", info.getNickname());
        assertEquals("广东-广州", info.getLocation());

        // Once "openid" is present it wins over "uid", and with the province removed the location
        // is the city alone.
        qq.put("openid", "o-1");
        qq.put("gender", "男");
        qq.remove("province");
        info = converter.convert(qq);
        assertEquals("o-1", info.getOpenid());
        assertEquals(1, info.getSex());
        assertEquals("广州", info.getLocation());
        // A null map converts to null rather than to an empty user info.
        assertSame(null, converter.convert(null));

        // a province without a city: the province alone
        qq.put("province", "广东");
        qq.remove("city");
        assertEquals("广东", converter.convert(qq).getLocation());
    }

    @Test
    public void aProfileRequestAsksThePlatformForTheProfile() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        // ShareCallbackAdapter lets the test override only onComplete and onError.
        new UmengAuthProvider().fetchUserInfo(activity, Platform.QQ, new com.lanvovo.dashi.share.info.ShareCallbackAdapter() {
            @Override
            public void onComplete(Platform platform, ThirdPartyUserInfo info, Map<String, String> data) {
                events.add("complete " + platform.name());
            }

            @Override
            public void onError(Platform platform, Throwable exception) {
                events.add("error " + platform.name());
            }
        });
        // No QQ app on this host, so the profile request fails (withdrawing the authorization would complete)
        assertEquals("[error QQ]", events.toString());
    }
}
