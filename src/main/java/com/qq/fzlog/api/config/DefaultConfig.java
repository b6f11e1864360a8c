package com.qq.fzlog.api.config;

import com.qq.fzlog.api.Level;
import com.qq.fzlog.api.LogType;

/**
 * 默认配置
 *
 */
public final class DefaultConfig {

    //日志配置
    /**
     * 写FZlog日志内容开关 (主要是给fzlog开发用的debug开关)
     */
    public static final boolean FZ_FZLOG_ON = false;

    /**
     * debug日志开关
     */
    public static final boolean FZ_DEBUG_LOG_ON = false;

    /**
     * 字符编码
     */
    public static final String DEFAULT_ENCODING = "UTF-8";

    /**
     * app标识
     */
    public static final String DEFAULT_APP = "fzlogsdktest";

    /**
     * server标识
     */
    public static final String DEFAULT_SERVER = "nontaf";

    /**
     * 日志级别
     */
    public static final Level DEFAULT_LEVEL = Level.INFO;

    /**
     * 日志类型
     */
    public static final LogType DEFAULT_LOG_TYPE = LogType.REMOTE;

    /**
     * 目录
     */
    public static final String DEFAULT_LOG_PATH = "/usr/local/app/logs";

    /**
     * 发送失败暂存消息路径
     */
    public static final String DEFAULT_FAIL_PATH = "/usr/local/app/logs";

    /**
     * 默认pattern
     */
    public static final String DEFAULT_PATTERN = "%ip%time%level%message%";

    /**
     * logger class路径
     */
    public static final String FQN_BASE = "com.qq.fzlog.base.BaseLogger";

    /**
     * 最大本地队列容量
     */
    public static final int DEFAULT_MAX_LOCAL_QUEUE_SIZE = 100_000;

    /**
     * 最大传送队列容量
     */
    public static final int DEFAULT_MAX_REMOTE_QUEUE_SIZE = 100_000;

    /**
     * 媒体路径最小磁盘剩余空间
     */
    public static final int DEFAULT_FREE_SPACE_LIMIT = 5;

    /**
     * 清理磁盘日志时间间隔(默认5分钟)(秒)
     */
    public static final int DEFAULT_CLEAN_PERIOD = 5 * 60;

    /**
     * rolling period(默认5分钟)(秒)
     */
    public static final int DEFAULT_ROLLING_PERIOD = 5 * 60;

    /**
     * rolling size(默认300M)(字节)
     */
    public static final int DEFAULT_ROLLING_SIZE = 300 * 1024 * 1024;


    /**
     * fzlogagent 本地测试服务地址
     */
    public static final String DEFAULT_LOCATOR = "taf.tafregistry.QueryObj@tcp -h 10.198.131.34 -p 17890 -t 10000"
            + ":tcp -h 10.224.136.171 -p 17890 -t 10000:tcp -h 10.198.131.22 -p 17890 -t 10000"
            + ":tcp -h 10.241.117.14 -p 17890 -t 10000";

    /**
     * 配置文件名字
     */
    public static final String DEFAULT_CONF_NAME = "fzlog.properties";

    /**
     * logagent proxy
     */
    public static final String DEFAULT_AGENT_PROXY_OBJ = "MsgAgent.SagentProxy.SagentProxyObj";

    /**
     * 默认 merge_send
     */
    public static final boolean DEFAULT_MERGE_SEND = true;

    /**
     * 默认 async_send
     */
    public static final boolean DEFAULT_ASYNC_SEND = true;

    //default MERGE_SIZE/SEND_SIZE_MAX
    public static final int DEFAULT_MERGE_SIZE = 3 * 1024 * 1024;//3m

    //默认单次最大发送消息体 3m
    public static final int DEFAULT_SEND_SIZE_MAX_LIMIT = 3 * 1024 * 1024;

    /**
     * 是否保持之前的旧版本格式
     */
    public static final boolean DEFAULT_KEEP_OLD_FORMAT = false;

    /**
     * 如果使用旧版本格式 消息内容
     */
    public static final String DEFAULT_OLD_FORMAT_PATTERN = "%ip%message";

    /**
     * default send period 默认1s
     */
    public static final int DEFAULT_SEND_PERIOD = 1;

    /**
     * 队列为空时，是否发送下个consumer
     */
    public static final boolean DEFAULT_SEND_WHEN_QUEUE_EMPTY = false;

}
