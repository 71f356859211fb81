/*
 * Wraps one shared Gson that turns objects into single-line JSON and back. Boxed Integer, Long,
 * Float and Double values that cannot be read as numbers become -1 instead of failing, and null
 * fields are written out. Each fromJson strips newlines first and returns null on a syntax error.
 * The Class overload also shows that error as a toast when debug is on.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talvavan.lingjidashi.base.lib.AppConfig.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;

import java.lang.reflect.Type;

public class GsonUtils {
    private GsonUtils(){}

    /**
     * For example, {"n":"abc"} read into an Integer field gives -1 here rather than a
     * JsonSyntaxException.
     */
    private static Gson gson = new GsonBuilder().registerTypeAdapter(Integer.class, (JsonDeserializer<Integer>) (json, typeOfT, context) -> {
        try {

            return json.getAsInt();
        } catch (Exception e) {
            return -1;
        }
    }).registerTypeAdapter(Long.class, (JsonDeserializer<Long>) (json, typeOfT, context) -> {
        try {

            return json.getAsLong();
        } catch (Exception e) {
            return -1L;
        }
    }).registerTypeAdapter(Float.class,(JsonDeserializer<Float>) (json, typeOfT, context) -> {
        try {

            return json.getAsFloat();
        } catch (Exception e) {
            return -1f;
        }
    }).registerTypeAdapter(Double.class, (JsonDeserializer<Double>) (json, typeOfT, context) -> {
        try {
            return json.getAsDouble();
        } catch (Exception e) {
            return -1d;
        }
    }).serializeNulls().create();



    public static <T> String toJson(Object object, TypeToken<T> typeToken){
        return removeNewlines(gson.toJson(object,typeToken.getType()));
    }

    public static String toJson(Object object){
        return removeNewlines(gson.toJson(object));
    }

    /**
     * Null or empty input becomes "", which Gson reads as null, so fromJson with no text returns
     * null without throwing.
     */
    private static String removeNewlines(String json){
        if(!TextUtils.isEmpty(json)){
            return json.replaceAll("\n","");
        }
        return "";
    }

    public static <T> T fromJson(String json,TypeToken<T> typeToken){
        try {
            return gson.fromJson(removeNewlines(json), typeToken.getType());
        }catch (JsonSyntaxException e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Callers get this same instance, so they also get the -1 number fallbacks and the written-out
     * null fields.
     */
    public static Gson getGson(){
        return gson;
    }

    public static <T> T fromJson(String json, Type cls){
        try {
            return gson.fromJson(removeNewlines(json), cls);
        }catch (JsonSyntaxException e){
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T fromJson(String json,Class<T> cls){
        try {
            return gson.fromJson(removeNewlines(json), cls);
        }catch (JsonSyntaxException e){
            e.printStackTrace();
            // The toast appears only when ConfigHolder reports debug.
            if(ConfigHolder.getInstance().isDebug()){
                ToastUtils2.showToast(AppContextHolder.getInstance().getAppContext(),e.toString());
            }
            return null;
        }
    }
}
