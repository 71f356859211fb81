/*
 * Builds the RxJava Observables for the app's coin records, ingot, coupon, prize, consult-room and
 * payment-order requests. Most methods fill an HttpParams, capture the full generic response type
 * with a Gson TypeToken, and pass both with an ApiContracts path to HttpRequests. The charge,
 * charge-result and pay-channel calls instead build absolute URLs from hosts chosen on each call
 * from the "pay_url" online config, falling back to ApiConstants. The class keeps no mutable
 * state, and its four fields are constants. aesEncrypt is a separate helper that no other method
 * here calls.
 */
package com.lanvovo.dashi.pay.internal;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.consultservice.code.CoinRecordEnum;
import com.lanvovo.dashi.consultservice.model.FreeChatLimitModel;
import com.lanvovo.dashi.pay.internal.call.VocFixListModel;
import com.lanvovo.dashi.pay.internal.ingot.model.ConsumeRecordModel;
import com.lanvovo.dashi.pay.internal.ingot.model.GivenRecordModel;
import com.lanvovo.dashi.pay.internal.ingot.model.IngotModel;
import com.lanvovo.dashi.pay.internal.ingot.model.IngotRate;
import com.lanvovo.dashi.pay.internal.ingot.model.RechargeRecordModel;
import com.lanvovo.dashi.pay.internal.ingot.model.UserCoinModel;
import com.lanvovo.dashi.pay.internal.live.star.model.StarGiftPriceModel;
import com.lanvovo.dashi.pay.internal.prize.model.UsefulCouponModel;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.service.pay.PrizeModel;
import com.talvavan.lingjidashi.base.lib.analytics.ApiContracts;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.event.OnlineConfig;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpRequestHeaders;
import com.talvavan.lingjidashi.base.lib.utils.HttpRequests;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import com.talvavan.lingjidashi.base.lib.config.ApiConstants;

/**
 * Static-only request factory; each method builds a fresh request and returns its Observable, so
 * calls do not depend on each other or on call order.
 */
public class PayApi
{
    /**
     * Fallback hosts used when the online config gives no usable host; each SANDBOX constant holds
     * the same ApiConstants value as its release counterpart, so the test/release fallback
     * branches yield the same host.
     */
    private static final String API_HOST = ApiConstants.PAY_CHANNEL_HOST;
    private static final String MONEY_HOST = ApiConstants.PAY_HOST;
    private static final String SANDBOX_API_HOST = ApiConstants.PAY_CHANNEL_HOST;
    private static final String SANDBOX_PAY_HOST = ApiConstants.PAY_HOST;

    /**
     * 获取充值记录列表
     */
    public static Observable<HttpModel<HttpListModel<RechargeRecordModel>>> fetchRechargeRecords(Context context,
                                                                                                 String httpTag,
                                                                                                 String uid, int page) {
        // The anonymous TypeToken subclass keeps the nested generic type, which erasure would
        // otherwise drop, so the response body is parsed into RechargeRecordModel items rather
        // than untyped maps.
        Type type = new TypeToken<HttpModel<HttpListModel<RechargeRecordModel>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // Recharge, giving and consume records share RECORDS_PATH and are told apart only by this
        // CoinRecordEnum type value.
        params.put("type", CoinRecordEnum.RECHARGE.getType());
        params.put("uid", uid);
        params.put("page", page);
        // Page size is fixed at 20 here and in the consume and prize lists; page is sent exactly
        // as given, with no range check.
        params.put("size", 20);
        return HttpRequests.executeWithHeaders(context,
                httpTag, HttpMethod.GET, ApiContracts.RECORDS_PATH,
                type, params,
                new HttpHeaders()
        );
    }

    /**
     * 获取打赏记录列表
     */
    public static Observable<HttpModel<List<GivenRecordModel>>> fetchGivenRecords(Context context, String httpTag, String uid) {
        Type type = new TypeToken<HttpModel<List<GivenRecordModel>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // Unlike the recharge and consume lists, giving records are requested without page or
        // size, and the result is a plain List rather than an HttpListModel.
        params.put("type", CoinRecordEnum.GIVING.getType());
        params.put("uid", uid);
        return HttpRequests.executeWithHeaders(context,
                httpTag, HttpMethod.GET, ApiContracts.RECORDS_PATH,
                type, params,
                new HttpHeaders());
    }

