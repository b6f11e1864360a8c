/*
 * Static entry point that hands out loggers. Loading the class first runs FZConfigManager's
 * one-time configuration init. The first getLogger call sees INITIALIZATION_STATE at UNINITIALIZED
 * and runs bind(). bind() scans class loaders for the StaticLoggerBinder class file, reports when
 * more than one copy is found, forces the binder singleton to load, and records success or
 * failure. Later calls either ask the binder singleton for a factory built for the given config or
 * throw when binding failed. Separately, init stores one IFZLoggerFactory in INSTANCE and rejects
 * a second registration.
 */
package com.qq.fzlog.api;

import com.qq.fzlog.api.config.FZConfigManager;
import com.qq.fzlog.api.config.FZLogConfig;
import com.qq.fzlog.api.helpers.PrintUtil;
import com.qq.fzlog.impl.StaticLoggerBinder;

import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * factory of logger
 */
public class LoggerFactory {
    /**
     * Slash-separated resource path with the .class suffix, so getResources can find every copy of
     * the binder class that a loader can see.
     */
    private static final String BINDER_PATH = "com/qq/fzlog/impl/StaticLoggerBinder.class";
    private static final int UNINITIALIZED = 0;
    private static final int FAILED_INITIALIZATION = 1;
    private static final int SUCCESSFUL_INITIALIZATION = 2;
    /**
     * Shared state read by getILoggerFactory and written by bind() and failedBinding; it only
     * moves away from UNINITIALIZED inside bind().
     */
    private static int INITIALIZATION_STATE = UNINITIALIZED;
    private static IFZLoggerFactory INSTANCE ;

    static{
        // Builds the merged configuration before any logger is requested; FZConfigManager.init
        // does nothing on later calls because it checks its inited flag.
        FZConfigManager.getInstance().init();
    }

    private LoggerFactory() {

    }

    /**
     * Synchronized on the class, so two runs of bind() never overlap.
     */
    private static final synchronized void bind() {
        System.out.println("start bind");
        try {
            Set<URL> staticLoggerBinderPathSet = findPossibleStaticLoggerBinderPathSet();
            reportMultipleBindingAmbiguity(staticLoggerBinderPathSet);
            // Touching the singleton forces the binder class to load; when that class is absent, a
            // NoClassDefFoundError is caught below and the state becomes FAILED_INITIALIZATION.
            StaticLoggerBinder.getSingleton();
            INITIALIZATION_STATE = SUCCESSFUL_INITIALIZATION;
            reportActualBinding(staticLoggerBinderPathSet);
        } catch (NoClassDefFoundError ncde) {
            INITIALIZATION_STATE = FAILED_INITIALIZATION;
            PrintUtil.reportError("Failed to load class CloudLoggerBinder.");
        } catch (Exception e) {
            failedBinding(e);
            throw new IllegalStateException("Unexpected initialization failure", e);
        }
        System.out.println("end bind");
    }

    private static void failedBinding(Throwable t) {
        INITIALIZATION_STATE = FAILED_INITIALIZATION;
        PrintUtil.report("Failed to instantiate j4log LoggerFactory", t);
    }

    /**
     * Collects binder URLs through this class's loader, or through the system loader when
     * getClassLoader returns null. Only when that finds nothing does it try the thread's context
     * class loader.
     */
    private static Set<URL> findPossibleStaticLoggerBinderPathSet() {
        // LinkedHashSet appropriate here because it preserves insertion order during iteration
        Set<URL> staticLoggerBinderPathSet = new LinkedHashSet<URL>();

        try {
            ClassLoader loggerFactoryClassLoader = LoggerFactory.class.getClassLoader();
            System.out.println("loggerFactoryClassLoader:"+loggerFactoryClassLoader);
            Enumeration<URL> paths;
            if (loggerFactoryClassLoader == null) {
                paths = ClassLoader.getSystemResources(BINDER_PATH);
            } else {
                paths = loggerFactoryClassLoader.getResources(BINDER_PATH);
            }
            System.out.println("paths:"+paths);
            while (paths.hasMoreElements()) {
                staticLoggerBinderPathSet.add(paths.nextElement());
            }
        } catch (IOException ioe) {
            PrintUtil.report("Error getting resources from path", ioe);
        }
        if(staticLoggerBinderPathSet.isEmpty()){
            System.out.println("binder set is empty load from context loader");
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            System.out.println("contextClassLoader "+contextClassLoader);
            Enumeration<URL> paths= null;
            try {
                paths = contextClassLoader.getResources(BINDER_PATH);
            } catch (IOException e) {
                e.printStackTrace();
            }
            System.out.println("contextClassLoader "+contextClassLoader+" "+paths);
            // paths stays null when getResources threw, so the null check skips the loop and the
            // set stays empty.
            while (paths != null && paths.hasMoreElements()) {
                staticLoggerBinderPathSet.add(paths.nextElement());
            }
        }
        return staticLoggerBinderPathSet;
    }

