/*
 * Declares an empty model class with no fields or methods.
 */
package com.lanvovo.dashi.fm.main.recommend.model

class RecommendModel2 {
}