    /**
     * 获取消费记录列表
     */
    public static Observable<HttpModel<HttpListModel<ConsumeRecordModel>>> fetchConsumeRecords(Context context,
                                                                                                String httpTag,
                                                                                                String uid, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<ConsumeRecordModel>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("type", CoinRecordEnum.CONSUME.getType());
        params.put("uid", uid);
        params.put("page", page);
        params.put("size", 20);
        return HttpRequests.executeWithHeaders(context,
                httpTag, HttpMethod.GET, ApiContracts.RECORDS_PATH,
                type, params,
                new HttpHeaders());
    }

    /**
     * Fetches the VocFixListModel for one teacher through the plain execute call, which takes no
     * extra HttpHeaders.
     */
    public static Observable<HttpModel<VocFixListModel>> fetchVocFixList(Context context, String httpTag,
                                                                         String teacherId) {
        Type type = new TypeToken<HttpModel<VocFixListModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("teacher_id", teacherId);
        return HttpRequests.execute(context,
                httpTag,
                HttpMethod.GET,
                ApiContracts.VOC_FIX_LIST_PATH,
                type,
                params);
    }

    /**
     * Requests the coin data for uid; the uid goes out as the only query parameter.
     */
    public static Observable<HttpModel<UserCoinModel>> fetchUserCoin(Context context, String httpTag, String uid) {
        Type type = new TypeToken<HttpModel<UserCoinModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        return HttpRequests.execute(context,
                httpTag,
                HttpMethod.GET,
                ApiContracts.USER_COIN_PATH,
                type,
                params);
    }

    /**
     * 获取元宝列表
     */
    public static Observable<HttpModel<HttpListModel<IngotModel>>> fetchIngotList(Context context, String tag) {
        Type type = new TypeToken<HttpModel<HttpListModel<IngotModel>>>() {
        }.getType();
        // Sends an empty HttpParams because the ingot list takes no arguments.
        return HttpRequests.execute(context, tag, HttpMethod.GET, ApiContracts.INGOT_LIST_PATH, type, new HttpParams());
    }

    /**
     * 获取元宝比例
     */
    public static Observable<HttpModel<IngotRate>> fetchIngotRate(Context context, String tag) {
        Type type = new TypeToken<HttpModel<IngotRate>>() {}.getType();
        // Uses executeGet, which takes no params argument, and the method constant passed is GET.
        return HttpRequests.executeGet(context, tag, HttpMethod.GET, ApiContracts.INGOT_RATE_PATH, type);
    }

    /**
     * 获取免费聊天限制
     */
    public static Observable<HttpModel<FreeChatLimitModel>> fetchFreeChatLimit(Context context,
                                                                               String httpTag,
                                                                               String roomId,
                                                                               int msgNum) {
        Type type = new TypeToken<HttpModel<FreeChatLimitModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("room_id", roomId);
        params.put("msg_num", msgNum);
        // Sent as POST, so room_id and msg_num travel in the request body as HttpParams rather
        // than as a GET query string.
        return HttpRequests.execute(context,
                httpTag,
                HttpMethod.POST,
                ApiContracts.FREE_CHAT_LIMIT_PATH,
                type,
                params
        );
    }

    /**
     * 获取可用优惠券
     */
    public static Observable<HttpModel<UsefulCouponModel>> fetchUsefulCoupons(Context context, String httpTag) {
        Type type = new TypeToken<HttpModel<UsefulCouponModel>>() {
        }.getType();
        // Takes no arguments; empty params and headers are passed only to fill the
        // executeWithHeaders signature.
        return HttpRequests.executeWithHeaders(context,
                httpTag,
                HttpMethod.GET,
                ApiContracts.USEFUL_COUPONS_PATH,
                type,
                new HttpParams(),
                new HttpHeaders());
    }


    /**
     * 获取奖品列表
     */
    public static Observable<HttpModel<HttpListModel<PrizeModel>>> fetchPrizeList(Context context,
                                                                                               String httpTag, int page) {
        // The three prize-list methods build identical params and response types and differ only
        // in the ApiContracts path they call.
        Type type = new TypeToken<HttpModel<HttpListModel<PrizeModel>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("size", 20);
        return HttpRequests.executeWithHeaders(context,
                httpTag,
                HttpMethod.GET, ApiContracts.PRIZE_LIST_PATH,
                type,
                params,
                new HttpHeaders()
        );
    }

