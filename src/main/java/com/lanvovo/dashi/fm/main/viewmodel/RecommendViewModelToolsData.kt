package com.lanvovo.dashi.fm.main.viewmodel

/**
 * 加载推荐页工具数据。
 */
internal suspend fun RecommendViewModel.loadToolsData() = repository.getTools(2)
