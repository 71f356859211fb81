package com.lanvovo.dashi.fm.main.viewmodel

/**
 * 加载推荐页 banner 数据。
 */
internal suspend fun RecommendViewModel.loadBannerData() = repository.getRecommendAdv()
