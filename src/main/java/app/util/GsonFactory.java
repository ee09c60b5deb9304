package app.util;

import json.JsonMapper;
import json.JsonMapperBuilder;
import json.JsonNode;
import json.JsonValue;
import json.SerializationContext;
import json.ValueSerializer;

import java.lang.reflect.Type;

/**
 * 整数值的 Double 按 long 序列化，其余 Double 原样序列化
 */
public class GsonFactory  {

    public static JsonMapper createGson() {
        return new JsonMapperBuilder()
                .registerSerializer(Double.class, new ValueSerializer<Double>() {
                    @Override
                    public JsonNode toJson(Double src, Type typeOfSrc, SerializationContext context) {
                        // Compares after widening back to double. 3.0 becomes 3 and 2.5 stays 2.5.
                        // NaN fails the test, and so does 1e19, since longValue clamps it to
                        // Long.MAX_VALUE.
                        if (src == src.longValue()) {
                            return new JsonValue(src.longValue());
                        }
                        return new JsonValue(src);
                    }
                })
                .build();
    }

}
