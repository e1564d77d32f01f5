package com.tortevio.rtmm.util;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.ezmorph.object.DateMorpher;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;
import net.sf.json.util.JSONUtils;

/** JSON text to and from beans with json-lib; dates travel as "yyyy-MM-dd" text. */
public class JsonUtil {

    static {
        // Registered once per class load in json-lib's shared registry, so toBean turns text in
        // either pattern into Date fields wherever json-lib is used.
        JSONUtils.getMorpherRegistry().registerMorpher(
                new DateMorpher(new String[] {"yyyy-MM-dd HH:mm:ss", DateUtils.DATE_PATTERN}));
    }

    /**
     * A fresh config per call; its processor writes every Date, in a field or an array, as
     * yyyy-MM-dd text, so the time of day is lost and a null Date stays null.
     */
    private static JsonConfig config() {
        JsonConfig config = new JsonConfig();
        config.registerJsonValueProcessor(Date.class, new JsonValueProcessor() {
            public Object processArrayValue(Object value, JsonConfig c) {
                return DateUtils.parseDate2Str((Date) value, DateUtils.DATE_PATTERN);
            }

            public Object processObjectValue(String key, Object value, JsonConfig c) {
                return processArrayValue(value, c);
            }
        });
        return config;
    }

    public static String java2json(Object o) {
        if (o == null) {
            return "null";
        }
        // Collections and arrays become a JSON array; anything else is read as a bean or map into
        // a JSON object.
        if (o instanceof Collection || o.getClass().isArray()) {
            return JSONArray.fromObject(o, config()).toString();
        }
        return JSONObject.fromObject(o, config()).toString();
    }

    public static Object json2java(String json, Class<?> cls) {
        // List targets get the JSONArray itself and Map targets the JSONObject, both unconverted;
        // other classes are filled by toBean.
        if (List.class.isAssignableFrom(cls)) {
            return JSONArray.fromObject(json);
        }
        JSONObject object = JSONObject.fromObject(json);
        if (Map.class.isAssignableFrom(cls)) {
            return object;
        }
        return JSONObject.toBean(object, cls);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> json2javaList(String json, Class<T> cls) {
        // toCollection converts each element to cls; the cast is unchecked.
        return (List<T>) JSONArray.toCollection(JSONArray.fromObject(json), cls);
    }
}
