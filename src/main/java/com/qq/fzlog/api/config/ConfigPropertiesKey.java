/*
 * Holds the property key strings for fzlog settings. All keys share the fzlog. prefix, and
 * sending, merging, cleaning and rolling settings sit under fzlog.policy.
 */
package com.qq.fzlog.api.config;

/**
 * 配置属性key
 *
 */
public class ConfigPropertiesKey {

    /**
     * DefaultConfig holds constants with matching names beside many of these keys, for example
     * DEFAULT_LEVEL (Level.INFO) next to KEY_LEVEL and DEFAULT_PATTERN next to KEY_PATTERN.
     */
    public static final String KEY_DEBUG_ON = "fzlog.debug_on";
    public static final String KEY_FZLOG_ON = "fzlog.fzlog_on";
    public static final String KEY_ENCODING = "fzlog.encoding";
    public static final String KEY_APP = "fzlog.app";
    public static final String KEY_SERVER = "fzlog.server";
    public static final String KEY_LEVEL = "fzlog.level";
    public static final String KEY_LOG_TYPE = "fzlog.logtype";
    public static final String KEY_LOG_PATH = "fzlog.logpath";
    public static final String KEY_FAIL_PATH = "fzlog.failpath";
    public static final String KEY_PATTERN = "fzlog.pattern";

    public static final String KEY_MAX_QUEUE_SIZE = "fzlog.max_queue_size";

    /**
     * Local and remote queue limits have separate keys; DefaultConfig sets both defaults to
     * 100_000.
     */
    public static final String KEY_MAX_LOCAL_QUEUE_SIZE = "fzlog.max_local_queue_size";
    public static final String KEY_MAX_REMOTE_QUEUE_SIZE = "fzlog.max_remote_queue_size";

    public static final String KEY_LOCATOR = "fzlog.locator";
    public static final String KEY_AGENT_PROXY_OBJ = "fzlog.agentproxyobj";

    /**
     * Among the matching DefaultConfig values, merge and send-size limits are 3 * 1024 * 1024 =
     * 3,145,728 bytes, send period is 1 second, clean and rolling periods are 5 * 60 = 300
     * seconds, and rolling size is 300 * 1024 * 1024 = 314,572,800 bytes.
     */
    public static final String KEY_MERGE_SEND = "fzlog.policy.merge_send";
    public static final String KEY_ASYNC_SEND = "fzlog.policy.async_send";
    public static final String KEY_QUEUE_SIZE_PER_LOGGER = "fzlog.policy.queue_size_per_logger";
    public static final String KEY_BATCH_COUNT = "fzlog.policy.batch_count";
    public static final String KEY_MERGE_SIZE = "fzlog.policy.merge_size";
    public static final String KEY_SEND_PERIOD = "fzlog.policy.send_period";
    public static final String KEY_SEND_SIZE_MAX_LIMIT = "fzlog.policy.send_size_max_limit";
    public static final String KEY_FREE_SPACE_LIMIT = "fzlog.policy.free_space_limit";
    public static final String KEY_CLEAN_PERIOD = "fzlog.policy.clean_period";
    public static final String KEY_ROLLING_PERIOD = "fzlog.policy.rolling_period";
    public static final String KEY_ROLLING_SIZE = "fzlog.policy.rolling_size";
    public static final String KEY_SEND_WHEN_QUEUE_EMPTY = "fzlog.policy.send_when_queue_empty";

    /**
     * Old-format keys; the matching DefaultConfig pattern is "%ip%message", and keeping the old
     * format defaults to false.
     */
    public static final String KEY_KEEP_OLD_FORMAT = "fzlog.keep_old_format";
    public static final String KEY_OLD_FORMAT_PATTERN = "fzlog.old_format_pattern";


}
