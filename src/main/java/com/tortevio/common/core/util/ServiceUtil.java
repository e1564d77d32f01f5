/*
 * Keeps the Spring ApplicationContext in a static field so that code outside the container, such
 * as CodeTableI18NUtil, can look up beans by name and type.
 */
package com.tortevio.common.core.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class ServiceUtil implements ApplicationContextAware {

    private static ApplicationContext context;

    public static <T> T getService(String name, Class<T> type) {
        return context.getBean(name, type);
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        context = applicationContext;
    }
}
