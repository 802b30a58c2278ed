package com.zenleno

/**
 * 关闭分类选择页面的 eventbus事件
 */
class GiftMultipleCategoryEvent
