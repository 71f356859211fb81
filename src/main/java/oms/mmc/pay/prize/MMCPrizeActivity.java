/*
 * Shows the current user's prizes as a paged list fetched with OrderManager.requestPrizeRecords,
 * using ids taken from the launching intent. A refresh (pull-down, the reload button or each
 * onResume) resets to page 1 and replaces the list. Load-more increments currentPage and appends.
 * currentPage and totalPage are shared by these paths and are overwritten by parsePrizes from
 * every response. Tapping a prize with status 0 or 4 returns its id and a display name with result
 * code 10001 and finishes.
 */
package oms.mmc.pay.prize;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.R;
import oms.mmc.app.BaseMMCActivity;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderManager;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.widget.loadmore.LoadMoreContainer;
import oms.mmc.widget.loadmore.LoadMoreHandler;
import oms.mmc.widget.loadmore.LoadMoreListViewContainer;
import oms.mmc.widget.refresh.PtrClassicFrameLayout;
import oms.mmc.widget.refresh.PtrDefaultHandler;
import oms.mmc.widget.refresh.PtrFrameLayout;
import oms.mmc.widget.refresh.PtrHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MMCPrizeActivity extends BaseMMCActivity implements View.OnClickListener {

    private LinearLayout prizeLayout;
    private View reloadLayout;

    /**
     * Starts at 1 and is later set to the response's current_page; totalPage stays 0 until a
     * response is parsed.
     */
    private int currentPage = 1;
    private int totalPage = 0;
    private ListView prizeListView;
    private PrizeListAdapter prizeAdapter;
    private OrderManager payService;
    private Button reloadButton;
    private PtrClassicFrameLayout refreshLayout;
    private LoadMoreListViewContainer loadMoreContainer;
    /**
     * Read from the intent in initViews; every request takes its user, server, rule, channel and
     * product ids from here.
     */
    protected PayIntentParams payParams;

    /**
     * 把新加载的一页奖品追加到列表
     *
     * @param prizeInfos
     */
    private void showPrizes(String prizeInfos) {
        // parsePrizes also updates currentPage and totalPage before the page is appended.
        ArrayList<PrizeInfo> prizes = parsePrizes(prizeInfos);
        prizeAdapter.addPrizes(prizes);
    }

    /**
     * 把奖品信息显示到列表 或 设置当前页面状态
     *
     * @param prizeInfos
     */
    private void updateViewState(String prizeInfos, boolean showLoading, boolean error) {
        if (!TextUtils.isEmpty(prizeInfos)) {
            // 有数据则刷新listView，显示页面
            List<PrizeInfo> prizeList = new ArrayList<PrizeInfo>();
            ArrayList<PrizeInfo> prizes = this.parsePrizes(prizeInfos);
            // Valid text with no prizes (or unparseable text, which yields an empty list) shows
            // prizeLayout and leaves refreshLayout's visibility unchanged.
            if (prizes != null && prizes.size() > 0) {
                prizeAdapter.setPrizes(prizes);
                reloadLayout.setVisibility(View.GONE);
                prizeLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
            else {
                prizeLayout.setVisibility(View.VISIBLE);
                reloadLayout.setVisibility(View.GONE);
            }
        }
        else {
            // 若数据为空，根据当前状态（初始化：加载状态；失败：显示重新加载页面；）
            // 来设置相应的界面显示
            refreshLayout.setVisibility(View.VISIBLE);

            // showLoading together with error matches no branch, so only refreshLayout is changed
            // in that case.
            if (showLoading && !error) { // 加载
                prizeLayout.setVisibility(View.GONE);
                reloadLayout.setVisibility(View.GONE);

            }
            else if (!showLoading && !error) { // 正常
                prizeLayout.setVisibility(View.VISIBLE);
                reloadLayout.setVisibility(View.GONE);

            }
            else if (!showLoading && error) { // 异常
                prizeLayout.setVisibility(View.GONE);
                reloadLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 加载奖品列表的第page页
     *
     * @param page
     *            ,当前加载页
     */
    private void loadPage(int page) {
        // resultCode 1 means success, and the string argument carries one page of prize JSON.
        payService.requestPrizeRecords(payParams.userid, payParams.serverid, payParams.prizeRuldid, page, payParams.channel, payParams.productid, new MMCPayController.OrderIdCallback() {

            @Override
            public void onOrderId(String prizeInfos, int resultCode) {
                if (resultCode == 1) {
                    // currentPage is still 1 only on the refresh path. updateViewState then
                    // replaces the list and re-reads the page numbers from the response.
                    if (currentPage == 1) {
                        updateViewState(prizeInfos, false, false);
                        refreshLayout.refreshComplete();
                    }
                    else {
                        showPrizes(prizeInfos);
                        // showPrizes has already updated currentPage from the response. So a reply
                        // for page 2 of 3 reports more pages, and page 3 of 3 reports none.
                        loadMoreContainer.loadMoreFinish(TextUtils.isEmpty(prizeInfos), currentPage != totalPage);

                    }
                }
                else {
                    if (currentPage == 1) {
                        updateViewState(null, false, true);
                    }
                    else {
                        // Steps back so the next load-more asks for the same page again.
                        currentPage--;
                    }
                    refreshLayout.refreshComplete();
                    // Both the refresh and load-more indicators are stopped, whichever one started
                    // the request.
                    loadMoreContainer.loadMoreFinish(false, true);
                    Toast.makeText(MMCPrizeActivity.this, R.string.oms_mmc_web_net_no, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void findViews() {
        reloadLayout = findViewById(R.id.lingji_reload_lay);
        prizeLayout = (LinearLayout) findViewById(R.id.lingji_prize_linearlayout);
        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);
        prizeListView = (ListView) findViewById(R.id.lingji_prize_listview);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.lingji_prize_rotate_header);
        reloadButton = (Button) findViewById(R.id.reload_button);
    }

    private void initViews() {
        payService = OrderManager.getInstance(this);
        payParams = getIntent().getParcelableExtra("com_velviria_pay_intent_params");

        loadMoreContainer.useDefaultFooter();
        // 设置首页是否为loading
        loadMoreContainer.setShowLoadingForFirstPage(true);
        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {

            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // After page 1 of 3 this requests page 2. With nothing left it finishes, and the
                // more-pages flag is true only when currentPage differs from totalPage.
                if (currentPage < totalPage) {
                    currentPage++;
                    loadPage(currentPage);
                }
                else {
                    MMCPrizeActivity.this.loadMoreContainer.loadMoreFinish(false, currentPage != totalPage);
                }

            }
        });

        reloadButton.setOnClickListener(this);
        prizeAdapter = new PrizeListAdapter(getActivity(), R.layout.oms_mmc_prize_listview_item);
        prizeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 只有状态为0或4的奖品可以选择
                PrizeInfo prizeInfo = (PrizeInfo) parent.getAdapter().getItem(position);
                int prizeStatus = prizeInfo.getPrizeStatus();
                if (prizeStatus == 0 || prizeStatus == 4) {
                    Intent data = new Intent();
                    data.putExtra("prize", prizeInfo.getPrizeId());
                    // The long num is cast to int. For price_type "1" with a nonzero count, the
                    // name becomes name + count + coupon text. Otherwise the text from
                    // formatDiscount, when it is not empty, is appended with "折".
                    int num = (int) prizeInfo.getNum();

                    if ("1".equals(prizeInfo.getPriceType()) && num != 0) {
                        data.putExtra("prize_name", prizeInfo.getPrizeName() + num + getString(R.string.com_velviria_pay_act_time_coupon));
                    }
                    else {
                        String discountStr = PrizeInfo.formatDiscount(prizeInfo.getNum());
                        data.putExtra("prize_name", TextUtils.isEmpty(discountStr) ? prizeInfo.getPrizeName() : prizeInfo.getPrizeName() + discountStr + "折");
                    }

                    // The caller gets the prize id under "prize" and its label under "prize_name"
                    // with result code 10001.
                    setResult(10001, data);
                    finish();
                }
            }
        });
        // Starts in the loading state with both the empty view and the reload view hidden.
        updateViewState(null, true, false);
        prizeListView.setAdapter(prizeAdapter);
        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                currentPage = 1;
                // Re-enables load-more so a list that reached its last page can page again after a
                // refresh.
                loadMoreContainer.setHasMore(true);
                loadPage(currentPage);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, prizeListView, header);
            }
        });
        refreshLayout.setResistance(1.7f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(1000);
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
    }

    private ArrayList<PrizeInfo> parsePrizes(String prizeStr) {
        ArrayList<PrizeInfo> prizeArr = new ArrayList<PrizeInfo>();
        try {
            JSONObject jobj = new JSONObject(prizeStr);
            // The page numbers from the response overwrite the shared fields, and a missing key
            // gives 0.
            currentPage = jobj.optInt("current_page");
            totalPage = jobj.optInt("total_page");
            // A missing "lists" key gives an empty string, which makes JSONArray throw. The catch
            // then returns whatever prizes were added before the failure, possibly none.
            JSONArray jarr = new JSONArray(jobj.optString("lists"));
            for (int i = 0; i < jarr.length(); i++) {
                PrizeInfo prizeInfo = new PrizeInfo();
                JSONObject prize = jarr.getJSONObject(i);
                // The opt getters give "" or 0 for missing fields, so a prize with no prizestatus
                // reads as status 0 and can be selected.
                prizeInfo.setPrizeId(prize.optString("prizeid"));

                prizeInfo.setPriceType(prize.optString("price_type"));

                prizeInfo.setPrizeRuleId(prize.optString("prizeruleid"));
                prizeInfo.setCurl(prize.optString("curl"));
                prizeInfo.setPrizeStatus(prize.optInt("prizestatus"));
                prizeInfo.setPrizeName(prize.optString("prizename"));
                prizeInfo.setCode(prize.optString("code"));
                prizeInfo.setNum(prize.optLong("num"));
                prizeInfo.setOvertime(prize.optString("overtime"));
                prizeInfo.setTotalLimit(prize.optInt("totallimit"));
                prizeInfo.setCurrentLimit(prize.optInt("currentlimit"));
                prizeInfo.setProductIdAndroid(prize.optString("productid_android"));
                prizeInfo.setExtra(prize.optString("extra"));
                prizeArr.add(prizeInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return prizeArr;
    }

    @Override
    public void onClick(View v) {
        if (v == reloadButton) {
            // The reload button reuses the pull-to-refresh path, so it resets to page 1.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // findViews must run before initViews, because initViews uses the views it binds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oms_mmc_pay_prize);
        findViews();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A refresh is posted 100 ms later on every resume, including the first, so returning to
        // this screen always reloads page 1.
        if (refreshLayout != null) {
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            }, 100);
        }
    }
}
