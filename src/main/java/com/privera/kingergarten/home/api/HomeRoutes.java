/*
 * Holds one route path string, /home/service, for service lookup.
 */
package com.privera.kingergarten.home.api;

/**
 * 路由服务地址配置
 */
public class HomeRoutes {

    public static final String SERVICE_PATH = "/home/service";
}
