/*
 * Formats prices for display in the app's currency, using one shared instance that is built on the
 * first getInstance call. The constructor reads the exchange rate once, so formatPrice multiplies
 * every amount by that same rate for the life of the process. The symbol methods pick the prefix
 * shown before the amount.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.text.TextUtils;

import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;
import com.talvavan.lingjidashi.base.lib.AppConfig.ConfigHolder;

import java.text.DecimalFormat;

public class CurrencyFormatter {

    private String hkSymbol = "HK$";
    private String cnSymbol = "￥";
    private DecimalFormat oneDecimalFormat;
    private DecimalFormat twoDecimalFormat;

    private double exchangeRate;

    public static CurrencyFormatter getInstance(){
        return InstanceHolder.instance;
    }

    public String formatPrice(String price){
        if(TextUtils.isEmpty(price)){
            return "0";
        }

        double p;
        try {
            p = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            return "0";
        }

        // Empty, unparseable and non-positive results all give "0". For example, "0.123" at rate 2
        // becomes 0.246 and prints "0.25", while "12.34" at rate 1 prints "12.3".
        p = p*exchangeRate;
        if(p <= 0){
            return "0";
        }
        if(p < 1){
            return twoDecimalFormat.format(p);
        }
        return oneDecimalFormat.format(p);
    }

    /** The symbol put before an amount ({@link #getSymbol()}). */
    public String getCurrencyUnit() {
        return getSymbol();
    }

    public String getSymbol(){
        // Adviser mode shows HK$, and every other mode shows ￥.
        if (ConfigHolder.getInstance().isAdviser()) {
            return hkSymbol;
        }
        return cnSymbol;
    }

    public String getSymbolByLanguage(String language){
        switch (language) {
            case "zh":
                return cnSymbol;
            case "hk":
            default:
                return hkSymbol;
        }
    }

    private CurrencyFormatter(){
        oneDecimalFormat = new DecimalFormat("0.#");
        twoDecimalFormat = new DecimalFormat("0.##");
        exchangeRate = LoginStore.getIngotRate();
    }

    private static final class InstanceHolder{
        private static final CurrencyFormatter instance = new CurrencyFormatter();
    }
}
