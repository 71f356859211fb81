/*
 * Runs a single-product checkout screen. onCreate reads PayIntentParams from the arguments and
 * creates the controller and whichever pay helpers have their SDK class present. onViewCreated
 * binds views, loads the order details and the list of pay modes, and wires the click handlers. A
 * click on the pay button goes through onPayModeSelected to one of the start* methods, and the
 * controller later calls back with success, failure or refusal. The resultCode field carries the
 * page state across these steps and is finally handed back to the hosting activity.
 */
package oms.mmc.pay;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velviria.base.http.DefaultHttpListener;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.MMCHttpClient;
import com.velviria.base.http.error.HttpError;

import java.util.List;

import oms.mmc.R;
import oms.mmc.app.FragmentActions;
import oms.mmc.analytics.ConfigCenter;
import oms.mmc.util.CommonUtils;
import oms.mmc.util.DateTimeUtils;
import oms.mmc.util.DeviceUtils;
import oms.mmc.util.OnlineConfigHelper;
import oms.mmc.util.MmkvPreferences;
import oms.mmc.util.DebugLog;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.pay.prize.MMCPrizeActivity;
import oms.mmc.pay.dialog.DialogHelper;
import oms.mmc.pay.unionpay.UnionPayLauncher;
import oms.mmc.pay.alipay.AlipayPayer;
import oms.mmc.pay.server.PayOrderApi;
import oms.mmc.util.NetworkUtils;
import oms.mmc.pay.wxpay.WxPay;
import oms.mmc.widget.ProgressHintDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MMC支付主页面
 */
public class MMCPayFragment extends BaseFragment implements MMCPayController.PayResultListener, FragmentActions.OnActionListener {
    /**
     * Fully qualified SDK class names, probed with Class.forName in initPayChannels to see whether
     * each payment SDK is on the classpath.
     */
    public static final String UNIONPAY_CLASS = "com.unionpay.UPPayAssistEx";
    public static final String WXAPI_CLASS = "com.tencent.mm.opensdk.openapi.IWXAPI";
    public static final String ALIPAY_CLASS = "com.alipay.sdk.app.PayTask";
    /**
     * Request code used both for starting MMCPrizeActivity and for the READ_PHONE_STATE permission
     * request; onPermissionResult tells them apart only by this value.
     */
    public static int PAY_REQUEST_CODE = 10000;
    /**
     * Result code compared in onActivityResult to recognise a coupon picked in MMCPrizeActivity
     * rather than a result meant for the pay controller.
     */
    public static final int PRIZE_RESULT_CODE = 10001;
    public static final String TAG = MMCPayFragment.class.getSimpleName();
    protected boolean isDebugMode = false;
    /**
     * Position in onLineParams chosen through PayModeAdapter; onPayModeSelected and
     * onReturnFromPay use it as a list index.
     */
    protected int selectedPayModeIndex = 0;

    //支付控制器和工具类
    protected MMCPayController payController;
    protected UnionPayLauncher unionPayHelper;
    protected WxPay wxPayApi;
    protected AlipayPayer aliPayHelper;
    protected DialogHelper dialogHelper;

    protected PayModeAdapter payModeAdapter;
    protected List<MMCPayOnLineParams> onLineParams;
    protected PayIntentParams payParams;
    /**
     * Page state as the code uses it: 1003 initially and after onPayFailed, 1002 after
     * onPayRefused, 1004 from any start* method until a callback arrives, 1001 after onPaySuccess.
     * It is also the code given to setResult.
     */
    protected int resultCode = 1003;
    /**
     * Display-only countdown for the time-limited price; it is cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    //布局相关
    protected TextView productNumberView;
    protected TextView productMoneyView;
    private View productMoneyLayout;
    protected TextView debugInfoView;

    protected TextView timeTipView;
    protected TextView prizeButton;
    protected TextView finalPriceView;
    protected TextView originalPriceView;
    protected TextView timeLimitPriceView;
    protected TextView prizeLayout;
    protected View couponPriceView;
    protected TextView countTimeView;
    protected TextView productNameView;

    protected View productDetailLayout;
    protected View loadingLayout;
    protected View successLayout;
    protected TextView successProductNameView;
    protected Button payButton;
    protected ListView payModeListView;
    protected ProgressDialog loadingDialog;

    private View countDownLayout;
    /**
     * Guards against starting a second timer, because showProductInfo runs again after a retry or
     * after a coupon is chosen.
     */
    private boolean countDownStarted = false;
    /**
     * Set by onPayStarted and checked in onResume, so the order check runs only when the user
     * comes back from an external pay screen.
     */
    protected boolean payStarted = false;

