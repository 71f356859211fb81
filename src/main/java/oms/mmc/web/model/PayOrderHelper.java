/*
 * Restores paid orders from a recovery list into the local OnlineDatabase, and turns stored users
 * back into pay service content. doRestoreOrders asks OrderManager for the device's orders, keeps
 * online ones whose JSON content is not yet stored, and passes each through buildContentValues
 * before inserting it. buildContentValues and toServiceContent mirror each other over the same
 * JSON keys, chosen by userType. restoreOrders does the work on the calling thread, while
 * RestoreOrdersTask does it in the background and reports through a ResultListener.
 */
package oms.mmc.web.model;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import oms.mmc.analytics.AnalyticsHelper;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderManager;
import oms.mmc.pay.util.PayUtils;
import oms.mmc.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderHelper {

  /**
   * Status an order must carry to be restored; doRestoreOrders skips every other status.
   */
  public static final String ONLINE_STATUS = "online";

  /**
   * Called on the main thread from onPostExecute with the result of doRestoreOrders.
   */
  public interface ResultListener {
    void onResult(boolean isSuccess);
  }

  /**
   * Holds the context weakly so a pending task does not keep it alive; if it is gone before the
   * work starts the result is false.
   */
  public static class RestoreOrdersTask extends AsyncTask<Void, Void, Boolean> {

    private WeakReference<Context> contextRef;
    private String payData;
    private ResultListener callback;

    public RestoreOrdersTask(Context context, String payData, ResultListener callback) {
      this.contextRef = new WeakReference<>(context);
      this.payData = payData;
      this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
      // The context is read once so that doRestoreOrders never gets null.
      final Context context = contextRef.get();
      return context != null && doRestoreOrders(context, payData);
    }


    @Override
    protected void onPostExecute(Boolean isSuccess) {
      // When the context has been collected the listener is skipped, not called with false, so
      // callers cannot count on always getting a callback.
      if (callback != null && contextRef.get() != null) {
        callback.onResult(isSuccess);
      }
    }
  }

  /**
   * 恢复订单
   */
  public static void restoreOrders(Context context, String payData) {
    // Blocks the calling thread; the boolean from doRestoreOrders is dropped, so callers cannot
    // tell a failed request from a finished one.
    doRestoreOrders(context, payData);
  }

  /**
   * 异步恢复订单
   */
  public static void restoreOrdersAsync(Context context, String payData, ResultListener callback) {
    // Each call makes a new task, since an AsyncTask instance can be executed only once.
    new RestoreOrdersTask(context, payData, callback).execute();
  }

  /**
   * Returns false only when the recovery request yields null; once a list arrives it returns true
   * even if every entry is skipped. Entries are handled one at a time, and a bad entry never stops
   * the loop.
   */
  private static boolean doRestoreOrders(Context context, String payData) {
    final OrderManager.OrderRecoverData orderListResult = OrderManager.getInstance(context).requestOrderRecover(null, null, PayUtils.getDeviceId(context), payData, AnalyticsHelper.getChannel(context));
    if (orderListResult == null) {
      return false;
    }
    for (OrderManager.OrderContentData orderContent : orderListResult.getOrderContentDatas()) {
      // 过滤掉不是在线状态的订单
      if (!orderContent.getStatus().equals(ONLINE_STATUS)) {
        continue;
      }
      final MMCPayController.ServiceContent serviceContent = orderContent.getServiceContent();
      if (serviceContent == null) {
        continue;
      }
      if (DebugLog.debugMode) {
        String logMessage = "需要恢复的SC内容 : " + serviceContent.getContent();
      }
      try {
        // The content is the JSON that toServiceContent writes; a parse failure or a missing
        // "order_id" lands in the catch, and only that entry is skipped.
        final JSONObject json = new JSONObject(serviceContent.getContent());
        final String orderId = json.getString("order_id");
        final OnlineDatabase onlineDatabase = OnlineDatabase.getInstance(context);
        // 判断本地数据库有没有该条订单，有则跳过
        if (onlineDatabase.hasOrder(orderId)) {
          continue;
        }
        // Inserts what buildContentValues returns only when its parsing reached the order id.
        final ContentValues values = buildContentValues(json);
        if (!values.containsKey("orderId")) {
          continue;
        }
        onlineDatabase.insertValues(values);
      } catch (JSONException e) {
        continue;
      }
    }
    return true;
  }

  /**
   * 根据订单 JSON 构建 {@link ContentValues}，新格式解析失败时按旧格式解析
   */
  public static ContentValues buildContentValues(JSONObject json) {
    // The new-format parse fills this first. Entries put before a JSONException stay in the map,
    // and the old-format fallback then overwrites userType and any keys it shares.
    final ContentValues values = new ContentValues();
    try {
      // New format: "userType" selects the person fields. A missing key or a failed required
      // getString, getInt or getLong jumps to the old-format parse.
      final int type = json.getInt("userType");
      values.put("userType", type);
      switch (type) {
        case 0:
          final String name = json.getString("username");
          final int gender = json.getInt("gender");
          final long birthday = json.getLong("birthday");
          // optBoolean gives false when the key is absent, so isUnHour defaults to 0.
          final boolean isUnHour = json.optBoolean("isWeiZhi");
          if (!TextUtils.isEmpty(name)) {
            values.put("name", name);
          }
          // A zero or negative birthday is left out rather than stored; new-format birthdays are
          // kept unscaled, unlike the old format below.
          if (birthday > 0) {
            values.put("birthday", birthday);
          }
          values.put("gender", gender);
          values.put("isUnHour", isUnHour ? 1 : 0);
          break;
        case 1:
          final String maleName = json.getString("man_name");
          final long maleBirthday = json.getLong("man_bir");
          final boolean maleIsUnHour = json.optBoolean("maleIsWeiZhi");

          final String femaleName = json.getString("woman_name");
          final long femaleBirthday = json.getLong("woman_bir");
          final boolean femaleIsUnHour = json.optBoolean("femaleIsWeiZhi");

          values.put("maleName", maleName);
          values.put("maleBirthday", maleBirthday);
          values.put("femaleName", femaleName);
          values.put("femaleBirthday", femaleBirthday);
          values.put("maleIsUnHour", maleIsUnHour ? 1 : 0);
          values.put("femaleIsUnHour", femaleIsUnHour ? 1 : 0);
          break;
        case 2:
          // toServiceContent writes "familyName"; content that has the name under "username" is
          // still read.
          final String familyName = json.optString("familyName", json.optString("username"));
          final int familyGender = json.getInt("gender");
          final long familyBirthday = json.getLong("birthday");
          final boolean familyIsUnHour = json.optBoolean("isWeiZhi");
          if (!TextUtils.isEmpty(familyName)) {
            values.put("familyName", familyName);
          }
          if (familyBirthday > 0) {
            values.put("birthday", familyBirthday);
          }
          values.put("gender", familyGender);
          values.put("isUnHour", familyIsUnHour ? 1 : 0);
          break;
        // After putting cesuanType this case falls into default, which only breaks; any userType
        // other than 0 to 3 adds no person fields.
        case 3:
          final String cesuanType = json.optString("cesuanType");
          if (!TextUtils.isEmpty(cesuanType)) {
            values.put("cesuanType", cesuanType);
          }
        default:
          break;
      }

      final String email = json.optString("email");
      // orderId is put only after every required read above and pay_point succeed, so its presence
      // tells the caller the parse finished.
      final String orderId = json.getString("order_id");
      final String cesuanName = json.getString("pay_point");

      if (!TextUtils.isEmpty(email)) {
        values.put("email", email);
      }
      values.put("orderId", orderId);
      values.put("cesuanName", cesuanName);
    } catch (JSONException e) {
      try {
        // Old format: "type" takes the place of "userType". A value of 6 maps to the couple layout
        // of userType 1, and any other value maps to the single-person layout of userType 0.
        final int type = json.getInt("type");
        final String oid = json.getString("order_id");
        final String pay_point = json.optString("pay_point");
        //情侣合盘的合盘匹配类数据
        if (type == 6) {
          values.put("userType", 1);//默认改成type为1的类型，暂时不处理type的类型区分

          final String maleName = json.getString("man_name");
          final long maleBirthday = json.getLong("man_bir");
          final boolean maleIsUnHour = json.optBoolean("maleIsWeiZhi");

          final String femaleName = json.getString("woman_name");
          final long femaleBirthday = json.getLong("woman_bir");
          final boolean femaleIsUnHour = json.optBoolean("femaleIsWeiZhi");

          values.put("maleName", maleName);
          // Old-format times are divided by 1000, so 1500000000000 becomes 1500000000; a
          // non-positive value is stored as 0.
          values.put("maleBirthday", maleBirthday > 0 ? maleBirthday / 1000 : 0);
          values.put("femaleName", femaleName);
          values.put("femaleBirthday", femaleBirthday > 0 ? femaleBirthday / 1000 : 0);

          values.put("maleIsUnHour", maleIsUnHour ? 1 : 0);
          values.put("femaleIsUnHour", femaleIsUnHour ? 1 : 0);
        } else {
          values.put("userType", 0);//默认改成type为0的类型，暂时不处理type的类型区分

          final String name = json.getString("username");
          final int gender = json.getInt("gender");
          final long birthday = json.getLong("birthday");
          final boolean isUnHour = json.optBoolean("isWeiZhi");

          if (!TextUtils.isEmpty(name)) {
            values.put("name", name);
          }
          if (birthday > 0) {
            // Only positive birthdays are stored, divided by 1000 as in the couple branch.
            values.put("birthday", birthday / 1000);
          }

          values.put("gender", gender);
          values.put("isUnHour", isUnHour ? 1 : 0);
        }
        values.put("orderId", oid);
        // pay_point was read with optString, so a missing key does not fail this branch, unlike
        // the new format, where it is required.
        values.put("cesuanName", pay_point);
      } catch (JSONException ignored) {
      }
    }

    // If both parses fail, the map has no orderId, which doRestoreOrders takes as the signal to
    // skip the order.
    return values;
  }

  /**
   * 将 {@link UserModel} 转换为{@link MMCPayController.ServiceContent}
   */
  public static MMCPayController.ServiceContent toServiceContent(UserModel data) {
    // Writes the keys that the new-format branch of buildContentValues reads, so key names here
    // and there must change together.
    JSONObject jb = new JSONObject();
    String content;
    try {
      final int userType = data.getUserType();
      final String name = data.getName();
      final String familyName = data.getFamilyName();
      final long birthday = data.getBirthday();
      final int gender = data.getGender();
      final String email = data.getEmail();
      final String orderId = data.getOrderId();
      final String cesuanName = data.getCesuanName();

      final String manName = data.getMaleName();
      final long manBirs = data.getMaleBirthday();
      final String woManName = data.getFemaleName();
      final long woManBirs = data.getFemaleBirthday();

      final int isUnHour = data.getIsUnHour();
      final int manIsUnHour = data.getMaleIsUnHour();
      final int woManIsUnHour = data.getFemaleIsUnHour();

      final String cesuanType = data.getCesuanType();

      // userType is written first; only types 0 to 3 add person fields, and email is added only
      // when it is not empty.
      jb.put("userType", userType);
      if (data.getUserType() == 0) {
        if (!TextUtils.isEmpty(name)) {
          jb.put("username", name);
        }
        jb.put("gender", gender);
        // Birthdays are written as stored, with no scaling, to match the new-format read.
        jb.put("birthday", birthday);
        jb.put("isWeiZhi", isUnHour != 0);
      } else if (data.getUserType() == 1) {
        jb.put("man_name", manName);
        jb.put("woman_name", woManName);

        jb.put("man_bir", manBirs);
        jb.put("woman_bir", woManBirs);

        jb.put("maleIsWeiZhi", manIsUnHour != 0);
        jb.put("femaleIsWeiZhi", woManIsUnHour != 0);
      } else if (data.getUserType() == 2) {
        if (!TextUtils.isEmpty(familyName)) {
          // This writes familyName, which buildContentValues reads back for userType 2.
          jb.put("familyName", familyName);
        }
        jb.put("gender", gender);
        jb.put("birthday", birthday);
        jb.put("isWeiZhi", isUnHour != 0);
      } else if (data.getUserType() == 3) {
        if (!TextUtils.isEmpty(cesuanType)) {
          jb.put("cesuanType", cesuanType);
        }
      }
      if (!TextUtils.isEmpty(email)) {
        jb.put("email", email);
      }
      jb.put("order_id", orderId);
      jb.put("pay_point", cesuanName);

      content = jb.toString();
    } catch (Exception e) {
      // On any exception the JSON built so far is still returned, so the content may lack later
      // keys such as order_id.
      content = jb.toString();
    }

    return new MMCPayController.ServiceContent(1, content);
  }

  public static MMCPayController.ServiceContent buildServiceContent(Context context, String orderin) {
    // Looks the user up by order id; when no row matches, the method returns null instead of
    // building content.
    UserModel userModel = OnlineDatabase.getInstance(context).getUserByOrder(orderin);
    if (userModel == null) {
      return null;
    }
    return toServiceContent(userModel);
  }
}
