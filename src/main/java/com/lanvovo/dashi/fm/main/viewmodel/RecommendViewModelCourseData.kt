package com.lanvovo.dashi.fm.main.viewmodel

/**
 * 加载推荐页课程数据。
 */
private suspend fun RecommendViewModel.loadCourseData() = repository.getCourses()