    /**
     * 获取奖品列表
     */
    public static Observable<HttpModel<HttpListModel<PrizeModel>>> fetchPrizeListAlt(Context context,
                                                                                           String httpTag, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<PrizeModel>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("size", 20);
        return HttpRequests.executeWithHeaders(context,
                httpTag,
                HttpMethod.GET, ApiContracts.PRIZE_LIST_ALT_PATH,
                type,
                params,
                new HttpHeaders()
        );
    }

    /**
     * 获取奖品列表
     */
    public static Observable<HttpModel<HttpListModel<PrizeModel>>> fetchOtherPrizeList(Context context,
                                                                                             String httpTag, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<PrizeModel>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("size", 20);
        return HttpRequests.executeWithHeaders(context,
                httpTag,
                HttpMethod.GET, ApiContracts.OTHER_PRIZE_LIST_PATH,
                type,
                params,
                new HttpHeaders()
        );
    }

    /**
     * 获取礼物价格列表
     */
    public static Observable<HttpModel<HttpListModel<StarGiftPriceModel>>> fetchStarGiftPrices(
            Context context, String httpTag
    ) {
        // Parameterless GET whose list of StarGiftPriceModel is wrapped in HttpListModel inside
        // HttpModel.
        Type type = new TypeToken<HttpModel<HttpListModel<StarGiftPriceModel>>>() {}.getType();
        return HttpRequests.executeGet(context,
                httpTag, HttpMethod.GET, ApiContracts.STAR_GIFT_PRICES_PATH,
                type);
    }

    /**
     * 请求服务端发起支付
     */
    public static Observable<String> requestPaymentCharge(Context context,
                                                          String httpTag,
                                                          String orderId,
                                                          String payChannel) {
        // The base URL is resolved again on every call, so an online-config change to "pay_url"
        // takes effect for the next charge without a restart.
        String url = getPayBaseUrl() + "/api/v1/charge";
        HttpParams httpParams = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // Sets Host explicitly to the host parsed from the chosen URL, so the header always
        // matches whichever host getPayBaseUrl returned.
        headers.put("Host", Uri.parse(url).getHost());
        httpParams.put("order_id", orderId);
        httpParams.put("channel_id", payChannel);
        // app_id is always the literal "30", and module comes from AppConfig, so the same module
        // name also appears in fetchPayChannels' path.
        httpParams.put("app_id", "30");
        httpParams.put("module", AppConfig.ConfigHolder().getModuleName());
        // Built directly with OkGo rather than through HttpRequests because the response is handed
        // back as raw text, not parsed into a model.
        Request<String, ? extends Request> request = OkGo.<String>get(url).tag(httpTag).headers(headers).params(httpParams);
        // Lets HttpRequestHeaders apply its headers to the request; this must happen before
        // converter and adapt, which turn the request into the Observable.
        HttpRequestHeaders.applyRequest(context, request);
        // The cast holds because OkGo.get created a GetRequest; StringConvert keeps the body as a
        // String and ObservableBody emits only that body.
        return ((GetRequest<String>) request.converter(new StringConvert()))
                .adapt(new ObservableBody<>());
    }

    /**
     * 查询支付结果
     */
    public static Observable<String> queryChargeResult(Context context,
                                                       String httpTag,
                                                       String orderId) {
        // Same URL base, Host handling and raw String result as requestPaymentCharge, but only
        // order_id is sent and no app_id or module.
        String url = getPayBaseUrl() + "/api/v1/charge_result";
        HttpParams httpParams = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        headers.put("Host", Uri.parse(url).getHost());
        httpParams.put("order_id", orderId);
        Request<String, ? extends Request> request = OkGo.<String>get(url).tag(httpTag).headers(headers).params(httpParams);
        HttpRequestHeaders.applyRequest(context, request);
        return ((GetRequest<String>) request.converter(new StringConvert()))
                .adapt(new ObservableBody<>());
    }

