package com.lanvovo.dashi.fm.main.viewmodel

/**
 * 加载推荐页 banner 数据。
 */
private suspend fun RecommendViewModel.loadBannerData() = repository.getBanners()