    /**
     * Coupon name returned by MMCPrizeActivity, shown on the prize button once the server returns
     * a prize price.
     */
    private String prizeName;

    /**
     * 根据{@link Intent}参数，生成MMCPayFragment对象，该构造方法完成了基本参数的存储
     *
     * @param intent 启动参数
     * @return 新的MMCPayFragment
     */
    public static MMCPayFragment newInstance(Intent intent) {
        // When intent is null no arguments are set, so onCreate finds a null bundle and finishes
        // the activity.
        MMCPayFragment fragment = new MMCPayFragment();
        Bundle bundle = new Bundle();
        if (intent != null) {
            bundle.putParcelable("com_velviria_pay_intent_params", intent);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params on the root are not resolved against the
        // container.
        return inflater.inflate(R.layout.com_velviria_pay_activity_main, null);
    }

    /**
     * 初始化必要的控件
     *
     * @param view 当前Fragment所在的View
     */
    private void bindViews(View view) {
        //XXX 数据填充层
        payModeListView = (ListView) view.findViewById(R.id.com_velviria_pay_choice_listview);

        //XXX 商品详情布局
        productDetailLayout = (LinearLayout) view.findViewById(R.id.com_velviria_pay_pro_detail);
        //XXX 正在支付中布局
        loadingLayout = (LinearLayout) view.findViewById(R.id.com_velviria_pay_load_layout);
        //XXX 支付成功布局
        successLayout = (LinearLayout) view.findViewById(R.id.com_velviria_pay_suc_layout);
        //XXX 支付成功时，商品名称的TextView
        successProductNameView = (TextView) view.findViewById(R.id.com_velviria_pay_suc_pro_name);

        payButton = (Button) view.findViewById(R.id.com_velviria_pay_button);

        //XXX 调试信息，在{@code DebugLog.isDebug}或{@code PayConfig.isTestServer()}为{@code true}时显示
        debugInfoView = (TextView) view.findViewById(R.id.com_velviria_pay_duct_debug_info);
        // Hidden by default; loadPayInfo makes it visible only in debug builds or against the test
        // server.
        debugInfoView.setVisibility(View.GONE);

        //XXX 商品名称，都会显示 <b>商品名称：</b> 拼接名称
        productNameView = (TextView) view.findViewById(R.id.com_velviria_pay_duct_name);

        //XXX 商品详情
        productMoneyLayout = (LinearLayout) view.findViewById(R.id.com_velviria_pay_duct_money_layout);
        productNumberView = (TextView) view.findViewById(R.id.com_velviria_pay_duct_number);
        productMoneyView = (TextView) view.findViewById(R.id.com_velviria_pay_duct_money);
        //XXX 优惠券使用选择页面的按钮
        prizeButton = (TextView) view.findViewById(R.id.com_velviria_prize_button);

        //XXX 限时优惠布局
        countDownLayout = (RelativeLayout) view.findViewById(R.id.com_velviria_pay_duct_money_layout2);
        timeTipView = (TextView) view.findViewById(R.id.com_velviria_pay_tv_time_tip);
        countTimeView = (TextView) view.findViewById(R.id.com_velviria_pay_tv_count_time);
        originalPriceView = (TextView) view.findViewById(R.id.com_velviria_pay_tv_original_price);
        timeLimitPriceView = (TextView) view.findViewById(R.id.com_velviria_pay_tv_time_limit_price);
        couponPriceView = view.findViewById(R.id.com_velviria_pay_prize_layout);
        prizeLayout = (TextView) view.findViewById(R.id.com_velviria_pay_tv_coupon_price);
        finalPriceView = (TextView) view.findViewById(R.id.com_velviria_pay_tv_final_price);

        // The coupon entry needs a user id, a channel and a product id, since MMCPrizeActivity
        // receives the whole payParams.
        if (payParams.enablePrize && payParams.userid != null && payParams.channel != null && payParams.productid != null) {
            prizeButton.setVisibility(View.VISIBLE);
        }

        // 默认只显示商品详情布局，其余根据请求的情况进行显示
        productDetailLayout.setVisibility(View.VISIBLE);
        // Neither price area is shown until showProductInfo picks one from the server response.
        productMoneyLayout.setVisibility(View.GONE);
        countDownLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first because loadPayInfo writes to them. loadOnLineParams must run
        // before setupPayModes, since the adapter is built from onLineParams.
        bindViews(view);
        //先进行支付配置文件的获取
        loadOnLineParams();
        //设置页面布局
        setupPayModes();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each missing piece (bundle, wrapped intent, params, product id) finishes the activity
        // and skips controller setup.
        Bundle bundle = getArguments();
        if (bundle == null) {
            finishActivity();
            return;
        }
        Intent intent = bundle.getParcelable("com_velviria_pay_intent_params");
        if (intent == null) {
            finishActivity();
            return;
        }

        // The params sit in the wrapped intent under the same key that newInstance used for the
        // intent itself.
        payParams = intent.getParcelableExtra("com_velviria_pay_intent_params");
        if (payParams == null) {
            finishActivity();
            return;
        }

        if (TextUtils.isEmpty(payParams.productid)) {
            finishActivity();
            return;
        }

        // payController must exist before initPayChannels, which asks it to create the helpers.
        // The helpers in turn must exist before onViewCreated filters the pay modes with them.
        OnlineConfigHelper.updateOnlineConfig(getMMActivity());
        isDebugMode = CommonUtils.getDebugMode(getMMActivity()) != 0;
        payController = new MMCPayController(getMMActivity(), this);
        dialogHelper = new DialogHelper(getMMActivity());
        initPayChannels();
    }


    private void setRetryListener() {
        // After a failed order fetch, the retry action in the dialog helper re-runs the whole
        // loadPayInfo request.
        dialogHelper.setRetryListener(new DialogHelper.RetryListener() {
            @Override
            public void onClick() {
                loadPayInfo();
            }
        });
    }

    /**
     * Fills the product area from the fetched order and chooses between the plain layout and the
     * time-limited layout.
     */
    private void showProductInfo(PayOrderApi.OrderData orderData) {
        // Server ids are copied into payParams only for valid params; otherwise serverid stays as
        // passed and the pay click is ignored while it is empty.
        if (PayIntentParams.isPayParamsValid(payParams))
            fillServiceContent(orderData);

        //有原价时为限时优惠模式(2)，否则为普通模式(1)
        int paymentMode = TextUtils.isEmpty(payParams.productOriginPrice) ? 1 : 2;

        String originalTitle = getString(R.string.com_velviria_pay_act_product_name);
        String originalNumberText = getString(R.string.com_velviria_pay_act_product_num);
        String originalPriceText = getString(R.string.com_velviria_pay_act_product_money);

        if (paymentMode == 2) {
            //支付模式为限时优惠，设置限时布局可见，并设置数据
            countDownLayout.setVisibility(View.VISIBLE);

            String orderName;
            // A caller-supplied name wins over the server's productContent when useCustomerProName
            // is set.
            if (payParams.useCustomerProName)
                orderName = originalTitle + payParams.productContent;
            else//显示服务端配置的商品名称
                orderName = originalTitle + orderData.productContent;
            productNameView.setText(orderName);

            //XXX 限时优惠下，选择的优惠券Title是否存在
            if (TextUtils.isEmpty(payParams.couponTitle)) {
                couponPriceView.setVisibility(View.GONE);
            } else {
                couponPriceView.setVisibility(View.VISIBLE);
                prizeLayout.setText(payParams.couponTitle);
            }

            String originalText = getString(R.string.com_velviria_pay_act_original_price, payParams.productOriginPrice);
            originalPriceView.setText(originalText);
            // The flags replace the paint flags wholesale, so anti-aliasing is re-added alongside
            // the strike-through.
            originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中间横线
            // INVISIBLE rather than GONE keeps the row's spacing when the original price is "0".
            if ("0".equals(payParams.productOriginPrice)) {
                originalPriceView.setVisibility(View.INVISIBLE);
            }
            String limitText = getString(R.string.com_velviria_pay_act_time_limit_price, orderData.price);
            timeLimitPriceView.setText(Html.fromHtml(limitText));

            String text;
            // The discounted price is shown only when the server returned one and the user has
            // picked a coupon; otherwise the regular price is final.
            if (!TextUtils.isEmpty(orderData.prizePrice) && !TextUtils.isEmpty(payParams.prizeid)) {
                text = orderData.prizePrice;
            } else {
                text = orderData.price;
            }
            String realText = getString(R.string.com_velviria_pay_act_final_price, text);
            finalPriceView.setText(Html.fromHtml(realText));

            ConfigCenter configCenter = ConfigCenter.getInstance();
            // parseBoolean treats anything other than "true" (ignoring case) as false, so any
            // other config value hides the timer texts. The timer itself still starts.
            if (!Boolean.parseBoolean(configCenter.getConfig(getMMActivity(), "show_mmc_pay_count_time", "true"))) {
                timeTipView.setVisibility(View.INVISIBLE);
                countTimeView.setVisibility(View.INVISIBLE);
            }

            if (!countDownStarted) {
                countDownStarted = true;
                String count = configCenter.getConfig(getMMActivity(), "mmc_pay_count_time", "15").trim();
                // Config value in minutes: the default "15" gives 15 * 60 * 1000 = 900000 ms,
                // ticking every 1000 ms.
                int time = Integer.parseInt(count);
                //倒计时
                countDownTimer = new CountDownTimer(time * 60 * 1000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // For example, 899500 ms left gives 899 whole seconds, which are passed to
                        // formatDuration.
                        String s = DateTimeUtils.formatDuration((int) (millisUntilFinished / 1000));
                        countTimeView.setText(s);
                    }

                    @Override
                    public void onFinish() {
                        // Reaching zero only changes the text; prices and pay state are untouched.
                        countTimeView.setText("00:00");
                    }
                }.start();
            }
        } else {
            productMoneyLayout.setVisibility(View.VISIBLE);

            String orderName;
            if (payParams.useCustomerProName)
                orderName = originalTitle + payParams.productContent;
            else//显示服务端配置的商品名称
                orderName = originalTitle + orderData.productContent;
            productNameView.setText(orderName);

            productNumberView.setText(originalNumberText + orderData.productNum);

            // With hiddenPrice the whole price line is removed, coupon styling included.
            if (payParams.hiddenPrice) {
                //隐藏价格
                productMoneyView.setVisibility(View.GONE);
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder(originalPriceText);

                // Coupon case: the regular price is struck through, then the prize price follows
                // in orange at 25dp after four spaces.
                if (!TextUtils.isEmpty(orderData.prizePrice) && !TextUtils.isEmpty(payParams.prizeid)) {
                    //使用了优惠券的折扣金额
                    CommonUtils.appendWithSpans(builder, orderData.price, new StrikethroughSpan());
                    builder.append("    ");
                    // 0xFFFF6900 is an opaque ARGB orange, the same color as the selected coupon
                    // label.
                    CommonUtils.appendWithSpans(builder, orderData.prizePrice, new ForegroundColorSpan(0xFFFF6900), new AbsoluteSizeSpan(25, true));

                    if (!TextUtils.isEmpty(prizeName)) {
                        prizeButton.setText("已选择：" + prizeName);
                        prizeButton.setTextColor(0xFFFF6900);
                    }
                } else {
                    CommonUtils.appendWithSpans(builder, orderData.price, new ForegroundColorSpan(0xFFFF6900), new AbsoluteSizeSpan(25, true));
                }

                productMoneyView.setText(builder);
            }
        }
    }