    /**
     * 查询支付结果，读成 HttpModel（code 200 为已支付）：给按 HttpModel 判断结果的调用方
     */
    public static Observable<HttpModel> queryChargeResultModel(Context context, String httpTag, String orderId) {
        // Parses the raw text into an untyped HttpModel so callers can test its code (200 means
        // paid, per the doc comment above); if fromJson throws, RxJava's map passes the exception
        // downstream as onError.
        return queryChargeResult(context, httpTag, orderId)
                .map(body -> com.talvavan.lingjidashi.base.lib.utils.GsonUtils.fromJson(body, HttpModel.class));
    }

    /**
     * 获取支付渠道列表
     */
    public static Observable<HttpListModel<PayWayModel>> fetchPayChannels(Context context,
                                                                          String httpTag) {
        // The path embeds the module name, so each module gets its own channel list from the same
        // host.
        String path = "/order_app/apps/" + AppConfig.ConfigHolder().getModuleName() + "/channels";
        Type type = new TypeToken<HttpListModel<PayWayModel>>() {
        }.getType();
        // Passes a full URL instead of an ApiContracts path, on the channel host from
        // getApiBaseUrl; the parsed type is HttpListModel directly, with no HttpModel wrapper.
        String url = getApiBaseUrl() + path;
        HttpParams httpParams = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        headers.put("Host", Uri.parse(url).getHost());
        return HttpRequests.executeWithHeaders(context, httpTag, HttpMethod.GET, url, type, httpParams, headers);
    }

    /**
     * 提交充值信息，请求会话数据
     *
     * @param rechargeId 充值id
     * @param isPaid     is_paid_call 参数
     * @param amount     充值金额
     * @return 会话数据
     */
    public static Observable<HttpModel<PayConsultRoomServerModel>> submitConsultPayment(Context context,
                                                                                        String httpTag,
                                                                                        String rechargeId,
                                                                                        String isPaid,
                                                                                        String amount) {
        Type type = new TypeToken<HttpModel<PayConsultRoomServerModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // Posts to the same CONSULT_PAYMENT_PATH as requestConsultRoomByRecharge, which sends only
        // recharge_id; this variant adds is_paid_call and amount, both as strings.
        params.put("recharge_id", rechargeId);
        params.put("is_paid_call", isPaid);
        params.put("amount", amount);
        return HttpRequests.execute(context,
                httpTag,
                HttpMethod.POST,
                ApiContracts.CONSULT_PAYMENT_PATH,
                type,
                params
        );
    }

    /**
     * 充值后，请求会话数据
     *
     * @param rechargeId 充值id
     * @return 会话数据
     */
    public static Observable<HttpModel<PayConsultRoomServerModel>> requestConsultRoomByRecharge(Context context,
                                                                                                 String httpTag,
                                                                                                 String rechargeId) {
        Type type = new TypeToken<HttpModel<PayConsultRoomServerModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("recharge_id", rechargeId);
        return HttpRequests.execute(context,
                httpTag,
                HttpMethod.POST,
                ApiContracts.CONSULT_PAYMENT_PATH,
                type,
                params
        );
    }

    /**
     * 按老师请求付费会话，订单来源固定为 LJDS_ZBDS
     *
     * @param teacherUid 老师id
     * @param rechargeId 充值id
     * @return 会话数据
     */
    public static Observable<HttpModel<PayConsultRoomServerModel>> createPayConsultRoomByTeacher(Context context,
                                                                                                 String httpTag,
                                                                                                 String teacherUid,
                                                                                                 String rechargeId) {
        Type type = new TypeToken<HttpModel<PayConsultRoomServerModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("teacher_uid", teacherUid);
        params.put("recharge_id", rechargeId);
        // The order source tag is always LJDS_ZBDS, whatever the caller passes, so every room
        // created here is attributed to that source.
        params.put("tag", OrderSourceEnum.LJDS_ZBDS.getSource());
        return HttpRequests.execute(context,
                httpTag,
                HttpMethod.POST,
                ApiContracts.CONSULT_ROOM_TEACHER_PATH,
                type,
                params);
    }


