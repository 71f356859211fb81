/*
 * An activity implements this interface to receive web page titles from LingJiWebFragment.
 */
package com.lanvovo.dashi.home.web;

public interface TitleListener {
    void onTitleReceived(String title);
}
