/*
 * Callback that receives a single keyword string.
 */
package com.lanvovo.dashi.recommend.search.contract;

public interface KeywordCallback {
     void onKeyword(String keyword);
}
