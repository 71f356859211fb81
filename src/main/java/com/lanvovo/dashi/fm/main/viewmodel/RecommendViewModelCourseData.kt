package com.lanvovo.dashi.fm.main.viewmodel

/**
 * 加载推荐页课程数据。
 */
internal suspend fun RecommendViewModel.loadCourseData() = repository.getCourseList()
