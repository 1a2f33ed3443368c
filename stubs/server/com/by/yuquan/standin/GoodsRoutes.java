/*
 * STAND-IN server routes (to be filled by the issue that needs them).
 */
package com.by.yuquan.standin;

class GoodsRoutes {
    static void register(final StandInServer server) {
    }
}