    /**
     * More than one URL means several copies of the binder are visible; zero or one copy is not
     * ambiguous.
     */
    private static boolean isAmbiguousStaticLoggerBinderPathSet(Set<URL> staticLoggerBinderPathSet) {
        return staticLoggerBinderPathSet.size() > 1;
    }

    private static void reportMultipleBindingAmbiguity(Set<URL> staticLoggerBinderPathSet) {
        if (isAmbiguousStaticLoggerBinderPathSet(staticLoggerBinderPathSet)) {
            PrintUtil.reportInfo("Class path contains multiple j4log bindings.");
            for (URL path : staticLoggerBinderPathSet) {
                PrintUtil.reportInfo("Found binding in [" + path + "]");
            }
        }
    }

    /**
     * Reports only in the ambiguous case; it names the factory class of whichever binder copy the
     * class loader actually loaded.
     */
    private static void reportActualBinding(Set<URL> staticLoggerBinderPathSet) {
        if (isAmbiguousStaticLoggerBinderPathSet(staticLoggerBinderPathSet)) {
            PrintUtil.reportInfo("Actual binding is of type [" + StaticLoggerBinder.getSingleton().getLoggerFactoryClassStr()
                    + "]");
        }
    }

    /**
     * Return a logger named according to the name parameter using the statically bound
     * {@link IFZLoggerFactory} instance.
     *
     * @param name The name of the logger.
     * @return logger
     */
    public static Logger getLogger(String name) {
        // Passes a null config through to getILoggerFactory and to the factory's getLogger.
        return getLogger(name, null);
    }

    /**
     * 单独日志配置
     *
     * @param name   logger名字
     * @param config 日志配置
     * @return ret
     */
    public static Logger getLogger(String name, FZLogConfig config) {
        // Goes through getILoggerFactory(config), so the first call runs bind() and a failed
        // binding is reported by INITIALIZATION_STATE.
        return getILoggerFactory(config).getLogger(name, config);
    }

    /**
     * The first switch runs bind() only from UNINITIALIZED. The second switch maps the resulting
     * state: FAILED_INITIALIZATION throws without retrying bind, and SUCCESSFUL_INITIALIZATION
     * returns the binder singleton's factory for this config.
     */
    static private IFZLoggerFactory getILoggerFactory(FZLogConfig config) {
        switch (INITIALIZATION_STATE) {
            case UNINITIALIZED:
                bind();
        }
        switch (INITIALIZATION_STATE) {
            case FAILED_INITIALIZATION:
                throw new IllegalStateException("LoggerFactory is empty. ");
            case SUCCESSFUL_INITIALIZATION:
                return StaticLoggerBinder.getSingleton().getLoggerFactory(config);
            default:
                throw new IllegalStateException("Unknown error. ");
        }
    }

    /**
     * registers the factory; may only be called once
     * @param factory ilogFactory
     */
    public static void init(IFZLoggerFactory factory){
        // Accepts only the first factory; any later call throws, even if it passes the same object
        // again.
        if(INSTANCE==null){
            INSTANCE = factory;
        }else{
            throw new RuntimeException("factory should be init only once check if u have multiple impl !");
        }
    }
}
