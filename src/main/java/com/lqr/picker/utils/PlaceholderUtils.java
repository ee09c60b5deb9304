package com.lqr.picker.utils;

/**
 * 占位：添加新的常用工具类
 */
public final class PlaceholderUtils {
}
