package com.jalreza.ares.extend;

/**
 * 功能描述： 所有的应用层ActionBase都要继承这个基类
 */
public abstract class BaseAction {
}
