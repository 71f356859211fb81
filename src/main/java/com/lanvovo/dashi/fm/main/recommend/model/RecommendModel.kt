/*
 * Declares an empty class that holds no state and defines no methods.
 */
package com.lanvovo.dashi.fm.main.recommend.model

class RecommendModel {
}
