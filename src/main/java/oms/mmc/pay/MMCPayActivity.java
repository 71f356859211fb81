package oms.mmc.pay;

import android.app.Activity;
import android.os.Bundle;

/**
 * 支付页面（WebBrowserActivity 的 payVersion 1）。它的支付方式页面 MMCPayFragment 按另一版的
 * MMCPayController 写成，不在此构建中（见 README），所以这里收到参数后即以未支付（RESULT_CANCELED）返回。
 */
public class MMCPayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, getIntent());
        finish();
    }
}
