/*
 * Holds one common-problem article; getContent turns its JSON content string into TextImage parts.
 */
package com.pritera.store.buyer.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CommonProblem2 implements Serializable {

    // content holds a JSON array of text/image parts
    public List<TextImage> getContent() {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<TextImage>>() {
        }.getType();
        // Parsed again on every call with a new Gson, so changes to the returned list never reach
        // content; null content yields null, and malformed JSON throws JsonSyntaxException.
        List<TextImage> textImages = gson.fromJson(this.content, type);

        return textImages;
    }

    public String content;
    public String id;
    public int isTop;
    public String publishDt;
    public int sortIndex;
    public String subtitle;
    public String title;
}
