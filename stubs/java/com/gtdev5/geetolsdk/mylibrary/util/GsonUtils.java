/*
 * Stand-in for the vendor SDK's Gson helper (com.gtdev5.geetolsdk): a JSON array to a typed list;
 * missing or malformed JSON gives an empty list.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {
    public static <T> List<T> getFromList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) {
                list.add(gson.fromJson(e, cls));
            }
        } catch (RuntimeException e) {
            list.clear();
        }
        return list;
    }
}
