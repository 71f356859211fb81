package com.lanvovo.dashi.fm.main.viewmodel

/**
 * 加载推荐页工具数据。
 */
private suspend fun RecommendViewModel.loadToolsData() = repository.getTools(2)
