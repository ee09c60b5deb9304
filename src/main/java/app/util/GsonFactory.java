/*
 * Builds a Gson instance whose only customisation is how Double values are written: whole numbers
 * are emitted without a fractional part, and anything else keeps its full double form.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * 整数值的 Double 按 long 序列化，其余 Double 原样序列化
 */
public class GsonFactory  {

    /**
     * A new Gson is built on each call, so callers that serialize often may want to keep and reuse
     * the result.
     */
    public static Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                    @Override
                    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                        // The check compares the double with its truncated long value. 3.0 equals
                        // 3 and is written as 3, while 2.5 truncates to 2 and is written as 2.5.
                        // For 1e20, longValue saturates at Long.MAX_VALUE, which no longer equals
                        // the double, so it stays a double. -0.0 equals 0 and is written as 0.
                        if (src == src.longValue()) {
                            return new JsonPrimitive(src.longValue());
                        }
                        return new JsonPrimitive(src);
                    }
                })
                .create();
    }

}
