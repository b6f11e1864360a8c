/*
 * Builds the process-wide logging configuration from three sources combined in order with
 * ConfigUtil.merge: built-in defaults, an optional template config, and an fzlog.properties
 * resource read through the context class loader. getInstance returns a lazily created singleton.
 * init runs the merge only once, so a template passed to loadConfigFromTemplate is merged only if
 * it arrives before the first init. copyConfig combines the global result with a caller's config
 * for per-logger settings. Both init and copyConfig set StdLogUtil.debugOn from the merged value.
 */
package com.qq.fzlog.api.config;

import com.qq.fzlog.util.ConfigUtil;
import com.qq.fzlog.util.StdLogUtil;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FZConfigManager {


    /**
     * 最终的配置 模板配置、用户配置覆盖默认配置
     */
    private FZLogConfig config;

    /**
     * 模板配置
     */
    private FZLogConfig templateConfig;

    private static FZConfigManager instance;
    /**
     * Caches parsed fzlog.properties per context class loader. A loader whose load returns null is
     * not cached, so its file is looked up again on the next call.
     */
    private Map<ClassLoader, FZLogConfig> cache;
    /**
     * Written only inside the synchronized init; once it is true, later init calls skip the merge.
     */
    private volatile boolean inited = false;

    public static synchronized FZConfigManager getInstance() {
        if (instance == null) {
            instance = new FZConfigManager();
        }
        return instance;
    }

    private FZConfigManager() {
        cache = new ConcurrentHashMap<>();
    }


    public FZLogConfig getConfig() {
        return config;
    }


    public FZLogConfig copyConfig() {
        return copyConfig(new FZLogConfig());
    }

    /**
     * Passes the global config first and target second to ConfigUtil.merge. A null target becomes
     * a fresh FZLogConfig, so copyConfig() with no argument merges against an empty config. Each
     * call also resets the global debugOn from the result.
     */
    public FZLogConfig copyConfig(FZLogConfig target) {
        if (target == null) {
            target = new FZLogConfig();
        }
        FZLogConfig finalMerge = ConfigUtil.merge(this.config, target);

        StdLogUtil.log("copyConfig merge final config :" + finalMerge);

        //2.赋值全局debugOn
        StdLogUtil.debugOn = finalMerge.getDebugOn();

        return finalMerge;
    }

    public synchronized void init() {

        if (!inited) {

            //1.加载默认配置
            FZLogConfig defaultFZLogConfig = loadDefaultConfig();

            //2. default config 和模板配置合并
            FZLogConfig merged = ConfigUtil.merge(defaultFZLogConfig, templateConfig);

            //3.default config + templateConfig + resource config表示最终配置
            FZLogConfig resource = loadConfigFromClasspath();
            this.config = ConfigUtil.merge(merged, resource);

            StdLogUtil.log("init default config :" + defaultFZLogConfig);
            StdLogUtil.log("init templateConfig  :" + templateConfig);
            StdLogUtil.log("init resource config :" + resource);
            StdLogUtil.log("init final  merge config :" + this.config);

            //4.赋值全局debugOn
            StdLogUtil.debugOn = this.config.getDebugOn();

            inited = true;

        }

    }


    /**
     * 加载classpath下的fzlog.properties配置
     *
     * @return FZLogConfig
     */
    public FZLogConfig loadConfigFromClasspath() {
        // Keyed by the calling thread's context class loader, so threads with different context
        // loaders each read and cache their own fzlog.properties.
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        FZLogConfig ret = cache.get(classLoader);
        if (ret == null) {
            FZLogConfig config = load(classLoader);
            if (config != null) {
                cache.put(classLoader, config);
                ret = config;
            }
        }
        return ret;
    }

    public FZLogConfig load(ClassLoader classLoader, String fileName) {
        InputStream inputStream = classLoader.getResourceAsStream(fileName);
        // A missing file only prints a notice; the null stream is still passed to ConfigUtil.load.
        if (inputStream == null) {
            System.out.println("no fzlog.properties found use default config");
        }
        return ConfigUtil.load(inputStream);
    }


    private FZLogConfig load(ClassLoader classLoader) {
        return load(classLoader, DefaultConfig.DEFAULT_CONF_NAME);
    }


    private FZLogConfig loadDefaultConfig() {
        return FZLogConfig.defaultConfig();
    }


    /**
     * Hands the send API settings straight to ConfigUtil; this manager keeps no reference to them.
     */
    public void loadSendApiConfigFromTemplate(FZLogSendApiConfig fzLogSendApiConfig) {
        ConfigUtil.setSendApiConfig(fzLogSendApiConfig);
    }

    /**
     * Stores the template and then calls init, which merges it only if init has not already run.
     */
    public void loadConfigFromTemplate(FZLogConfig templateConfig) {

        this.templateConfig = templateConfig;

        //loaded by template config
        init();
    }


}