    /**
     * Encrypts message with AES/ECB/PKCS5Padding under a key given as Base64 text; if the decoded
     * bytes are not a valid AES key length, cipher.init throws, reported through
     * GeneralSecurityException.
     */
    public static String aesEncrypt(byte[] message, String secretKey)
            throws GeneralSecurityException {
        // The key string is Base64-decoded first, so for example a 24-character Base64 string
        // yields 16 bytes, an AES-128 key.
        SecretKeySpec secretKeySpec = new SecretKeySpec(Base64.decode(secretKey, Base64.DEFAULT), "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        // Base64.DEFAULT wraps output lines and ends with a newline; removing every CR and LF
        // leaves one continuous Base64 string fit for a single header or parameter value.
        return Base64.encodeToString(cipher.doFinal(message), Base64.DEFAULT).replaceAll("\r", "").replaceAll("\n", "");
    }

    /**
     * 支付相关 baseUrl
     *
     * @return 支付相关 baseUrl
     */
    private static String getPayBaseUrl() {
        String payHost = null;
        // "pay_url" is expected to be a JSON object holding both payment keys (pay_test,
        // pay_release) and channel keys (channel_test, channel_release); getApiBaseUrl reads the
        // same entry.
        String payUrl = OnlineConfig.getInstance().getString("pay_url", "");
        if (!TextUtils.isEmpty(payUrl)) {
            // Any failure, whether malformed JSON or a missing key (getString throws
            // JSONException), is swallowed and leaves payHost null, which sends control to the
            // constant fallback below.
            try {
                JSONObject jsonObject = new JSONObject(payUrl);
                String payTest = jsonObject.getString("pay_test");
                String payRelease = jsonObject.getString("pay_release");
                // Example: with {"pay_test":"A","pay_release":"B"} the test environment gets "A"
                // and release gets "B". Both keys are read before choosing, so a config missing
                // pay_test makes even release builds fall back.
                payHost = AppConfig.ConfigHolder().isTestEnv() ? payTest : payRelease;
            } catch (Exception ignored) {
            }
        }
        // An empty string in the chosen key is treated like a missing one, since TextUtils.isEmpty
        // covers both null and empty.
        return TextUtils.isEmpty(payHost) ? (AppConfig.ConfigHolder().isTestEnv() ? SANDBOX_PAY_HOST : MONEY_HOST) : payHost;
    }

    /**
     * 请求服务端相关 baseUrl
     *
     * @return 请求服务端相关 baseUrl
     */
    private static String getApiBaseUrl() {
        // Mirrors getPayBaseUrl with the channel_* keys; a "pay_url" that has only the pay_* keys
        // still fails here and uses the API_HOST or SANDBOX_API_HOST fallback.
        String apiHost = null;
        String apiUrl = OnlineConfig.getInstance().getString("pay_url", "");
        if (!TextUtils.isEmpty(apiUrl)) {
            try {
                JSONObject jsonObject = new JSONObject(apiUrl);
                String apiTest = jsonObject.getString("channel_test");
                String apiRelease = jsonObject.getString("channel_release");
                apiHost = AppConfig.ConfigHolder().isTestEnv() ? apiTest : apiRelease;
            } catch (Exception ignored) {
            }
        }
        // Returns the configured channel host when it is non-empty; otherwise the test flag picks
        // between the two ApiConstants fallbacks.
        return TextUtils.isEmpty(apiHost) ? (AppConfig.ConfigHolder().isTestEnv() ? SANDBOX_API_HOST : API_HOST) : apiHost;
    }

    /**
     * 取消订单
     */
    public static Observable<HttpModel> cancelOrder(Context context, String httpTag, String orderId) {
        // The raw HttpModel type means the response body is read with no typed data payload, only
        // the envelope fields.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        // Sent as POST with order_id as the only parameter, through the same executeWithHeaders
        // path and empty headers as confirmOrder.
        return HttpRequests.executeWithHeaders(context, httpTag, HttpMethod.POST, ApiContracts.CANCEL_ORDER_PATH,
                type, params, new HttpHeaders());
    }

    /**
     * 确认订单
     */
    public static Observable<HttpModel> confirmOrder(Context context, String httpTag, String orderId) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        // Identical to cancelOrder except for CONFIRM_ORDER_PATH, so the two differ on the server
        // side only by the path called.
        return HttpRequests.executeWithHeaders(context, httpTag, HttpMethod.POST, ApiContracts.CONFIRM_ORDER_PATH,
                type, params, new HttpHeaders());
    }
}
