// Stand-in for the Baidu Mobile Statistics send strategies, which no registry here serves.
package com.baidu.mobstat;

public enum SendStrategyEnum {
    APP_START
}
