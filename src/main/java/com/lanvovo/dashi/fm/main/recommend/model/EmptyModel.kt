package com.lanvovo.dashi.fm.main.recommend.model

/**
 * 未登录时的占位行 (the recommend page's row asking to log in for recommendations).
 */
class EmptyModel