    /**
     * 填充支付相关的内容
     *
     * @param orderData 支付相关数据
     */
    private void fillServiceContent(PayOrderApi.OrderData orderData) {
        // These copies feed the pay flow. serverid gates the pay click, and startPay and
        // checkWxPayOrder send the product and server ids.
        payParams.serverid = orderData.serverId;
        payParams.productName = orderData.productName;
        payParams.productContent = orderData.productContent;
        // A serviceContent supplied by the caller is kept; otherwise one is built with type 1 and
        // a JSON string of the four ids.
        if (payParams.serviceContent == null) {
            JSONObject data = new JSONObject();
            try {
                data.put("product_id", payParams.productid);
                data.put("server_id", payParams.serverid);
                data.put("online_server_id", payParams.onLineServerId);
                data.put("online_order_id", payParams.onLineOrderId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            payParams.serviceContent = new MMCPayController.ServiceContent(1, data.toString());
        }
    }

    /**
     * 使用优惠券
     */
    private void consumePrizeCoupon() {
        // Reports the coupon as used after a successful payment; it is sent from onPaySuccess just
        // before the page finishes, so the page does not wait for its answer.
        HttpRequest request = new HttpRequest.Builder(PayConfig.getPrizeUrl())
                .setRetryPolicy(7000, 2, 1)
                .setMethod(1)
                .addParam("prizeid", payParams.prizeid)
                .addParam("userid", payParams.userid)
                .addParam("devicesn", DeviceUtils.getDeviceSn(getMMActivity()))
                .addParam("type", 0)
                .build();

        MMCHttpClient.getInstance(getMMActivity()).request(request, new DefaultHttpListener<String>() {
            @Override
            public void onSuccess(String s) {
                String msg = "消耗优惠券成功：" + s;
            }

            @Override
            public void onError(HttpError httpError) {
                String msg = "消耗优惠券失败：" + httpError.getMsg();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Registered with the controller when a pay helper exists. It keeps the order id in MMKV under
     * "last_order_id" and in payParams, where checkWxPayOrder and the returned result read it.
     */
    public class OrderIdCallback implements MMCPayController.OrderIdCallback {
        @Override
        public void onOrderId(String orderId, int channel) {
            MmkvPreferences.put(getMMActivity(), "last_order_id", orderId);
            payParams.orderId = orderId;
        }
    }

    /**
     * 初始化支付方式
     */
    protected void initPayChannels() {
        // Each channel needs its flag in payParams and its SDK class; if either is missing the
        // helper stays null and is passed as null to the pay-mode filter.
        if (payParams.enableAliPay) {
            try {
                Class.forName(ALIPAY_CLASS);
                aliPayHelper = payController.createAliPayHelper(getMMActivity());
            } catch (ClassNotFoundException ex) {
                aliPayHelper = null;
                DebugLog.warnTrace(TAG, "没有引入支付宝支付的SDK\n" +
                        "compile 'com.alipay:msp:15.1.3:sdk'\n" +
                        "compile 'com.taobao:utdid:1.0.0'");
            }
        }

        if (payParams.enabWxPay) {
            try {
                Class.forName(WXAPI_CLASS);
                wxPayApi = payController.createWxPayApi(getMMActivity());
            } catch (ClassNotFoundException ex) {
                wxPayApi = null;
                DebugLog.warnTrace(TAG, "没有引入微信支付的SDK\n" +
                        "compile 'com.tencent:mmsdk:1.8'");

            }
        }

        if (payParams.enabUnionPay) {
            try {
                Class.forName(UNIONPAY_CLASS);
                unionPayHelper = payController.createUnionPayHelper(getMMActivity());
            } catch (ClassNotFoundException ex) {
                DebugLog.warnTrace(TAG, "没有引入银联支付的SDK\n" +
                        "compile 'com.union:biiiling:3.3.5'");
                unionPayHelper = null;
            }
        }

        // No order id callback is registered when no helper could be created.
        if (aliPayHelper != null || wxPayApi != null || unionPayHelper != null)
            payController.addOrderIdCallback(new OrderIdCallback());
    }

    /**
     * Handles both the pay button and the coupon button.
     */
    public class PayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v == payButton) {
                // 1003 and 1002 allow a new attempt and 1001 closes the page. 1004 has no case, so
                // clicks while a payment is under way do nothing.
                switch (resultCode) {
                    case 1003:
                    case 1002:
                        // Without a network a hint dialog is shown and no payment starts.
                        if (!NetworkUtils.isNetworkAvailable(getMMActivity())) {
                            new ProgressHintDialog(getMMActivity(), R.style.OMSMMCDialog).show();
                            return;
                        }
                        // An empty serverid means the order details have not arrived yet, so the
                        // click is ignored.
                        if (!TextUtils.isEmpty(payParams.serverid))
                            onPayModeSelected();

                        break;
                    case 1001:
                        setActivityResult();
                        finishActivity();//关闭支付页面
                        break;
                }
            } else if (v == prizeButton) {
                // The chosen coupon comes back in onActivityResult with PRIZE_RESULT_CODE.
                Intent intent = new Intent(getMMActivity(), MMCPrizeActivity.class);
                intent.putExtra("com_velviria_pay_intent_params", payParams);
                startActivityForResult(intent, PAY_REQUEST_CODE);
            }
        }
    }

    /**
     * 配置函数，如果View做了改动，请一定记得考虑到这里是否要同步
     */
    protected void setupPayModes() {
        // The adapter serves as both list adapter and item click listener, and reports the chosen
        // position back into selectedPayModeIndex.
        payModeAdapter = new PayModeAdapter(getMMActivity(), onLineParams);
        payModeAdapter.setOnSelectedListener(new PayModeAdapter.OnSelectedListener() {
            @Override
            public void onSelected(int position) {
                selectedPayModeIndex = position;
            }
        });
        payModeListView.setOnItemClickListener(payModeAdapter);
        payModeListView.setAdapter(payModeAdapter);

        PayClickListener listener = new PayClickListener();
        payButton.setOnClickListener(listener);
        prizeButton.setOnClickListener(listener);
    }

    /**
     * 支付失败或被拒绝时调用
     */
    protected void showPayFailure() {
        // With an online order id the page closes at once, handing back resultCode (1003 or 1002
        // from the caller) instead of offering a retry.
        if (!TextUtils.isEmpty(payParams.onLineOrderId)) {
            setActivityResult();
            finishActivity();
            return;
        }

        // Otherwise the product details return so the user can pick another mode or try again.
        productDetailLayout.setVisibility(View.VISIBLE);
        successLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        dialogHelper.hideLoading();
    }

    /**
     * 点击‘立即支付’时的加载中视图
     */
    protected void showLoadingState() {
        productDetailLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 请求后台配置
     */
    protected void loadOnLineParams() {
        // loadPayInfo is asynchronous; the pay-mode list is built right away, without waiting for
        // the order.
        loadPayInfo();
        onLineParams = MMCPayOnLineParams.fetchParams(getMMActivity(), payParams.enabGmPay);
        // The helpers are null for channels that are disabled or whose SDK class is absent, so
        // initPayChannels must have run before this.
        onLineParams = MMCPayOnLineParams.filter(onLineParams, aliPayHelper, wxPayApi, unionPayHelper);
    }

    /**
     * 从服务端获取商品详情
     */
    protected void loadPayInfo() {
        // Debug text appears when app logging is on or the test server is in use.
        boolean isDebug = DebugLog.isDebug;
        final boolean isDebugUrl = PayConfig.isTestServer();
        if (isDebug || isDebugUrl) {
            debugInfoView.setVisibility(View.VISIBLE);
            String interfaceType = "当前支付接口:" + (isDebugUrl ? "测试接口" : "正式接口");
            String appLog = "当前应用Log状态L.debug:" + (isDebug ? "true" : "false");
            debugInfoView.setText("此调试信息在正式环境会自动隐藏\n" + interfaceType + "\n" + appLog);
        }

        // Shows the caller's product name before the server replies; showProductInfo may later
        // replace it.
        if (!TextUtils.isEmpty(payParams.productContent)) {
            String orderName = getString(R.string.com_velviria_pay_act_product_name) + payParams.productContent;
            productNameView.setText(orderName);
        }

        final ProgressDialog progressDialog = dialogHelper.showLoadingDialog(R.string.com_velviria_pay_order_info_request);
        String systemInfo = PayConfig.getDefaultSystemInfo();
        // Valid params switch from the default system info to the full one.
        if (PayIntentParams.isPayParamsValid(payParams))
            systemInfo = PayConfig.getSystemInfo();
        PayOrderApi.fetchOrder(getMMActivity(), systemInfo, payParams, new PayOrderApi.OrderCallback() {
            @Override
            public void onSuccess(PayOrderApi.OrderData orderData) {
                // Results that arrive after the activity is finishing are dropped, so no views or
                // dialogs are touched.
                if (CommonUtils.isActivityFinishing(getMMActivity()))
                    return;
                dialogHelper.dismiss(progressDialog);
                showProductInfo(orderData);
            }

            @Override
            public void onError(String error) {
                if (CommonUtils.isActivityFinishing(getMMActivity()))
                    return;

                dialogHelper.dismiss(progressDialog);
                // On failure the product area keeps its defaults; the retry action and a toast are
                // the way forward.
                setRetryListener();
                Toast.makeText(getMMActivity(), R.string.com_velviria_pay_retry_message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server whether the order in orderId was paid and triggers onPaySuccess if so.
     * Without an order id from OrderIdCallback it does nothing.
     */
    protected void checkWxPayOrder() {
        if (TextUtils.isEmpty(payParams.orderId))
            return;

        final ProgressDialog progressDialog = dialogHelper.showLoadingDialog(R.string.com_velviria_pay_order_check);

        String checkUrl = PayConfig.buildCheckUrl(payParams.isWxPayV3);
        String debug = "[WXPay] [Check] 微信支付校验订单URL : " + checkUrl;

        HttpRequest request = new HttpRequest.Builder(checkUrl)
                .setRetryPolicy(7000, 2, 1)
                .setMethod(1)
                .addParam("appkey", PayConfig.getAppKey())
                .addParam("ordersn", payParams.orderId)
                .addParam("product_id", payParams.productid)
                .addParam("service_id", payParams.serverid)
                .build();

        String message = "订单号 : " + payParams.orderId;
        MMCHttpClient.getInstance(getMMActivity()).request(request, new DefaultHttpListener<String>() {
            // Set in onSuccess or onError and read in onFinish, so it depends on onFinish coming
            // after one of them.
            private OrderRecoverParser.OrderRecoverData recoverData;
            @Override
            public void onSuccess(String s) {
                recoverData = OrderRecoverParser.parseRecoverData(s);
            }

            @Override
            public void onError(HttpError httpError) {
                recoverData = OrderRecoverParser.createEmptyData();
            }

            @Override
            public void onFinish() {
                dialogHelper.dismiss(progressDialog);
                // An invalid or empty result only removes the dialog and leaves resultCode at
                // 1004.
                if (recoverData.isValid())
                    onPaySuccess(payParams.productid, payParams.serverid, payParams.serviceContent);
            }
        }, this);
    }

    /**
     * 从支付页面返回后，微信支付时进行订单校验
     */
    protected void onReturnFromPay() {
        // Cleared first, so a later onResume does not repeat the check.
        payStarted = false;
        boolean validPayMode = onLineParams != null && onLineParams.size() > 0;

        // Only mode "2" (the wxPayApi path) is checked, and only while resultCode is still 1004,
        // meaning no pay callback arrived before the user came back.
        if (validPayMode && "2".equals(onLineParams.get(selectedPayModeIndex).paymodeId))
            if (resultCode == 1004)
                checkWxPayOrder();
    }

    protected void setActivityResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The result carries the full payParams, including orderId and any prizeid set during the
        // flow.
        bundle.putParcelable("com_velviria_pay_intent_params", payParams);
        intent.putExtras(bundle);
        if (getMMActivity() != null)
            getMMActivity().setResult(resultCode, intent);
    }

    private void finishActivity() {
        if (getMMActivity() != null)
            getMMActivity().finish();
    }

    /**
     * 用户点击了‘立即支付’
     */
    protected void onPayModeSelected() {
        // An empty mode list makes the pay button do nothing.
        if (onLineParams == null || onLineParams.isEmpty())
            return;
        MMCPayOnLineParams selectedParams = onLineParams.get(selectedPayModeIndex);
        if (DebugLog.isDebug) {
            Toast.makeText(getMMActivity(), selectedParams.paymodeName, Toast.LENGTH_SHORT).show();
        }

        // "2" goes to the wxPayApi path, "3" to the union path, "4" to startGmPay, and any other
        // id to the ali path. A null helper skips the start.
        if (selectedParams.paymodeId.equals("2")) {
            if (wxPayApi != null)
                startWeChatPay();
        } else if (selectedParams.paymodeId.equals("3")) {
            if (unionPayHelper != null) {
                try {
                    //判断是否需要动态获取权限，并获取
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && payParams.useAndroidM && ContextCompat.checkSelfPermission(getMMActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        // 申请权限
                        ActivityCompat.requestPermissions(getMMActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, PAY_REQUEST_CODE);
                        // showLoadingState is skipped here too; onPermissionResult later starts
                        // the union payment or shows the denial dialog.
                        return;//此时直接return，等待用户选择后走onPermissionResult的回调继续
                    }
                } catch (Exception ignored) {
                }
                startUnionPay();
            }
        } else if (selectedParams.paymodeId.equals("4")) {
            startGmPay();
        } else {
            if (aliPayHelper != null)
                startAliPay();
        }
        // Reached on every branch except the permission request, switching to the loading view.
        showLoadingState();
    }

    protected void startAliPay() {
        // Setting 1004 before startPay makes the click listener ignore repeat clicks and lets
        // onReturnFromPay recognise a pending payment.
        resultCode = 1004;
        PayUtils.markAliPayStarted(getMMActivity());
        // currentFlow is static on MMCPayController, so it is shared with any other user of the
        // controller class.
        MMCPayController.currentFlow = MMCPayController.MMCPayFlow.ALIPAY;
        payController.startPay(getMMActivity(), payParams);
    }

    protected void startWeChatPay() {
        resultCode = 1004;
        PayUtils.markWeChatPayStarted(getMMActivity());
        MMCPayController.currentFlow = MMCPayController.MMCPayFlow.WECHAT;
        payController.startPay(getMMActivity(), payParams);
    }

    protected void startUnionPay() {
        resultCode = 1004;
        PayUtils.markPayStarted(getMMActivity());
        MMCPayController.currentFlow = MMCPayController.MMCPayFlow.UNIONPAY;
        payController.startPay(getMMActivity(), payParams);
    }

    protected void startGmPay() {
        resultCode = 1004;
        PayUtils.markGmPayStarted(getMMActivity());

        //XXX 显示支付中的加载框
        loadingDialog = dialogHelper.showLoadingDialog(R.string.com_velviria_pay_order_paying);

        MMCPayController.currentFlow = MMCPayController.MMCPayFlow.GMPAY;
        payController.startPay(getMMActivity(), payParams);
    }


    @Override
    public void onPaySuccess(String productid, String serviceid, MMCPayController.ServiceContent serviceContent) {
        // 1001 is what setActivityResult hands back, and it makes the pay button close the page if
        // the page stays open.
        resultCode = 1001;
        dialogHelper.showPaySuccess();
        dialogHelper.dismiss(loadingDialog);

        //使用了优惠券时进行优惠券消耗
        if (!TextUtils.isEmpty(payParams.prizeid))
            consumePrizeCoupon();
        finishWithResult();
    }

    protected void finishWithResult() {
        setActivityResult();
        finishActivity();
    }

    @Override
    public void onPayFailed(String error, String productid, MMCPayController.ServiceContent serviceContent) {
        // 1003 lets the pay button start another attempt after showPayFailure restores the
        // details.
        resultCode = 1003;
        dialogHelper.dismiss(loadingDialog);
        showPayFailure();
    }

    @Override
    public void onPayCancel() {
    }

    @Override
    public void onPayRefused(String error, String productid, MMCPayController.ServiceContent serviceContent) {
        // 1002 is kept apart from 1003 in the returned result, but the pay button treats both
        // alike.
        resultCode = 1002;
        dialogHelper.dismiss(loadingDialog);
        showPayFailure();
    }

    @Override
    public void onPayStarted() {
        // Called by the controller when an external pay screen opens, so onResume knows to check
        // the order on return.
        payStarted = true;
    }

    @Override
    public void onDestroy() {
        // Stops the controller, the countdown and any requests tagged with this fragment, such as
        // the order check.
        super.onDestroy();
        if (payController != null)
            payController.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();

        if (getMMActivity() != null)
            MMCHttpClient.getInstance(getMMActivity()).cancelRequest(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from an external pay screen triggers the order check in onReturnFromPay.
        if (payStarted) {
            onReturnFromPay();
        }
    }

    @Override
    public void restoreParams(Bundle params) {
        // Restores the same params object that onSaveInstanceState stores under the shared key.
        payParams = params.getParcelable("com_velviria_pay_intent_params");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("com_velviria_pay_intent_params", payParams);
        super.onSaveInstanceState(outState);
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers are passed to onPermissionResult, which acts only on
        // PAY_REQUEST_CODE.
        onPermissionResult(requestCode, grantResults);
    }

    @TargetApi(23)
    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        return super.handleKeyDown(keyCode, event);
    }

    @Override
    public boolean onBackPressed() {
        // The current resultCode is handed to the activity before back is processed, for example
        // 1003 if nothing was paid. The false return leaves the back press to the caller.
        setActivityResult();
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A coupon result stores its id and name and then fetches the order again, so
        // showProductInfo can show the prize price. Every other result goes to the controller.
        if (resultCode == PRIZE_RESULT_CODE) {
            payParams.prizeid = data.getStringExtra("prize");
            prizeName = data.getStringExtra("prize_name");
            loadPayInfo();
        } else
            payController.onActivityResult(requestCode, resultCode, data);
    }

    private void onPermissionResult(int requestCode, int[] grantResults) {
        if (requestCode == PAY_REQUEST_CODE) {
            // Only a grant of the first requested permission starts the union payment; an empty
            // result or a denial shows the denial dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                startUnionPay();
            else
                dialogHelper.showPermissionDenied();
        }
    }
}
